/*
 * Wires the application's object graph with Dagger and Hilt. One application-wide component owns
 * the shared objects and hands out builders for nested retained-activity, activity, fragment and
 * ViewModel components, and each nested component keeps references back to its parents. Control
 * flows down that chain: Builder creates the singleton component, retainedComponentBuilder leads
 * to activity components, and those build fragment components and, through
 * getHiltInternalFactoryFactory, ViewModel components. Objects held in DoubleCheck providers on
 * the singleton are built once and shared by every child. Those are the DAOs, AuthorRepo,
 * RoleManager, UniRepo, TopicDecor and the request handlers; the other repositories, managers and
 * models are constructed anew on each request. ViewModels are found by class-name strings and
 * dispatched by integer ids, so those ids, strings and key sets must be kept in step.
 */
package com.talberia.user;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.dorriza.app.api.repo.AppRepo;
import com.dorriza.app.api.repo.SettingRepo;
import com.dorriza.app.api.tag.TagRepo;
import com.dorriza.app.ui.cell.bam.AppBothModel;
import com.dorriza.app.ui.cell.bam.AppBothModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.app.ui.cell.bam.BannerAndModuleCell;
import com.dorriza.app.ui.cell.banner.BannerModel;
import com.dorriza.app.ui.cell.banner.BannerModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.app.ui.cell.module.ModuleModel;
import com.dorriza.app.ui.cell.module.ModuleModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.app.ui.dialog.AppDialogModel;
import com.dorriza.app.ui.dialog.AppDialogModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.app.ui.fragment.appcode.AppQrCodeFragment;
import com.dorriza.app.ui.fragment.appcode.AppQrCodeModel;
import com.dorriza.app.ui.fragment.appcode.AppQrCodeModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.app.ui.fragment.changeText.ChangeTextSizeModel;
import com.dorriza.app.ui.fragment.changeText.ChangeTextSizeModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.app.ui.fragment.city.AppCityFragment;
import com.dorriza.app.ui.fragment.city.CityModel;
import com.dorriza.app.ui.fragment.city.CityModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.app.ui.fragment.cityCodeChoose.CityCodeChooseModel;
import com.dorriza.app.ui.fragment.cityCodeChoose.CityCodeChooseModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.app.ui.fragment.feedback.FeedBackFragment_MembersInjector;
import com.dorriza.app.ui.fragment.feedback.FeedbackModel;
import com.dorriza.app.ui.fragment.feedback.FeedbackModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.app.ui.fragment.invite.InviteModeFragment;
import com.dorriza.app.ui.fragment.invite.InviteModeModel;
import com.dorriza.app.ui.fragment.invite.InviteModeModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.app.ui.fragment.qa.FAQFragment;
import com.dorriza.app.ui.fragment.qa.FAQModel;
import com.dorriza.app.ui.fragment.qa.FAQModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.app.ui.fragment.search.SearchModel;
import com.dorriza.app.ui.fragment.search.SearchModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.app.ui.fragment.setting.AppSettingFragment;
import com.dorriza.app.ui.fragment.setting.AppSettingFragment_MembersInjector;
import com.dorriza.app.ui.fragment.setting.AppSettingModel;
import com.dorriza.app.ui.fragment.setting.AppSettingModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.app.ui.fragment.sys.SysListFragment;
import com.dorriza.app.ui.fragment.sys.SysSettingFragment;
import com.dorriza.app.ui.fragment.sys.SysSettingModel;
import com.dorriza.app.ui.fragment.sys.SysSettingModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.app.ui.fragment.tag.TagModel;
import com.dorriza.app.ui.fragment.tag.TagModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.app.ui.search.BaseSearchActivity;
import com.dorriza.app.ui.upgradle.SubUpgradleModel;
import com.dorriza.app.ui.upgradle.UpgradleDialog;
import com.dorriza.app.ui.upgradle.UpgradleDialog_MembersInjector;
import com.dorriza.app.ui.upgradle.UpgradleManager;
import com.dorriza.app.ui.upgradle.UpgradleModel;
import com.dorriza.app.ui.upgradle.UpgradleModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.app.ui.web.BaseWebFragment;
import com.dorriza.app.ui.web.BaseWebModel;
import com.dorriza.app.ui.web.BaseWebModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.base.di.AppModule_GetDataRequestFactory;
import com.dorriza.base.di.AppModule_GetSingleLoginFactory;
import com.dorriza.base.di.dataRequest.RequestHandler;
import com.dorriza.base.di.dataRequest.RequestHandlerImpl;
import com.dorriza.base.model.BaseUser;
import com.dorriza.base.power.share.ShareApi;
import com.dorriza.base.power.upload.UploadManager;
import com.dorriza.base.ui.activies.BaseLaunchActivity;
import com.dorriza.base.ui.activies.BaseMainActivity;
import com.dorriza.base.ui.activies.BaseMainActivity_MembersInjector;
import com.dorriza.content.api.repo.CommentRepo;
import com.dorriza.content.api.repo.ContentRepo;
import com.dorriza.content.api.repo.FollowRepo;
import com.dorriza.content.api.repo.MessageRepo;
import com.dorriza.content.api.repo.ReportRepo;
import com.dorriza.content.api.repo.TopicRepo;
import com.dorriza.content.model.TopicDecor;
import com.dorriza.content.ui.cell.category.ContentCategoryModel;
import com.dorriza.content.ui.cell.category.ContentCategoryModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.content.ui.cell.comment.CommentBottomModel;
import com.dorriza.content.ui.cell.comment.CommentBottomModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.content.ui.cell.content.CtColumnOtherCell;
import com.dorriza.content.ui.cell.relevant.CtRelevantModel;
import com.dorriza.content.ui.cell.relevant.CtRelevantModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.content.ui.cell.topic.CtTopicCell;
import com.dorriza.content.ui.cell.userCell.UserInfoCell;
import com.dorriza.content.ui.cell.userCell.UserInfoModel;
import com.dorriza.content.ui.cell.userCell.UserInfoModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.content.ui.dialog.editcomment.CtEditCommentModel;
import com.dorriza.content.ui.dialog.editcomment.CtEditCommentModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.content.ui.dialog.reply.CtReplyDialog;
import com.dorriza.content.ui.dialog.reply.CtReplyModel;
import com.dorriza.content.ui.dialog.reply.CtReplyModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.content.ui.dialog.report.ReportModel;
import com.dorriza.content.ui.dialog.report.ReportModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.content.ui.fragment.category.CategoryListModel;
import com.dorriza.content.ui.fragment.category.CategoryListModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.content.ui.fragment.category.CtCategoryListFragment;
import com.dorriza.content.ui.fragment.comment.CtCommentListFragment;
import com.dorriza.content.ui.fragment.comment.CtCommentModel;
import com.dorriza.content.ui.fragment.comment.CtCommentModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.content.ui.fragment.content.CtDetailModel;
import com.dorriza.content.ui.fragment.content.CtDetailModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.content.ui.fragment.content.article.CtArticleFragment;
import com.dorriza.content.ui.fragment.content.imagetext.CtImageTextFragment;
import com.dorriza.content.ui.fragment.content.list.CtListModel;
import com.dorriza.content.ui.fragment.content.list.CtListModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.content.ui.fragment.content.list.CtListPageFragment;
import com.dorriza.content.ui.fragment.content.list.CtPageFragment;
import com.dorriza.content.ui.fragment.content.longVideo.CtLongVideoFragment;
import com.dorriza.content.ui.fragment.content.shortVideo.CtShortVideoItemFragment;
import com.dorriza.content.ui.fragment.content.shortVideo.CtShortVideoStreamFragment;
import com.dorriza.content.ui.fragment.content.shortVideo.ShortModel;
import com.dorriza.content.ui.fragment.content.shortVideo.ShortModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.content.ui.fragment.content.view.CtViewFragment;
import com.dorriza.content.ui.fragment.content.view.ViewModel;
import com.dorriza.content.ui.fragment.content.view.ViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.content.ui.fragment.follow.ContentFollowListFragment;
import com.dorriza.content.ui.fragment.message.CtActionMsgListFragment;
import com.dorriza.content.ui.fragment.message.CtMessageListModel;
import com.dorriza.content.ui.fragment.message.CtMessageListModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.content.ui.fragment.publish.CtPublishModel;
import com.dorriza.content.ui.fragment.publish.CtPublishModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.content.ui.fragment.publish.atUser.CtAtUserModel;
import com.dorriza.content.ui.fragment.publish.atUser.CtAtUserModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.content.ui.fragment.publish.atUser.CtPublishAtUserFragment;
import com.dorriza.content.ui.fragment.publish.picture.CtPublishPictureFragment;
import com.dorriza.content.ui.fragment.publish.picture.CtPublishPictureFragment_MembersInjector;
import com.dorriza.content.ui.fragment.publish.shortVideo.CtPublishVideoFragment;
import com.dorriza.content.ui.fragment.publish.shortVideo.CtPublishVideoFragment_MembersInjector;
import com.dorriza.content.ui.fragment.topic.CtTopicFragment;
import com.dorriza.content.ui.fragment.topic.CtTopicFragment_MembersInjector;
import com.dorriza.content.ui.fragment.topic.CtTopicListFragment;
import com.dorriza.content.ui.fragment.topic.CtTopicModel;
import com.dorriza.content.ui.fragment.topic.CtTopicModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.content.ui.fragment.user.CtUserInfoFragment;
import com.dorriza.content.ui.fragment.user.CtUserListFragment;
import com.dorriza.content.ui.fragment.user.CtUserListModel;
import com.dorriza.content.ui.fragment.user.CtUserListModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.content.ui.viewModel.FollowModel;
import com.dorriza.content.ui.viewModel.FollowModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.im.api.repo.ChatRepo;
import com.dorriza.im.api.repo.IMRepo;
import com.dorriza.im.api.repo.NoticeRepo;
import com.dorriza.im.api.repo.PushRepo;
import com.dorriza.im.chat.ChatManager;
import com.dorriza.im.db.ChatDao;
import com.dorriza.im.db.SessionDao;
import com.dorriza.im.di.ImModule_GetChatDaoFactory;
import com.dorriza.im.di.ImModule_GetSessionDaoFactory;
import com.dorriza.im.ui.cell.ImServiceCell;
import com.dorriza.im.ui.fragment.chat.ImChatFragment;
import com.dorriza.im.ui.fragment.chat.ImChatModel;
import com.dorriza.im.ui.fragment.chat.ImChatModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.im.ui.fragment.notice.ImNoticeFragment;
import com.dorriza.im.ui.fragment.notice.NoticeModel;
import com.dorriza.im.ui.fragment.notice.NoticeModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.im.ui.fragment.pushSetting.PushSettingFragment;
import com.dorriza.im.ui.fragment.pushSetting.PushSettingModel;
import com.dorriza.im.ui.fragment.pushSetting.PushSettingModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.im.ui.fragment.server.IMServerModel;
import com.dorriza.im.ui.fragment.server.IMServerModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.im.ui.fragment.server.ImServerFragment;
import com.dorriza.im.ui.fragment.session.ImSessionListFragment;
import com.dorriza.im.ui.fragment.session.SessionModel;
import com.dorriza.im.ui.fragment.session.SessionModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.role.api.repo.AuthRepo;
import com.dorriza.role.api.repo.TokenRepo;
import com.dorriza.role.api.user.repo.RoleRepo;
import com.dorriza.role.components.RoleManager;
import com.dorriza.role.ui.fragment.change.ChangeFragment;
import com.dorriza.role.ui.fragment.change.ChangeModel;
import com.dorriza.role.ui.fragment.change.ChangeModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.role.ui.fragment.create.CreateRoleModel;
import com.dorriza.role.ui.fragment.create.CreateRoleModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.role.ui.fragment.create.RoleCategoryFragment;
import com.dorriza.role.ui.fragment.create.RoleCreateRoleFragment;
import com.dorriza.role.ui.fragment.create.SelectRoleTypeFragment;
import com.dorriza.role.ui.fragment.create.SelectRoleTypeFragment_MembersInjector;
import com.dorriza.role.ui.fragment.edit.EditInfoModel;
import com.dorriza.role.ui.fragment.edit.EditInfoModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.role.ui.fragment.home.HomeModel;
import com.dorriza.role.ui.fragment.home.HomeModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.role.ui.fragment.home.RoleHomeFragment;
import com.dorriza.role.ui.fragment.home.RoleHomeFragment_MembersInjector;
import com.dorriza.role.ui.fragment.join.JoinModel;
import com.dorriza.role.ui.fragment.join.JoinModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.role.ui.fragment.join.JoinRoleFragment;
import com.dorriza.role.ui.fragment.joincode.JoinCodeFragment;
import com.dorriza.role.ui.fragment.joincode.JoinCodeModel;
import com.dorriza.role.ui.fragment.joincode.JoinCodeModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.role.ui.fragment.joinmode.JoinModeFragment;
import com.dorriza.role.ui.fragment.joinmode.JoinModeModel;
import com.dorriza.role.ui.fragment.joinmode.JoinModeModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.role.ui.fragment.login.LoginFragment;
import com.dorriza.role.ui.fragment.login.LoginImplModel;
import com.dorriza.role.ui.fragment.login.LoginImplModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.role.ui.fragment.roleselect.RoleSelectFragment;
import com.dorriza.role.ui.fragment.roleselect.RoleSelectFragment_MembersInjector;
import com.dorriza.role.ui.fragment.roleselect.RoleSelectModel;
import com.dorriza.role.ui.fragment.roleselect.RoleSelectModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.role.ui.fragment.setPwd.SetPwdModel;
import com.dorriza.role.ui.fragment.setPwd.SetPwdModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.twork.api.repo.BTwOrderRepo;
import com.dorriza.twork.api.repo.TwRepo;
import com.dorriza.twork.ui.btworkpage.BTwPageModel;
import com.dorriza.twork.ui.btworkpage.BTwPageModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.twork.ui.btworkpage.BTworkPageFragment;
import com.dorriza.twork.ui.plan.TwPlanModel;
import com.dorriza.twork.ui.plan.TwPlanModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.twork.ui.plan.TwPlanPageFragment;
import com.dorriza.twork.ui.twork.TworkDateModel;
import com.dorriza.twork.ui.twork.TworkDateModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.twork.ui.twork.TworkFragment;
import com.dorriza.twork.ui.twork.TworkModel;
import com.dorriza.twork.ui.twork.TworkModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.twork.ui.tworkpage.TwPageModel;
import com.dorriza.twork.ui.tworkpage.TwPageModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.twork.ui.tworkpage.TworkPageFragment;
import com.dorriza.ui.dialog.action.ActionDialog;
import com.dorriza.ui.dialog.selectList.SelectListDialog;
import com.dorriza.umengshare.UmengShareHandler;
import com.dorriza.unimini.api.repo.UniRepo;
import com.dorriza.user.api.repo.AddressRepo;
import com.dorriza.user.api.repo.AuthorRepo;
import com.dorriza.user.api.repo.BlockRepo;
import com.dorriza.user.di.UserModule_GetBaseUserFactory;
import com.dorriza.user.di.UserModule_GetLoginTokenFactory;
import com.dorriza.user.di.UserModule_GetLoginUserIdFactory;
import com.dorriza.user.di.UserModule_GetPreLoginFactory;
import com.dorriza.user.model.PreLoginUser;
import com.dorriza.user.ui.fragment.block.UserBlockFragment;
import com.dorriza.user.ui.fragment.block.UserBlockModel;
import com.dorriza.user.ui.fragment.block.UserBlockModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.user.ui.fragment.edit.UserEditInfoFragment_MembersInjector;
import com.dorriza.user.ui.fragment.login.LoginFragment_MembersInjector;
import com.dorriza.user.ui.fragment.qr.UserQrDecodeModel;
import com.dorriza.user.ui.fragment.qr.UserQrDecodeModel_HiltModules_KeyModule_ProvideFactory;
import com.dorriza.user.ui.fragment.qr.UserQrLoginFragment;
import com.dorriza.wechat.share.JbShareHandler;
import com.talberia.user.app.ui.CityFragment;
import com.talberia.user.app.ui.FeedbackFragment;
import com.talberia.user.app.ui.SettingFragment;
import com.talberia.user.app.ui.WebFragment;
import com.talberia.user.app.ui.search.SearchActivity;
import com.talberia.user.im.ui.fragment.ChatFragment;
import com.talberia.user.im.ui.fragment.MessageFragment;
import com.talberia.user.im.ui.fragment.NotificationSettingFragment;
import com.talberia.user.im.ui.fragment.ServerListFragment;
import com.talberia.user.im.ui.fragment.SessionListFragment;
import com.talberia.user.twork.ui.plan.TwPlanListFragment;
import com.talberia.user.ui.activity.ContentActivity;
import com.talberia.user.ui.activity.LaunchActivity;
import com.talberia.user.ui.activity.main.MainActivity;
import com.talberia.user.ui.activity.main.MainActivity_MembersInjector;
import com.talberia.user.ui.activity.main.MainModel;
import com.talberia.user.ui.activity.main.MainModel_HiltModules_KeyModule_ProvideFactory;
import com.talberia.user.ui.dialog.ReportDialog;
import com.talberia.user.ui.fragment.home.HomeFragment;
import com.talberia.user.ui.fragment.mine.MineFragment;
import com.talberia.user.ui.fragment.mine.MineModel;
import com.talberia.user.ui.fragment.mine.MineModel_HiltModules_KeyModule_ProvideFactory;
import com.talberia.user.role.ui.EditRoleInfoFragment;
import com.talberia.user.user.ui.EditUserInfoFragment;
import com.talberia.user.user.ui.login.main.AccountLoginFragment;
import com.talberia.user.user.ui.login.main.LoginActivity;
import com.talberia.user.user.ui.login.preLogin.TokenLoginFragment;
import com.talberia.user.user.ui.login.preLogin.TokenLoginFragment_MembersInjector;
import com.talberia.user.user.ui.problem.ProblemDialog;
import com.talberia.user.user.ui.protocol.ProtocolDialog;
import com.talberia.user.user.ui.setPwd.CheckPhoneFragment;
import com.talberia.user.user.ui.setPwd.ForgetActivity;
import com.talberia.user.user.ui.setPwd.ForgetModel;
import com.talberia.user.user.ui.setPwd.ForgetModel_HiltModules_KeyModule_ProvideFactory;
import com.talberia.user.user.ui.setPwd.ResetPwdFragment;
import com.talberia.user.user.ui.setPwd.VerifyCodeFragment;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Application-wide component and the root of every other component in this class. It holds the
 * ApplicationContextModule that each factory call reads its Context or Application from, plus
 * eight memoized providers. Instances come only from builder(), since the constructor is private.
 * The nested Impl and Builder classes below reach its state through the static ...Of accessors or
 * through its public fields.
 */
@SuppressWarnings("ALL")
public final class DaggerApp_HiltComponents_SingletonC extends App_HiltComponents.SingletonC {
  /**
   * Memoized by DoubleCheck in initialize, so every ChatManager built by provideChatManager shares
   * this one ChatDao. It is assigned only in initialize and stays null until the constructor has
   * called it.
   */
  public Provider<ChatDao> chatDaoProvider;

  /**
   * Memoized like chatDaoProvider; each new ChatManager receives this same SessionDao, so sessions
   * stored through it are visible to every manager and model that holds one.
   */
  public Provider<SessionDao> sessionDaoProvider;

  /**
   * Single shared AuthorRepo for the whole component. The login token, login user id, BaseUser and
   * PreLoginUser provisions all read from it, getAuthorRepo and getAuthorRepo2 both return it, and
   * several user-package models take it directly.
   */
  public Provider<AuthorRepo> authorRepoProvider;

  /**
   * One RoleManager per application component. RoleHomeFragment, RoleSelectFragment and
   * SelectRoleTypeFragment all receive this instance, so any state kept inside it is seen by all
   * three.
   */
  public Provider<RoleManager> roleManagerProvider;

  /**
   * Memoized UniRepo returned by uniRepo(); unlike most repositories in this class it is built
   * only once.
   */
  public Provider<UniRepo> uniRepoProvider;

  /**
   * One TopicDecor instance shared by CtPublishPictureFragment, CtPublishVideoFragment and
   * CtTopicFragment, so topic state held in it carries from one of those screens to the others.
   */
  public Provider<TopicDecor> topicDecorProvider;

  /**
   * Holds the one RequestHandlerImpl. provideRequestHandler passes it through the AppModule
   * factory, so the RequestHandler binding below is derived from this same instance.
   */
  public Provider<RequestHandlerImpl> requestHandlerImplProvider;

  /**
   * Memoized RequestHandler handed to many models, to CommentRepo and to the app-package
   * LoginFragment; all of them receive the same object.
   */
  public Provider<RequestHandler> requestHandlerProvider;

  /**
   * Instance field initializers run before the constructor body, so this self-reference is already
   * set when initialize passes it to each SwitchingProvider.
   */
  public final DaggerApp_HiltComponents_SingletonC singletonCImpl = this;

  /**
   * Source of the Context and Application handed to nearly every constructor in this class; nested
   * components reach it through contextModuleOf.
   */
  public final ApplicationContextModule applicationContextModule;

  /**
   * Private, so instances come through Builder, which rejects a missing module before this runs.
   * The module field is assigned before initialize, though initialize only creates lazy providers
   * and the module is read on a later get().
   */
  private DaggerApp_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    initialize(applicationContextModuleParam);
  }

  /**
   * Returns a fresh Builder on each call. applicationContextModule must be set on it before
   * build(), or build throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The ...ProviderOf accessors return the memoized provider itself, so calling get() on the
   * result yields the shared instance rather than a new one.
   */
  public static Provider<TopicDecor> topicDecorProviderOf(DaggerApp_HiltComponents_SingletonC component) {
    return component.topicDecorProvider;
  }

  /**
   * Used by the fragment component for the role fragments; get() on the result returns the single
   * RoleManager.
   */
  public static Provider<RoleManager> roleManagerProviderOf(DaggerApp_HiltComponents_SingletonC component) {
    return component.roleManagerProvider;
  }

  /**
   * Reads the token from the shared AuthorRepo at call time. The String result is a snapshot, so a
   * value already injected does not follow later changes in the repo.
   */
  public static String loginTokenOf(DaggerApp_HiltComponents_SingletonC component) {
    return component.provideLoginToken();
  }

  /**
   * Returns the memoized provider; models and repositories call get() on it and all receive the
   * same RequestHandler.
   */
  public static Provider<RequestHandler> requestHandlerProviderOf(DaggerApp_HiltComponents_SingletonC component) {
    return component.requestHandlerProvider;
  }

  /**
   * Reads the PreLoginUser from AuthorRepo at the moment of the call; TokenLoginFragment receives
   * whatever this returns during its injection.
   */
  public static PreLoginUser preLoginUserOf(DaggerApp_HiltComponents_SingletonC component) {
    return component.providePreLoginUser();
  }

  /**
   * Every create method in the ViewModel component and the UpgradleManager path in the activity
   * component go through this to get the Context or Application.
   */
  public static ApplicationContextModule contextModuleOf(DaggerApp_HiltComponents_SingletonC component) {
    return component.applicationContextModule;
  }

  /**
   * Not memoized: each call returns a new RoleRepo, so HomeModel, JoinModel, RoleSelectModel and
   * CreateRoleModel each hold their own, separate from the one inside RoleManager.
   */
  public static RoleRepo roleRepoOf(DaggerApp_HiltComponents_SingletonC component) {
    return component.provideRoleRepo();
  }

  /**
   * Returns the memoized provider; the user-package models call get() on it and share the one
   * AuthorRepo.
   */
  public static Provider<AuthorRepo> authorRepoProviderOf(DaggerApp_HiltComponents_SingletonC component) {
    return component.authorRepoProvider;
  }

  /**
   * Read fresh from AuthorRepo on each call. createLocalAppRepo bakes the id into each new repo at
   * the time a MineModel is created.
   */
  public static String loginUserIdOf(DaggerApp_HiltComponents_SingletonC component) {
    return component.provideLoginUserId();
  }

  /**
   * Calls provideChatDao directly, which builds a new DAO through the ImModule factory. Only case
   * 0 of SwitchingProvider calls it, and DoubleCheck keeps that first result, so other code should
   * go through chatDaoProvider to get the shared DAO.
   */
  public static ChatDao chatDaoOf(DaggerApp_HiltComponents_SingletonC component) {
    return component.provideChatDao();
  }

  /**
   * Builds a new SessionDao; reached from SwitchingProvider case 1, whose result
   * sessionDaoProvider memoizes.
   */
  public static SessionDao sessionDaoOf(DaggerApp_HiltComponents_SingletonC component) {
    return component.provideSessionDao();
  }

  /**
   * Constructs a new AuthorRepo; it is reached from SwitchingProvider case 2, and that result is
   * the one authorRepoProvider keeps.
   */
  public static AuthorRepo authorRepoOf(DaggerApp_HiltComponents_SingletonC component) {
    return component.provideAuthorRepo();
  }

  /**
   * Constructs a new RoleManager with fresh RoleRepo and TokenRepo; used by case 3, so in practice
   * it runs once per component.
   */
  public static RoleManager roleManagerOf(DaggerApp_HiltComponents_SingletonC component) {
    return component.provideRoleManager();
  }

  /**
   * Constructs a new UniRepo for case 4; the memoized copy is what uniRepo() returns.
   */
  public static UniRepo uniRepoOf(DaggerApp_HiltComponents_SingletonC component) {
    return component.provideUniRepo();
  }

  /**
   * Target of case 6. Its result is built from the memoized RequestHandlerImpl, so both handler
   * bindings end up backed by the same impl object.
   */
  public static RequestHandler requestHandlerOf(DaggerApp_HiltComponents_SingletonC component) {
    return component.provideRequestHandler();
  }

  /**
   * Target of case 7; builds the RequestHandlerImpl that requestHandlerImplProvider memoizes.
   */
  public static RequestHandlerImpl requestHandlerImplOf(DaggerApp_HiltComponents_SingletonC component) {
    return component.provideRequestHandlerImpl();
  }

  /**
   * New AuthorRepo on every call. The shared copy lives only in authorRepoProvider, so code that
   * wants the app-wide instance must use the provider and not this method.
   */
  public final AuthorRepo provideAuthorRepo() {
    return new AuthorRepo(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * The DAO comes from the ImModule factory given the application Context; nothing is cached here.
   */
  public final ChatDao provideChatDao() {
    return ImModule_GetChatDaoFactory.getChatDao(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Unscoped: each ChatManager gets its own ChatRepo.
   */
  public final ChatRepo provideChatRepo() {
    return new ChatRepo(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Builds a new ChatManager on each call. ChatRepo, IMRepo, UploadManager and the BaseUser lookup
   * are fresh, while ChatDao and SessionDao come from the memoized providers, so SessionModel and
   * ImChatModel each hold their own manager over shared DAOs. BaseUser is read from AuthorRepo at
   * this moment, so a manager keeps whatever that read returned at construction.
   */
  public ChatManager provideChatManager() {
    return new ChatManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideChatRepo(), provideImRepo(), chatDaoProvider.get(), sessionDaoProvider.get(), getUploadManager(), provideBaseUser());
  }

  /**
   * Unscoped; ChatManager, SessionModel and IMServerModel each get a separate IMRepo from this
   * method.
   */
  public IMRepo provideImRepo() {
    return new IMRepo(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Wraps each SwitchingProvider in DoubleCheck, whose thread-safe memoization makes the first
   * get() build the object and later calls return that same one. Nothing is constructed here; the
   * fields only have to be set before any get(). Each id must match its case in
   * SwitchingProvider.get, and the type parameter must match what that case returns.
   */
  public final void initialize(final ApplicationContextModule applicationContextModuleParam) {
    this.chatDaoProvider = DoubleCheck.provider(new SwitchingProvider<ChatDao>(singletonCImpl, 0));
    this.sessionDaoProvider = DoubleCheck.provider(new SwitchingProvider<SessionDao>(singletonCImpl, 1));
    this.authorRepoProvider = DoubleCheck.provider(new SwitchingProvider<AuthorRepo>(singletonCImpl, 2));
    this.roleManagerProvider = DoubleCheck.provider(new SwitchingProvider<RoleManager>(singletonCImpl, 3));
    this.uniRepoProvider = DoubleCheck.provider(new SwitchingProvider<UniRepo>(singletonCImpl, 4));
    this.topicDecorProvider = DoubleCheck.provider(new SwitchingProvider<TopicDecor>(singletonCImpl, 5));
    // Id 7 is RequestHandlerImpl and id 6 on the next line is RequestHandler. Swapping the numbers
    // would make each provider hand back the other type's object through its unchecked cast.
    this.requestHandlerImplProvider = DoubleCheck.provider(new SwitchingProvider<RequestHandlerImpl>(singletonCImpl, 7));
    this.requestHandlerProvider = DoubleCheck.provider(new SwitchingProvider<RequestHandler>(singletonCImpl, 6));
  }

  /**
   * Sets both share handlers on the App instance and returns that same instance. Each handler is
   * constructed anew on this call.
   */
  public final App injectAppMembers(App instance) {
    App_MembersInjector.injectShareHandler(instance, provideUmengShareHandler());
    App_MembersInjector.injectWxShareHandler(instance, provideJbShareHandler());
    return instance;
  }

  /**
   * Unscoped; App receives the one built during injectAppMembers.
   */
  public final JbShareHandler provideJbShareHandler() {
    return new JbShareHandler(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Delegates to UserModule with the shared AuthorRepo; nothing is cached, so each call reads the
   * repo's current state.
   */
  public final String provideLoginToken() {
    return UserModule_GetLoginTokenFactory.getLoginToken(authorRepoProvider.get());
  }

  /**
   * Read from the shared AuthorRepo on each call; provideChatManager uses it, so each new
   * ChatManager gets the user known at its creation.
   */
  public final BaseUser provideBaseUser() {
    return UserModule_GetBaseUserFactory.getBaseUser(authorRepoProvider.get());
  }

  /**
   * Read from the shared AuthorRepo on each call, with no caching; loginUserIdOf and
   * createLocalAppRepo depend on this.
   */
  public final String provideLoginUserId() {
    return UserModule_GetLoginUserIdFactory.getLoginUserId(authorRepoProvider.get());
  }

  /**
   * Read from the shared AuthorRepo on each call; the result is injected into TokenLoginFragment.
   */
  public final PreLoginUser providePreLoginUser() {
    return UserModule_GetPreLoginFactory.getPreLogin(authorRepoProvider.get());
  }

  /**
   * Passes the memoized impl through AppModule's factory. Callers normally use
   * requestHandlerProvider, whose stored value is the one result of this method made by case 6.
   */
  public final RequestHandler provideRequestHandler() {
    return AppModule_GetDataRequestFactory.getDataRequest(requestHandlerImplProvider.get());
  }

  /**
   * Builds a new RequestHandlerImpl with the application Context; only case 7 calls it, through
   * requestHandlerImplOf.
   */
  public final RequestHandlerImpl provideRequestHandlerImpl() {
    return new RequestHandlerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * RoleManager gets a fresh RoleRepo and TokenRepo here. Because this runs once under the
   * memoized provider, the manager keeps those two repos for the component's life.
   */
  public final RoleManager provideRoleManager() {
    return new RoleManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideRoleRepo(), provideTokenRepo());
  }

  /**
   * Unscoped; every caller, including roleRepoOf, receives a separate RoleRepo.
   */
  public final RoleRepo provideRoleRepo() {
    return new RoleRepo(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * The DAO comes from the ImModule factory with the application Context; sessionDaoProvider holds
   * the shared one.
   */
  public final SessionDao provideSessionDao() {
    return ImModule_GetSessionDaoFactory.getSessionDao(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Unscoped; RoleManager is its only caller and keeps the one it gets.
   */
  public final TokenRepo provideTokenRepo() {
    return new TokenRepo(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Unscoped; injectAppMembers calls it once per App injection.
   */
  public final UmengShareHandler provideUmengShareHandler() {
    return new UmengShareHandler(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Builds a new UniRepo; only case 4 calls it, so in practice one exists per component.
   */
  public final UniRepo provideUniRepo() {
    return new UniRepo(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Unscoped: ChatManager, ImChatModel and each publishing, editing and feedback fragment receive
   * distinct UploadManager objects.
   */
  @Override
  public UploadManager getUploadManager() {
    return new UploadManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * New ContentRepo per call; CategoryListModel, ContentCategoryModel, CtDetailModel, CtListModel,
   * CtPublishModel and CtUserListModel each get their own.
   */
  @Override
  public ContentRepo getContentRepo() {
    return new ContentRepo(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * New SettingRepo per call; the settings, city, FAQ, feedback, invite, web, local home and
   * upgrade models each hold a separate one, as does each SubUpgradleModel.
   */
  @Override
  public SettingRepo getSettingRepo() {
    return new SettingRepo(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Entry point for the App instance; the two share handlers are set by injectAppMembers.
   */
  @Override
  public void inject(App app) {
    injectAppMembers(app);
  }

  /**
   * Unlike most repository getters in this class, this and the two author-repo getters return the
   * memoized instance.
   */
  @Override
  public UniRepo uniRepo() {
    return uniRepoProvider.get();
  }

  /**
   * Returns the memoized AuthorRepo, the same object the login token and user lookups read from.
   */
  @Override
  public AuthorRepo getAuthorRepo() {
    return authorRepoProvider.get();
  }

  /**
   * New AddressRepo on each call; nothing in this class keeps one.
   */
  @Override
  public AddressRepo getAddressRepo() {
    return new AddressRepo(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * New AuthRepo on each call; SetPwdModel, ChangeModel, EditInfoModel, HomeModel, LoginImplModel
   * and MainModel from the role and app packages each hold a separate one.
   */
  @Override
  public AuthRepo getAuthRepo() {
    return new AuthRepo(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Same memoized instance as getAuthorRepo; both override methods of the parent type.
   */
  @Override
  public AuthorRepo getAuthorRepo2() {
    return authorRepoProvider.get();
  }

  /**
   * Each call returns a new builder, and each build() on it creates a separate
   * ActivityRetainedCImpl over this singleton.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonCImpl);
  }

  /**
   * One Provider class serves all eight singleton bindings; the id picks which construction path
   * get() runs. It holds the component so each case can reach the static ...Of accessors.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final DaggerApp_HiltComponents_SingletonC singletonCImpl;

    /**
     * Fixed at construction and expected to be 0 to 7; any other value reaches the default branch.
     */
    public final int id;

    public SwitchingProvider(DaggerApp_HiltComponents_SingletonC singletonCImpl, int id) {
      this.singletonCImpl = singletonCImpl;
      this.id = id;
    }

    /**
     * The cast is unchecked, so a provider whose type parameter does not match its id returns the
     * wrong object and fails with ClassCastException only where the caller uses it as T. For
     * example, id 2 builds an AuthorRepo through authorRepoOf, which matches authorRepoProvider's
     * declared type.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0:
          return (T) DaggerApp_HiltComponents_SingletonC.chatDaoOf(singletonCImpl);
        case 1:
          return (T) DaggerApp_HiltComponents_SingletonC.sessionDaoOf(singletonCImpl);
        case 2:
          return (T) DaggerApp_HiltComponents_SingletonC.authorRepoOf(singletonCImpl);
        case 3:
          return (T) DaggerApp_HiltComponents_SingletonC.roleManagerOf(singletonCImpl);
        case 4:
          return (T) DaggerApp_HiltComponents_SingletonC.uniRepoOf(singletonCImpl);
        case 5:
          // TopicDecor is built with its no-argument constructor and needs nothing from the
          // component.
          return (T) new TopicDecor();
        case 6:
          return (T) DaggerApp_HiltComponents_SingletonC.requestHandlerOf(singletonCImpl);
        case 7:
          return (T) DaggerApp_HiltComponents_SingletonC.requestHandlerImplOf(singletonCImpl);
        default:
          // Reached only for ids outside 0 to 7, which initialize does not pass.
          throw new AssertionError(id);
      }
    }
  }

  /**
   * Retained component under the singleton. It holds only a memoized ActivityRetainedLifecycle and
   * a link to the singleton, and activity components receive it through activityComponentBuilder.
   * Each ViewModelCBuilder made by an activity component also keeps a reference to it.
   */
  public static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    /**
     * Memoized, so every call to getActivityRetainedLifecycle on this component returns the same
     * lifecycle object.
     */
    public Provider<ActivityRetainedLifecycle> lifecycleProvider;

    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    public final DaggerApp_HiltComponents_SingletonC singletonCImpl;

    /**
     * Private; instances come only from ActivityRetainedCBuilder.build, and initialize must run
     * here before any lifecycle lookup.
     */
    private ActivityRetainedCImpl(DaggerApp_HiltComponents_SingletonC singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      initialize();
    }

    /**
     * Returns the one lifecycle object stored by lifecycleProvider for this retained component.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycleProvider.get();
    }

    /**
     * New builder per call; every activity component built from it shares this retained component
     * and therefore its lifecycle object.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Wraps id 0 in DoubleCheck; the lifecycle factory runs on the first get(), not here.
     */
    public final void initialize() {
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * Keeps only the id: the component arguments are not stored, because its one case calls a
     * static factory that needs no component state.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final int id;

      public SwitchingProvider(DaggerApp_HiltComponents_SingletonC singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Only id 0 is defined; it asks the Hilt lifecycle module's factory for a new
        // ActivityRetainedLifecycle, which lifecycleProvider then keeps.
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id but 0 reaches this branch and throws AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * One component per ViewModel request, built by ViewModelCBuilder with the SavedStateHandle for
   * that ViewModel. It exposes 67 providers keyed by class name. None is wrapped in DoubleCheck,
   * so each get() constructs a new model with fresh unscoped repositories plus whatever shared
   * objects the singleton memoizes.
   */
  public static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    /**
     * Each provider field pairs with an id in initialize, a case in SwitchingProvider.get and an
     * entry in getHiltViewModelMap. Adding a model means touching all four, plus getModuleKeys in
     * ActivityCImpl.
     */
    public Provider<AppBothModel> appBothModelProvider;

    public Provider<AppDialogModel> appDialogModelProvider;

    public Provider<AppQrCodeModel> appQrCodeModelProvider;

    public Provider<AppSettingModel> appSettingModelProvider;

    public Provider<BTwPageModel> bTwPageModelProvider;

    public Provider<BannerModel> bannerModelProvider;

    public Provider<BaseWebModel> baseWebModelProvider;

    public Provider<CategoryListModel> categoryListModelProvider;

    public Provider<ChangeModel> changeModelProvider;

    public Provider<ChangeTextSizeModel> changeTextSizeModelProvider;

    public Provider<CityCodeChooseModel> cityCodeChooseModelProvider;

    public Provider<CityModel> cityModelProvider;

    public Provider<CommentBottomModel> commentBottomModelProvider;

    public Provider<ContentCategoryModel> contentCategoryModelProvider;

    public Provider<CreateRoleModel> createRoleModelProvider;

    public Provider<CtAtUserModel> ctAtUserModelProvider;

    public Provider<CtCommentModel> ctCommentModelProvider;

    public Provider<CtDetailModel> ctDetailModelProvider;

    public Provider<CtEditCommentModel> ctEditCommentModelProvider;

    public Provider<CtListModel> ctListModelProvider;

    public Provider<CtMessageListModel> ctMessageListModelProvider;

    public Provider<CtPublishModel> ctPublishModelProvider;

    public Provider<CtRelevantModel> ctRelevantModelProvider;

    public Provider<CtReplyModel> ctReplyModelProvider;

    public Provider<CtTopicModel> ctTopicModelProvider;

    public Provider<CtUserListModel> ctUserListModelProvider;

    public Provider<EditInfoModel> editInfoModelProvider;

    /**
     * Fully qualified because the role-package EditInfoModel is imported under the simple name;
     * the two are told apart by package in the map keys.
     */
    public Provider<com.dorriza.user.ui.fragment.edit.EditInfoModel> userEditInfoModelProvider;

    public Provider<FAQModel> faqModelProvider;

    public Provider<FeedbackModel> feedbackModelProvider;

    public Provider<FollowModel> followModelProvider;

    public Provider<ForgetModel> forgetModelProvider;

    public Provider<HomeModel> homeModelProvider;

    /**
     * The app-package HomeModel, named in full because the role-package HomeModel holds the simple
     * name in this class.
     */
    public Provider<com.talberia.user.ui.fragment.home.HomeModel> localHomeModelProvider;

    public Provider<IMServerModel> imServerModelProvider;

    public Provider<ImChatModel> imChatModelProvider;

    public Provider<InviteModeModel> inviteModeModelProvider;

    public Provider<JoinCodeModel> joinCodeModelProvider;

    public Provider<JoinModeModel> joinModeModelProvider;

    public Provider<JoinModel> joinModelProvider;

    public Provider<LoginImplModel> loginImplModelProvider;

    /**
     * The user-package LoginImplModel; the imported simple name refers to the role-package class.
     */
    public Provider<com.dorriza.user.ui.fragment.login.LoginImplModel> userLoginImplModelProvider;

    public Provider<MainModel> mainModelProvider;

    public Provider<MineModel> mineModelProvider;

    public Provider<ModuleModel> moduleModelProvider;

    public Provider<NoticeModel> noticeModelProvider;

    public Provider<PushSettingModel> pushSettingModelProvider;

    public Provider<ReportModel> reportModelProvider;

    public Provider<RoleSelectModel> roleSelectModelProvider;

    public Provider<SearchModel> searchModelProvider;

    /**
     * The search package's SearchModel, named in full because the imported SearchModel belongs to
     * the fragment search package.
     */
    public Provider<com.dorriza.app.ui.search.SearchModel> appSearchModelProvider;

    public Provider<SessionModel> sessionModelProvider;

    public Provider<SetPwdModel> setPwdModelProvider;

    /**
     * User-package SetPwdModel; the imported simple name refers to the role-package one.
     */
    public Provider<com.dorriza.user.ui.fragment.setPwd.SetPwdModel> userSetPwdModelProvider;

    public Provider<ShortModel> shortModelProvider;

    public Provider<SysSettingModel> sysSettingModelProvider;

    public Provider<TagModel> tagModelProvider;

    public Provider<TwPageModel> twPageModelProvider;

    public Provider<TwPlanModel> twPlanModelProvider;

    public Provider<TworkDateModel> tworkDateModelProvider;

    public Provider<TworkModel> tworkModelProvider;

    /**
     * App-package TworkModel, separate from the imported twork-package TworkModel on the field
     * above.
     */
    public Provider<com.talberia.user.twork.ui.twork.TworkModel> localTworkModelProvider;

    public Provider<UpgradleModel> upgradleModelProvider;

    public Provider<UserBlockModel> userBlockModelProvider;

    public Provider<UserInfoModel> userInfoModelProvider;

    public Provider<UserQrDecodeModel> userQrDecodeModelProvider;

    /**
     * The type here is the imported content-view class named ViewModel; where the AndroidX base
     * type is meant, this file writes androidx.lifecycle.ViewModel in full.
     */
    public Provider<ViewModel> viewModelProvider;

    /**
     * Self-reference set before the constructor body runs, so initialize can hand it to every
     * SwitchingProvider.
     */
    public final ViewModelCImpl viewModelCImpl = this;

    public final DaggerApp_HiltComponents_SingletonC singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Handle given to this component's builder. Only createFaqModel and createForgetModel pass it
     * on, so a FAQModel or ForgetModel built by this component gets this handle.
     */
    public final SavedStateHandle savedStateHandle;

    /**
     * Private; ViewModelCBuilder.build is the only caller and has already checked that the handle
     * is non-null.
     */
    private ViewModelCImpl(DaggerApp_HiltComponents_SingletonC singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam);
    }

    /**
     * The static ...Of methods are the entry points SwitchingProvider.get uses. Each just calls
     * the matching create method, so each call builds a new model.
     */
    public static CtUserListModel ctUserListModelOf(ViewModelCImpl impl) {
      return impl.createCtUserListModel();
    }

    /**
     * Goes to the role-package EditInfoModel, built with a fresh AuthRepo.
     */
    public static EditInfoModel editInfoModelOf(ViewModelCImpl impl) {
      return impl.createEditInfoModel();
    }

    /**
     * Goes to the user-package EditInfoModel, built with the shared AuthorRepo.
     */
    public static com.dorriza.user.ui.fragment.edit.EditInfoModel userEditInfoModelOf(ViewModelCImpl impl) {
      return impl.createUserEditInfoModel();
    }

    public static FAQModel faqModelOf(ViewModelCImpl impl) {
      return impl.createFaqModel();
    }

    public static FeedbackModel feedbackModelOf(ViewModelCImpl impl) {
      return impl.createFeedbackModel();
    }

    public static FollowModel followModelOf(ViewModelCImpl impl) {
      return impl.createFollowModel();
    }

    public static ForgetModel forgetModelOf(ViewModelCImpl impl) {
      return impl.createForgetModel();
    }

    public static HomeModel homeModelOf(ViewModelCImpl impl) {
      return impl.createHomeModel();
    }

    /**
     * Goes to the app-package HomeModel, which takes a SettingRepo instead of the role
     * repositories.
     */
    public static com.talberia.user.ui.fragment.home.HomeModel localHomeModelOf(ViewModelCImpl impl) {
      return impl.createLocalHomeModel();
    }

    public static IMServerModel imServerModelOf(ViewModelCImpl impl) {
      return impl.createImServerModel();
    }

    public static ImChatModel imChatModelOf(ViewModelCImpl impl) {
      return impl.createImChatModel();
    }

    public static InviteModeModel inviteModeModelOf(ViewModelCImpl impl) {
      return impl.createInviteModeModel();
    }

    public static JoinCodeModel joinCodeModelOf(ViewModelCImpl impl) {
      return impl.createJoinCodeModel();
    }

    public static JoinModeModel joinModeModelOf(ViewModelCImpl impl) {
      return impl.createJoinModeModel();
    }

    public static JoinModel joinModelOf(ViewModelCImpl impl) {
      return impl.createJoinModel();
    }

    public static LoginImplModel loginImplModelOf(ViewModelCImpl impl) {
      return impl.createLoginImplModel();
    }

    /**
     * Goes to the user-package LoginImplModel, which takes the shared AuthorRepo and a new
     * BlockRepo.
     */
    public static com.dorriza.user.ui.fragment.login.LoginImplModel userLoginImplModelOf(ViewModelCImpl impl) {
      return impl.createUserLoginImplModel();
    }

    public static MainModel mainModelOf(ViewModelCImpl impl) {
      return impl.createMainModel();
    }

    public static MineModel mineModelOf(ViewModelCImpl impl) {
      return impl.createMineModel();
    }

    public static ModuleModel moduleModelOf(ViewModelCImpl impl) {
      return impl.createModuleModel();
    }

    public static NoticeModel noticeModelOf(ViewModelCImpl impl) {
      return impl.createNoticeModel();
    }

    public static PushSettingModel pushSettingModelOf(ViewModelCImpl impl) {
      return impl.createPushSettingModel();
    }

    public static ReportModel reportModelOf(ViewModelCImpl impl) {
      return impl.createReportModel();
    }

    public static RoleSelectModel roleSelectModelOf(ViewModelCImpl impl) {
      return impl.createRoleSelectModel();
    }

    public static SearchModel searchModelOf(ViewModelCImpl impl) {
      return impl.createSearchModel();
    }

    /**
     * Goes to the search-package SearchModel; both SearchModel classes get a new AppRepo.
     */
    public static com.dorriza.app.ui.search.SearchModel appSearchModelOf(ViewModelCImpl impl) {
      return impl.createAppSearchModel();
    }

    public static SessionModel sessionModelOf(ViewModelCImpl impl) {
      return impl.createSessionModel();
    }

    public static AppBothModel appBothModelOf(ViewModelCImpl impl) {
      return impl.createAppBothModel();
    }

    public static SetPwdModel setPwdModelOf(ViewModelCImpl impl) {
      return impl.createSetPwdModel();
    }

    public static AppDialogModel appDialogModelOf(ViewModelCImpl impl) {
      return impl.createAppDialogModel();
    }

    /**
     * Goes to the user-package SetPwdModel, built with the shared AuthorRepo.
     */
    public static com.dorriza.user.ui.fragment.setPwd.SetPwdModel userSetPwdModelOf(ViewModelCImpl impl) {
      return impl.createUserSetPwdModel();
    }

    public static AppQrCodeModel appQrCodeModelOf(ViewModelCImpl impl) {
      return impl.createAppQrCodeModel();
    }

    public static ShortModel shortModelOf(ViewModelCImpl impl) {
      return impl.createShortModel();
    }

    public static AppSettingModel appSettingModelOf(ViewModelCImpl impl) {
      return impl.createAppSettingModel();
    }

    public static SysSettingModel sysSettingModelOf(ViewModelCImpl impl) {
      return impl.createSysSettingModel();
    }

    public static BTwPageModel bTwPageModelOf(ViewModelCImpl impl) {
      return impl.createBTwPageModel();
    }

    public static TagModel tagModelOf(ViewModelCImpl impl) {
      return impl.createTagModel();
    }

    public static BannerModel bannerModelOf(ViewModelCImpl impl) {
      return impl.createBannerModel();
    }

    public static TwPageModel twPageModelOf(ViewModelCImpl impl) {
      return impl.createTwPageModel();
    }

    public static BaseWebModel baseWebModelOf(ViewModelCImpl impl) {
      return impl.createBaseWebModel();
    }

    public static TwPlanModel twPlanModelOf(ViewModelCImpl impl) {
      return impl.createTwPlanModel();
    }

    public static CategoryListModel categoryListModelOf(ViewModelCImpl impl) {
      return impl.createCategoryListModel();
    }

    public static TworkDateModel tworkDateModelOf(ViewModelCImpl impl) {
      return impl.createTworkDateModel();
    }

    public static ChangeModel changeModelOf(ViewModelCImpl impl) {
      return impl.createChangeModel();
    }

    public static TworkModel tworkModelOf(ViewModelCImpl impl) {
      return impl.createTworkModel();
    }

    public static ChangeTextSizeModel changeTextSizeModelOf(ViewModelCImpl impl) {
      return impl.createChangeTextSizeModel();
    }

    /**
     * Goes to the app-package TworkModel, which takes only the Application.
     */
    public static com.talberia.user.twork.ui.twork.TworkModel localTworkModelOf(ViewModelCImpl impl) {
      return impl.createLocalTworkModel();
    }

    public static CityCodeChooseModel cityCodeChooseModelOf(ViewModelCImpl impl) {
      return impl.createCityCodeChooseModel();
    }

    public static UpgradleModel upgradleModelOf(ViewModelCImpl impl) {
      return impl.createUpgradleModel();
    }

    public static CityModel cityModelOf(ViewModelCImpl impl) {
      return impl.createCityModel();
    }

    public static UserBlockModel userBlockModelOf(ViewModelCImpl impl) {
      return impl.createUserBlockModel();
    }

    public static CommentBottomModel commentBottomModelOf(ViewModelCImpl impl) {
      return impl.createCommentBottomModel();
    }

    public static UserInfoModel userInfoModelOf(ViewModelCImpl impl) {
      return impl.createUserInfoModel();
    }

    public static ContentCategoryModel contentCategoryModelOf(ViewModelCImpl impl) {
      return impl.createContentCategoryModel();
    }

    public static UserQrDecodeModel userQrDecodeModelOf(ViewModelCImpl impl) {
      return impl.createUserQrDecodeModel();
    }

    public static CreateRoleModel createRoleModelOf(ViewModelCImpl impl) {
      return impl.createCreateRoleModel();
    }

    /**
     * Returns the content-view model class named ViewModel, not the AndroidX base type.
     */
    public static ViewModel viewModelOf(ViewModelCImpl impl) {
      return impl.createViewModel();
    }

    public static CtAtUserModel ctAtUserModelOf(ViewModelCImpl impl) {
      return impl.createCtAtUserModel();
    }

    public static CtCommentModel ctCommentModelOf(ViewModelCImpl impl) {
      return impl.createCtCommentModel();
    }

    public static CtDetailModel ctDetailModelOf(ViewModelCImpl impl) {
      return impl.createCtDetailModel();
    }

    public static CtEditCommentModel ctEditCommentModelOf(ViewModelCImpl impl) {
      return impl.createCtEditCommentModel();
    }

    public static CtListModel ctListModelOf(ViewModelCImpl impl) {
      return impl.createCtListModel();
    }

    public static CtMessageListModel ctMessageListModelOf(ViewModelCImpl impl) {
      return impl.createCtMessageListModel();
    }

    public static CtPublishModel ctPublishModelOf(ViewModelCImpl impl) {
      return impl.createCtPublishModel();
    }

    public static CtRelevantModel ctRelevantModelOf(ViewModelCImpl impl) {
      return impl.createCtRelevantModel();
    }

    public static CtReplyModel ctReplyModelOf(ViewModelCImpl impl) {
      return impl.createCtReplyModel();
    }

    public static CtTopicModel ctTopicModelOf(ViewModelCImpl impl) {
      return impl.createCtTopicModel();
    }

    /**
     * Fresh BlockRepo; UserBlockModel and the user-package LoginImplModel each get their own.
     */
    public final BlockRepo createBlockRepo() {
      return new BlockRepo(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)));
    }

    /**
     * Gets a new IMRepo and a new ChatManager, and the manager builds its own IMRepo, so this
     * model and its manager do not hold the same IMRepo object.
     */
    public final SessionModel createSessionModel() {
      return new SessionModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), singletonCImpl.provideImRepo(), singletonCImpl.provideChatManager());
    }

    /**
     * Application plus a new ContentRepo; this model holds its own repository.
     */
    public final CategoryListModel createCategoryListModel() {
      return new CategoryListModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), singletonCImpl.getContentRepo());
    }

    /**
     * Role-package SetPwdModel with a fresh AuthRepo.
     */
    public final SetPwdModel createSetPwdModel() {
      return new SetPwdModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), singletonCImpl.getAuthRepo());
    }

    /**
     * ChangeModel also takes a fresh AuthRepo, separate from the one any SetPwdModel holds.
     */
    public final ChangeModel createChangeModel() {
      return new ChangeModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), singletonCImpl.getAuthRepo());
    }

    /**
     * Unlike the role-package SetPwdModel, which takes a fresh AuthRepo, this one gets the
     * memoized AuthorRepo.
     */
    public final com.dorriza.user.ui.fragment.setPwd.SetPwdModel createUserSetPwdModel() {
      return new com.dorriza.user.ui.fragment.setPwd.SetPwdModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), DaggerApp_HiltComponents_SingletonC.authorRepoProviderOf(singletonCImpl).get());
    }

    /**
     * Needs only the Application; no repository is built for it.
     */
    public final ChangeTextSizeModel createChangeTextSizeModel() {
      return new ChangeTextSizeModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)));
    }

    /**
     * ShortModel takes only the Application.
     */
    public final ShortModel createShortModel() {
      return new ShortModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)));
    }

    /**
     * Takes only the Application.
     */
    public final CityCodeChooseModel createCityCodeChooseModel() {
      return new CityCodeChooseModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)));
    }

    /**
     * Takes a fresh SettingRepo and the memoized RequestHandler.
     */
    public final SysSettingModel createSysSettingModel() {
      return new SysSettingModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), singletonCImpl.getSettingRepo(), DaggerApp_HiltComponents_SingletonC.requestHandlerProviderOf(singletonCImpl).get());
    }

    /**
     * Application plus a new SettingRepo.
     */
    public final CityModel createCityModel() {
      return new CityModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), singletonCImpl.getSettingRepo());
    }

    /**
     * The TagRepo comes from createTagRepo, so each TagModel holds its own.
     */
    public final TagModel createTagModel() {
      return new TagModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), createTagRepo());
    }

    public final CommentBottomModel createCommentBottomModel() {
      return new CommentBottomModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)));
    }

    /**
     * Repositories take the Context from ProvideContextFactory, while models take the Application
     * from ProvideApplicationFactory.
     */
    public final TagRepo createTagRepo() {
      return new TagRepo(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)));
    }

    /**
     * CommentRepo also gets the memoized RequestHandler. It is rebuilt for every caller, so
     * CtCommentModel, CtDetailModel, CtEditCommentModel, CtMessageListModel and CtReplyModel each
     * get their own CommentRepo.
     */
    public final CommentRepo createCommentRepo() {
      return new CommentRepo(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), DaggerApp_HiltComponents_SingletonC.requestHandlerProviderOf(singletonCImpl).get());
    }

    /**
     * New TopicRepo per call; CtTopicModel is its only user in this class.
     */
    public final TopicRepo createTopicRepo() {
      return new TopicRepo(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)));
    }

    /**
     * Application plus a new ContentRepo from the singleton's getContentRepo.
     */
    public final ContentCategoryModel createContentCategoryModel() {
      return new ContentCategoryModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), singletonCImpl.getContentRepo());
    }

    /**
     * TwPageModel and TwPlanModel each get a separate TwRepo from createTwRepo.
     */
    public final TwPageModel createTwPageModel() {
      return new TwPageModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), createTwRepo());
    }

    /**
     * Arguments go in the order Application, RequestHandler, RoleRepo. The RoleRepo is new, not
     * the one inside RoleManager.
     */
    public final CreateRoleModel createCreateRoleModel() {
      return new CreateRoleModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), DaggerApp_HiltComponents_SingletonC.requestHandlerProviderOf(singletonCImpl).get(), DaggerApp_HiltComponents_SingletonC.roleRepoOf(singletonCImpl));
    }

    /**
     * Gets its own TwRepo, separate from any TwPageModel's.
     */
    public final TwPlanModel createTwPlanModel() {
      return new TwPlanModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), createTwRepo());
    }

    /**
     * Takes only the Application.
     */
    public final CtAtUserModel createCtAtUserModel() {
      return new CtAtUserModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)));
    }

    /**
     * Builds a new TwRepo from the application Context on each call.
     */
    public final TwRepo createTwRepo() {
      return new TwRepo(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)));
    }

    /**
     * Application plus a new CommentRepo that carries the shared RequestHandler.
     */
    public final CtCommentModel createCtCommentModel() {
      return new CtCommentModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), createCommentRepo());
    }

    /**
     * Takes only the Application.
     */
    public final TworkDateModel createTworkDateModel() {
      return new TworkDateModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)));
    }

    /**
     * Gets two new repositories, a ContentRepo and a CommentRepo, built in that order while the
     * argument list is evaluated.
     */
    public final CtDetailModel createCtDetailModel() {
      return new CtDetailModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), singletonCImpl.getContentRepo(), createCommentRepo());
    }

    /**
     * Twork-package TworkModel with the shared RequestHandler.
     */
    public final TworkModel createTworkModel() {
      return new TworkModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), DaggerApp_HiltComponents_SingletonC.requestHandlerProviderOf(singletonCImpl).get());
    }

    /**
     * Application plus a new CommentRepo.
     */
    public final CtEditCommentModel createCtEditCommentModel() {
      return new CtEditCommentModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), createCommentRepo());
    }

    /**
     * The app-package TworkModel takes only the Application, unlike the twork-package one, which
     * also takes the RequestHandler.
     */
    public final com.talberia.user.twork.ui.twork.TworkModel createLocalTworkModel() {
      return new com.talberia.user.twork.ui.twork.TworkModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)));
    }

    /**
     * Takes a new ContentRepo and the shared RequestHandler.
     */
    public final CtListModel createCtListModel() {
      return new CtListModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), singletonCImpl.getContentRepo(), DaggerApp_HiltComponents_SingletonC.requestHandlerProviderOf(singletonCImpl).get());
    }

    /**
     * Application plus a new SettingRepo; the activity-level SubUpgradleModel is built separately
     * and gets its own.
     */
    public final UpgradleModel createUpgradleModel() {
      return new UpgradleModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), singletonCImpl.getSettingRepo());
    }

    /**
     * Takes a new MessageRepo and a new CommentRepo, in that order.
     */
    public final CtMessageListModel createCtMessageListModel() {
      return new CtMessageListModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), createMessageRepo(), createCommentRepo());
    }

    /**
     * Application plus a new BlockRepo from createBlockRepo.
     */
    public final UserBlockModel createUserBlockModel() {
      return new UserBlockModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), createBlockRepo());
    }

    /**
     * Application plus a new ContentRepo.
     */
    public final CtPublishModel createCtPublishModel() {
      return new CtPublishModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), singletonCImpl.getContentRepo());
    }

    /**
     * Application plus the shared RequestHandler.
     */
    public final UserInfoModel createUserInfoModel() {
      return new UserInfoModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), DaggerApp_HiltComponents_SingletonC.requestHandlerProviderOf(singletonCImpl).get());
    }

    /**
     * Takes only the Application.
     */
    public final CtRelevantModel createCtRelevantModel() {
      return new CtRelevantModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)));
    }

    /**
     * Gets the memoized AuthorRepo, so it works on the same login state as the other user-package
     * models.
     */
    public final UserQrDecodeModel createUserQrDecodeModel() {
      return new UserQrDecodeModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), DaggerApp_HiltComponents_SingletonC.authorRepoProviderOf(singletonCImpl).get());
    }

    /**
     * Application plus a new CommentRepo.
     */
    public final CtReplyModel createCtReplyModel() {
      return new CtReplyModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), createCommentRepo());
    }

    /**
     * Builds the content-view class named ViewModel with only the Application.
     */
    public final ViewModel createViewModel() {
      return new ViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)));
    }

    /**
     * Application plus a new TopicRepo.
     */
    public final CtTopicModel createCtTopicModel() {
      return new CtTopicModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), createTopicRepo());
    }

    /**
     * Takes four arguments in order: Application, a new ContentRepo, a new FollowRepo and the
     * shared RequestHandler.
     */
    public final CtUserListModel createCtUserListModel() {
      return new CtUserListModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), singletonCImpl.getContentRepo(), createFollowRepo(), DaggerApp_HiltComponents_SingletonC.requestHandlerProviderOf(singletonCImpl).get());
    }

    /**
     * Role-package EditInfoModel, given a fresh AuthRepo.
     */
    public final EditInfoModel createEditInfoModel() {
      return new EditInfoModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), singletonCImpl.getAuthRepo());
    }

    /**
     * User-package EditInfoModel, given the memoized AuthorRepo.
     */
    public final com.dorriza.user.ui.fragment.edit.EditInfoModel createUserEditInfoModel() {
      return new com.dorriza.user.ui.fragment.edit.EditInfoModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), DaggerApp_HiltComponents_SingletonC.authorRepoProviderOf(singletonCImpl).get());
    }

    /**
     * One of two models here that receive the component's SavedStateHandle; the handle goes
     * between the Application and a new SettingRepo.
     */
    public final FAQModel createFaqModel() {
      return new FAQModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), savedStateHandle, singletonCImpl.getSettingRepo());
    }

    /**
     * Application plus a new SettingRepo.
     */
    public final FeedbackModel createFeedbackModel() {
      return new FeedbackModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), singletonCImpl.getSettingRepo());
    }

    /**
     * Takes a new FollowRepo and the shared RequestHandler.
     */
    public final FollowModel createFollowModel() {
      return new FollowModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), createFollowRepo(), DaggerApp_HiltComponents_SingletonC.requestHandlerProviderOf(singletonCImpl).get());
    }

    /**
     * Builds a new map on each call but fills it with the same provider objects held in this
     * component's fields. Keys are fully qualified class names written as literals, and six simple
     * names are each used by two classes, which stay distinct only through the package part.
     * Renaming or moving a model class without editing its string leaves the lookup under the new
     * name empty.
     */
    @Override
    public Map<String, Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
      // 67 is the expected size and matches the 67 puts below, one for each id from 0 to 66.
      MapBuilder builder = MapBuilder.newMapBuilder(67);
      builder.put("com.dorriza.app.ui.cell.bam.AppBothModel", appBothModelProvider);
      builder.put("com.dorriza.app.ui.dialog.AppDialogModel", appDialogModelProvider);
      builder.put("com.dorriza.app.ui.fragment.appcode.AppQrCodeModel", appQrCodeModelProvider);
      builder.put("com.dorriza.app.ui.fragment.setting.AppSettingModel", appSettingModelProvider);
      builder.put("com.dorriza.twork.ui.btworkpage.BTwPageModel", bTwPageModelProvider);
      builder.put("com.dorriza.app.ui.cell.banner.BannerModel", bannerModelProvider);
      builder.put("com.dorriza.app.ui.web.BaseWebModel", baseWebModelProvider);
      builder.put("com.dorriza.content.ui.fragment.category.CategoryListModel", categoryListModelProvider);
      builder.put("com.dorriza.role.ui.fragment.change.ChangeModel", changeModelProvider);
      builder.put("com.dorriza.app.ui.fragment.changeText.ChangeTextSizeModel", changeTextSizeModelProvider);
      builder.put("com.dorriza.app.ui.fragment.cityCodeChoose.CityCodeChooseModel", cityCodeChooseModelProvider);
      builder.put("com.dorriza.app.ui.fragment.city.CityModel", cityModelProvider);
      builder.put("com.dorriza.content.ui.cell.comment.CommentBottomModel", commentBottomModelProvider);
      builder.put("com.dorriza.content.ui.cell.category.ContentCategoryModel", contentCategoryModelProvider);
      builder.put("com.dorriza.role.ui.fragment.create.CreateRoleModel", createRoleModelProvider);
      builder.put("com.dorriza.content.ui.fragment.publish.atUser.CtAtUserModel", ctAtUserModelProvider);
      builder.put("com.dorriza.content.ui.fragment.comment.CtCommentModel", ctCommentModelProvider);
      builder.put("com.dorriza.content.ui.fragment.content.CtDetailModel", ctDetailModelProvider);
      builder.put("com.dorriza.content.ui.dialog.editcomment.CtEditCommentModel", ctEditCommentModelProvider);
      builder.put("com.dorriza.content.ui.fragment.content.list.CtListModel", ctListModelProvider);
      builder.put("com.dorriza.content.ui.fragment.message.CtMessageListModel", ctMessageListModelProvider);
      builder.put("com.dorriza.content.ui.fragment.publish.CtPublishModel", ctPublishModelProvider);
      builder.put("com.dorriza.content.ui.cell.relevant.CtRelevantModel", ctRelevantModelProvider);
      builder.put("com.dorriza.content.ui.dialog.reply.CtReplyModel", ctReplyModelProvider);
      builder.put("com.dorriza.content.ui.fragment.topic.CtTopicModel", ctTopicModelProvider);
      builder.put("com.dorriza.content.ui.fragment.user.CtUserListModel", ctUserListModelProvider);
      builder.put("com.dorriza.role.ui.fragment.edit.EditInfoModel", editInfoModelProvider);
      // Same simple name as the previous entry; only the package in the key separates the role and
      // user models.
      builder.put("com.dorriza.user.ui.fragment.edit.EditInfoModel", userEditInfoModelProvider);
      builder.put("com.dorriza.app.ui.fragment.qa.FAQModel", faqModelProvider);
      builder.put("com.dorriza.app.ui.fragment.feedback.FeedbackModel", feedbackModelProvider);
      builder.put("com.dorriza.content.ui.viewModel.FollowModel", followModelProvider);
      builder.put("com.talberia.user.user.ui.setPwd.ForgetModel", forgetModelProvider);
      builder.put("com.dorriza.role.ui.fragment.home.HomeModel", homeModelProvider);
      // Same simple name as the role-package HomeModel on the line above; the key's package keeps
      // them apart.
      builder.put("com.talberia.user.ui.fragment.home.HomeModel", localHomeModelProvider);
      builder.put("com.dorriza.im.ui.fragment.server.IMServerModel", imServerModelProvider);
      builder.put("com.dorriza.im.ui.fragment.chat.ImChatModel", imChatModelProvider);
      builder.put("com.dorriza.app.ui.fragment.invite.InviteModeModel", inviteModeModelProvider);
      builder.put("com.dorriza.role.ui.fragment.joincode.JoinCodeModel", joinCodeModelProvider);
      builder.put("com.dorriza.role.ui.fragment.joinmode.JoinModeModel", joinModeModelProvider);
      builder.put("com.dorriza.role.ui.fragment.join.JoinModel", joinModelProvider);
      builder.put("com.dorriza.role.ui.fragment.login.LoginImplModel", loginImplModelProvider);
      // Pairs with the role-package LoginImplModel above; both must be present for either screen
      // to find its model.
      builder.put("com.dorriza.user.ui.fragment.login.LoginImplModel", userLoginImplModelProvider);
      builder.put("com.talberia.user.ui.activity.main.MainModel", mainModelProvider);
      builder.put("com.talberia.user.ui.fragment.mine.MineModel", mineModelProvider);
      builder.put("com.dorriza.app.ui.cell.module.ModuleModel", moduleModelProvider);
      builder.put("com.dorriza.im.ui.fragment.notice.NoticeModel", noticeModelProvider);
      builder.put("com.dorriza.im.ui.fragment.pushSetting.PushSettingModel", pushSettingModelProvider);
      builder.put("com.dorriza.content.ui.dialog.report.ReportModel", reportModelProvider);
      builder.put("com.dorriza.role.ui.fragment.roleselect.RoleSelectModel", roleSelectModelProvider);
      builder.put("com.dorriza.app.ui.fragment.search.SearchModel", searchModelProvider);
      // The second SearchModel; its key differs from the one above only in the package.
      builder.put("com.dorriza.app.ui.search.SearchModel", appSearchModelProvider);
      builder.put("com.dorriza.im.ui.fragment.session.SessionModel", sessionModelProvider);
      builder.put("com.dorriza.role.ui.fragment.setPwd.SetPwdModel", setPwdModelProvider);
      // User-package SetPwdModel, distinct from the role-package entry just above.
      builder.put("com.dorriza.user.ui.fragment.setPwd.SetPwdModel", userSetPwdModelProvider);
      builder.put("com.dorriza.content.ui.fragment.content.shortVideo.ShortModel", shortModelProvider);
      builder.put("com.dorriza.app.ui.fragment.sys.SysSettingModel", sysSettingModelProvider);
      builder.put("com.dorriza.app.ui.fragment.tag.TagModel", tagModelProvider);
      builder.put("com.dorriza.twork.ui.tworkpage.TwPageModel", twPageModelProvider);
      builder.put("com.dorriza.twork.ui.plan.TwPlanModel", twPlanModelProvider);
      builder.put("com.dorriza.twork.ui.twork.TworkDateModel", tworkDateModelProvider);
      builder.put("com.dorriza.twork.ui.twork.TworkModel", tworkModelProvider);
      // App-package TworkModel alongside the twork-package one above.
      builder.put("com.talberia.user.twork.ui.twork.TworkModel", localTworkModelProvider);
      builder.put("com.dorriza.app.ui.upgradle.UpgradleModel", upgradleModelProvider);
      builder.put("com.dorriza.user.ui.fragment.block.UserBlockModel", userBlockModelProvider);
      builder.put("com.dorriza.content.ui.cell.userCell.UserInfoModel", userInfoModelProvider);
      builder.put("com.dorriza.user.ui.fragment.qr.UserQrDecodeModel", userQrDecodeModelProvider);
      builder.put("com.dorriza.content.ui.fragment.content.view.ViewModel", viewModelProvider);
      // The built map holds the providers, not models; a model is constructed only when get() is
      // called on its provider.
      return builder.build();
    }

    /**
     * FollowModel and CtUserListModel each get a separate FollowRepo.
     */
    public final FollowRepo createFollowRepo() {
      return new FollowRepo(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)));
    }

    /**
     * Takes the Application and this component's SavedStateHandle only; ForgetModels built by
     * different components receive different handles.
     */
    public final ForgetModel createForgetModel() {
      return new ForgetModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), savedStateHandle);
    }

    /**
     * Role-package HomeModel with a new RoleRepo and a new AuthRepo.
     */
    public final HomeModel createHomeModel() {
      return new HomeModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), DaggerApp_HiltComponents_SingletonC.roleRepoOf(singletonCImpl), singletonCImpl.getAuthRepo());
    }

    /**
     * App-package HomeModel with a new SettingRepo.
     */
    public final com.talberia.user.ui.fragment.home.HomeModel createLocalHomeModel() {
      return new com.talberia.user.ui.fragment.home.HomeModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), singletonCImpl.getSettingRepo());
    }

    /**
     * Gets its own IMRepo from the singleton's unscoped provideImRepo.
     */
    public final IMServerModel createImServerModel() {
      return new IMServerModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), singletonCImpl.provideImRepo());
    }

    /**
     * The ChatManager and this UploadManager are built separately, so the manager's own
     * UploadManager is a different object from the one passed here.
     */
    public final ImChatModel createImChatModel() {
      return new ImChatModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), singletonCImpl.provideChatManager(), singletonCImpl.getUploadManager());
    }

    /**
     * Plain SwitchingProviders without DoubleCheck, so every get() builds a new model. Ids run 0
     * to 66 in field order and must match both the case labels in SwitchingProvider.get and the
     * providers put into getHiltViewModelMap. The parameter is not read here because the
     * constructor already stored the handle in its field.
     */
    public final void initialize(final SavedStateHandle savedStateHandleParam) {
      this.appBothModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.appDialogModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.appQrCodeModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.appSettingModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.bTwPageModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.bannerModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.baseWebModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.categoryListModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.changeModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.changeTextSizeModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.cityCodeChooseModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.cityModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.commentBottomModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.contentCategoryModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.createRoleModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.ctAtUserModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.ctCommentModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.ctDetailModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.ctEditCommentModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.ctListModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.ctMessageListModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.ctPublishModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.ctRelevantModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.ctReplyModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.ctTopicModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.ctUserListModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.editInfoModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.userEditInfoModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.faqModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.feedbackModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.followModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.forgetModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.homeModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.localHomeModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.imServerModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.imChatModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.inviteModeModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.joinCodeModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.joinModeModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.joinModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.loginImplModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.userLoginImplModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.mainModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.mineModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.moduleModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
      this.noticeModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
      this.pushSettingModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
      this.reportModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
      this.roleSelectModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48);
      this.searchModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49);
      this.appSearchModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50);
      this.sessionModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 51);
      this.setPwdModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 52);
      this.userSetPwdModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 53);
      this.shortModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 54);
      this.sysSettingModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 55);
      this.tagModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 56);
      this.twPageModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 57);
      this.twPlanModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 58);
      this.tworkDateModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 59);
      this.tworkModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 60);
      this.localTworkModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 61);
      this.upgradleModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 62);
      this.userBlockModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 63);
      this.userInfoModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 64);
      this.userQrDecodeModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 65);
      this.viewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 66);
    }

    /**
     * Application plus a new SettingRepo.
     */
    public final InviteModeModel createInviteModeModel() {
      return new InviteModeModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), singletonCImpl.getSettingRepo());
    }

    /**
     * Takes only the Application.
     */
    public final JoinCodeModel createJoinCodeModel() {
      return new JoinCodeModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)));
    }

    /**
     * Takes only the Application.
     */
    public final JoinModeModel createJoinModeModel() {
      return new JoinModeModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)));
    }

    /**
     * Application plus a new RoleRepo from roleRepoOf.
     */
    public final JoinModel createJoinModel() {
      return new JoinModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), DaggerApp_HiltComponents_SingletonC.roleRepoOf(singletonCImpl));
    }

    /**
     * Role-package LoginImplModel with a fresh AuthRepo.
     */
    public final LoginImplModel createLoginImplModel() {
      return new LoginImplModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), singletonCImpl.getAuthRepo());
    }

    /**
     * User-package LoginImplModel with the memoized AuthorRepo and a new BlockRepo.
     */
    public final com.dorriza.user.ui.fragment.login.LoginImplModel createUserLoginImplModel() {
      return new com.dorriza.user.ui.fragment.login.LoginImplModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), DaggerApp_HiltComponents_SingletonC.authorRepoProviderOf(singletonCImpl).get(), createBlockRepo());
    }

    /**
     * Receives both a fresh AuthRepo and the shared AuthorRepo; the two are different types with
     * different lifetimes.
     */
    public final MainModel createMainModel() {
      return new MainModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), singletonCImpl.getAuthRepo(), DaggerApp_HiltComponents_SingletonC.authorRepoProviderOf(singletonCImpl).get());
    }

    /**
     * New MessageRepo per call; CtMessageListModel is its user here.
     */
    public final MessageRepo createMessageRepo() {
      return new MessageRepo(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)));
    }

    /**
     * MineModel's repository carries the login user id read when the model is created.
     */
    public final MineModel createMineModel() {
      return new MineModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), createLocalAppRepo());
    }

    /**
     * Takes only the Application.
     */
    public final AppBothModel createAppBothModel() {
      return new AppBothModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)));
    }

    /**
     * ModuleModel, BannerModel and both SearchModels each get their own AppRepo from
     * createAppRepo.
     */
    public final ModuleModel createModuleModel() {
      return new ModuleModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), createAppRepo());
    }

    /**
     * Takes only the Application.
     */
    public final AppDialogModel createAppDialogModel() {
      return new AppDialogModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)));
    }

    /**
     * Application plus a new NoticeRepo.
     */
    public final NoticeModel createNoticeModel() {
      return new NoticeModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), createNoticeRepo());
    }

    /**
     * Takes only the Application.
     */
    public final AppQrCodeModel createAppQrCodeModel() {
      return new AppQrCodeModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)));
    }

    /**
     * Builds a new NoticeRepo from the application Context.
     */
    public final NoticeRepo createNoticeRepo() {
      return new NoticeRepo(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)));
    }

    /**
     * Builds a new AppRepo for each model that asks for one.
     */
    public final AppRepo createAppRepo() {
      return new AppRepo(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)));
    }

    /**
     * New PushRepo per call; PushSettingModel is its user here.
     */
    public final PushRepo createPushRepo() {
      return new PushRepo(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)));
    }

    /**
     * The app-package AppRepo is given the login user id, read now from AuthorRepo, so a MineModel
     * keeps the id that read returned at its creation.
     */
    public final com.talberia.user.api.repo.AppRepo createLocalAppRepo() {
      return new com.talberia.user.api.repo.AppRepo(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), DaggerApp_HiltComponents_SingletonC.loginUserIdOf(singletonCImpl));
    }

    /**
     * Application plus a new PushRepo.
     */
    public final PushSettingModel createPushSettingModel() {
      return new PushSettingModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), createPushRepo());
    }

    /**
     * Application plus the shared RequestHandler.
     */
    public final AppSettingModel createAppSettingModel() {
      return new AppSettingModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), DaggerApp_HiltComponents_SingletonC.requestHandlerProviderOf(singletonCImpl).get());
    }

    /**
     * Application plus a new ReportRepo.
     */
    public final ReportModel createReportModel() {
      return new ReportModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), createReportRepo());
    }

    /**
     * Builds a new BTwOrderRepo; BTwPageModel is its user here.
     */
    public final BTwOrderRepo createBTwOrderRepo() {
      return new BTwOrderRepo(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)));
    }

    /**
     * New ReportRepo per call.
     */
    public final ReportRepo createReportRepo() {
      return new ReportRepo(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)));
    }

    /**
     * Application plus a new BTwOrderRepo.
     */
    public final BTwPageModel createBTwPageModel() {
      return new BTwPageModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), createBTwOrderRepo());
    }

    /**
     * Application plus a new RoleRepo.
     */
    public final RoleSelectModel createRoleSelectModel() {
      return new RoleSelectModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), DaggerApp_HiltComponents_SingletonC.roleRepoOf(singletonCImpl));
    }

    /**
     * Application plus its own AppRepo.
     */
    public final BannerModel createBannerModel() {
      return new BannerModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), createAppRepo());
    }

    /**
     * Fragment-search SearchModel with its own AppRepo.
     */
    public final SearchModel createSearchModel() {
      return new SearchModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), createAppRepo());
    }

    /**
     * Application plus a new SettingRepo.
     */
    public final BaseWebModel createBaseWebModel() {
      return new BaseWebModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), singletonCImpl.getSettingRepo());
    }

    /**
     * Search-package SearchModel with its own AppRepo.
     */
    public final com.dorriza.app.ui.search.SearchModel createAppSearchModel() {
      return new com.dorriza.app.ui.search.SearchModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), createAppRepo());
    }

    /**
     * Stores only the ViewModel component and the id. The singleton and retained arguments are not
     * kept; each case reaches them through viewModelCImpl's own fields.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final ViewModelCImpl viewModelCImpl;

      public final int id;

      public SwitchingProvider(DaggerApp_HiltComponents_SingletonC singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Maps each id to the matching static accessor; the comment on each case names the class it
       * returns. For example, the provider set up with id 35 in initialize lands on case 35 and
       * returns a new ImChatModel with its own ChatManager.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.dorriza.app.ui.cell.bam.AppBothModel
          return (T) ViewModelCImpl.appBothModelOf(viewModelCImpl);

          case 1: // com.dorriza.app.ui.dialog.AppDialogModel
          return (T) ViewModelCImpl.appDialogModelOf(viewModelCImpl);

          case 2: // com.dorriza.app.ui.fragment.appcode.AppQrCodeModel
          return (T) ViewModelCImpl.appQrCodeModelOf(viewModelCImpl);

          case 3: // com.dorriza.app.ui.fragment.setting.AppSettingModel
          return (T) ViewModelCImpl.appSettingModelOf(viewModelCImpl);

          case 4: // com.dorriza.twork.ui.btworkpage.BTwPageModel
          return (T) ViewModelCImpl.bTwPageModelOf(viewModelCImpl);

          case 5: // com.dorriza.app.ui.cell.banner.BannerModel
          return (T) ViewModelCImpl.bannerModelOf(viewModelCImpl);

          case 6: // com.dorriza.app.ui.web.BaseWebModel
          return (T) ViewModelCImpl.baseWebModelOf(viewModelCImpl);

          case 7: // com.dorriza.content.ui.fragment.category.CategoryListModel
          return (T) ViewModelCImpl.categoryListModelOf(viewModelCImpl);

          case 8: // com.dorriza.role.ui.fragment.change.ChangeModel
          return (T) ViewModelCImpl.changeModelOf(viewModelCImpl);

          case 9: // com.dorriza.app.ui.fragment.changeText.ChangeTextSizeModel
          return (T) ViewModelCImpl.changeTextSizeModelOf(viewModelCImpl);

          case 10: // com.dorriza.app.ui.fragment.cityCodeChoose.CityCodeChooseModel
          return (T) ViewModelCImpl.cityCodeChooseModelOf(viewModelCImpl);

          case 11: // com.dorriza.app.ui.fragment.city.CityModel
          return (T) ViewModelCImpl.cityModelOf(viewModelCImpl);

          case 12: // com.dorriza.content.ui.cell.comment.CommentBottomModel
          return (T) ViewModelCImpl.commentBottomModelOf(viewModelCImpl);

          case 13: // com.dorriza.content.ui.cell.category.ContentCategoryModel
          return (T) ViewModelCImpl.contentCategoryModelOf(viewModelCImpl);

          case 14: // com.dorriza.role.ui.fragment.create.CreateRoleModel
          return (T) ViewModelCImpl.createRoleModelOf(viewModelCImpl);

          case 15: // com.dorriza.content.ui.fragment.publish.atUser.CtAtUserModel
          return (T) ViewModelCImpl.ctAtUserModelOf(viewModelCImpl);

          case 16: // com.dorriza.content.ui.fragment.comment.CtCommentModel
          return (T) ViewModelCImpl.ctCommentModelOf(viewModelCImpl);

          case 17: // com.dorriza.content.ui.fragment.content.CtDetailModel
          return (T) ViewModelCImpl.ctDetailModelOf(viewModelCImpl);

          case 18: // com.dorriza.content.ui.dialog.editcomment.CtEditCommentModel
          return (T) ViewModelCImpl.ctEditCommentModelOf(viewModelCImpl);

          case 19: // com.dorriza.content.ui.fragment.content.list.CtListModel
          return (T) ViewModelCImpl.ctListModelOf(viewModelCImpl);

          case 20: // com.dorriza.content.ui.fragment.message.CtMessageListModel
          return (T) ViewModelCImpl.ctMessageListModelOf(viewModelCImpl);

          case 21: // com.dorriza.content.ui.fragment.publish.CtPublishModel
          return (T) ViewModelCImpl.ctPublishModelOf(viewModelCImpl);

          case 22: // com.dorriza.content.ui.cell.relevant.CtRelevantModel
          return (T) ViewModelCImpl.ctRelevantModelOf(viewModelCImpl);

          case 23: // com.dorriza.content.ui.dialog.reply.CtReplyModel
          return (T) ViewModelCImpl.ctReplyModelOf(viewModelCImpl);

          case 24: // com.dorriza.content.ui.fragment.topic.CtTopicModel
          return (T) ViewModelCImpl.ctTopicModelOf(viewModelCImpl);

          case 25: // com.dorriza.content.ui.fragment.user.CtUserListModel
          return (T) ViewModelCImpl.ctUserListModelOf(viewModelCImpl);

          case 26: // com.dorriza.role.ui.fragment.edit.EditInfoModel
          return (T) ViewModelCImpl.editInfoModelOf(viewModelCImpl);

          case 27: // com.dorriza.user.ui.fragment.edit.EditInfoModel
          return (T) ViewModelCImpl.userEditInfoModelOf(viewModelCImpl);

          case 28: // com.dorriza.app.ui.fragment.qa.FAQModel
          return (T) ViewModelCImpl.faqModelOf(viewModelCImpl);

          case 29: // com.dorriza.app.ui.fragment.feedback.FeedbackModel
          return (T) ViewModelCImpl.feedbackModelOf(viewModelCImpl);

          case 30: // com.dorriza.content.ui.viewModel.FollowModel
          return (T) ViewModelCImpl.followModelOf(viewModelCImpl);

          case 31: // com.talberia.user.user.ui.setPwd.ForgetModel
          return (T) ViewModelCImpl.forgetModelOf(viewModelCImpl);

          case 32: // com.dorriza.role.ui.fragment.home.HomeModel
          return (T) ViewModelCImpl.homeModelOf(viewModelCImpl);

          case 33: // com.talberia.user.ui.fragment.home.HomeModel
          return (T) ViewModelCImpl.localHomeModelOf(viewModelCImpl);

          case 34: // com.dorriza.im.ui.fragment.server.IMServerModel
          return (T) ViewModelCImpl.imServerModelOf(viewModelCImpl);

          case 35: // com.dorriza.im.ui.fragment.chat.ImChatModel
          return (T) ViewModelCImpl.imChatModelOf(viewModelCImpl);

          case 36: // com.dorriza.app.ui.fragment.invite.InviteModeModel
          return (T) ViewModelCImpl.inviteModeModelOf(viewModelCImpl);

          case 37: // com.dorriza.role.ui.fragment.joincode.JoinCodeModel
          return (T) ViewModelCImpl.joinCodeModelOf(viewModelCImpl);

          case 38: // com.dorriza.role.ui.fragment.joinmode.JoinModeModel
          return (T) ViewModelCImpl.joinModeModelOf(viewModelCImpl);

          case 39: // com.dorriza.role.ui.fragment.join.JoinModel
          return (T) ViewModelCImpl.joinModelOf(viewModelCImpl);

          case 40: // com.dorriza.role.ui.fragment.login.LoginImplModel
          return (T) ViewModelCImpl.loginImplModelOf(viewModelCImpl);

          case 41: // com.dorriza.user.ui.fragment.login.LoginImplModel
          return (T) ViewModelCImpl.userLoginImplModelOf(viewModelCImpl);

          case 42: // com.talberia.user.ui.activity.main.MainModel
          return (T) ViewModelCImpl.mainModelOf(viewModelCImpl);

          case 43: // com.talberia.user.ui.fragment.mine.MineModel
          return (T) ViewModelCImpl.mineModelOf(viewModelCImpl);

          case 44: // com.dorriza.app.ui.cell.module.ModuleModel
          return (T) ViewModelCImpl.moduleModelOf(viewModelCImpl);

          case 45: // com.dorriza.im.ui.fragment.notice.NoticeModel
          return (T) ViewModelCImpl.noticeModelOf(viewModelCImpl);

          case 46: // com.dorriza.im.ui.fragment.pushSetting.PushSettingModel
          return (T) ViewModelCImpl.pushSettingModelOf(viewModelCImpl);

          case 47: // com.dorriza.content.ui.dialog.report.ReportModel
          return (T) ViewModelCImpl.reportModelOf(viewModelCImpl);

          case 48: // com.dorriza.role.ui.fragment.roleselect.RoleSelectModel
          return (T) ViewModelCImpl.roleSelectModelOf(viewModelCImpl);

          case 49: // com.dorriza.app.ui.fragment.search.SearchModel
          return (T) ViewModelCImpl.searchModelOf(viewModelCImpl);

          case 50: // com.dorriza.app.ui.search.SearchModel
          return (T) ViewModelCImpl.appSearchModelOf(viewModelCImpl);

          case 51: // com.dorriza.im.ui.fragment.session.SessionModel
          return (T) ViewModelCImpl.sessionModelOf(viewModelCImpl);

          case 52: // com.dorriza.role.ui.fragment.setPwd.SetPwdModel
          return (T) ViewModelCImpl.setPwdModelOf(viewModelCImpl);

          case 53: // com.dorriza.user.ui.fragment.setPwd.SetPwdModel
          return (T) ViewModelCImpl.userSetPwdModelOf(viewModelCImpl);

          case 54: // com.dorriza.content.ui.fragment.content.shortVideo.ShortModel
          return (T) ViewModelCImpl.shortModelOf(viewModelCImpl);

          case 55: // com.dorriza.app.ui.fragment.sys.SysSettingModel
          return (T) ViewModelCImpl.sysSettingModelOf(viewModelCImpl);

          case 56: // com.dorriza.app.ui.fragment.tag.TagModel
          return (T) ViewModelCImpl.tagModelOf(viewModelCImpl);

          case 57: // com.dorriza.twork.ui.tworkpage.TwPageModel
          return (T) ViewModelCImpl.twPageModelOf(viewModelCImpl);

          case 58: // com.dorriza.twork.ui.plan.TwPlanModel
          return (T) ViewModelCImpl.twPlanModelOf(viewModelCImpl);

          case 59: // com.dorriza.twork.ui.twork.TworkDateModel
          return (T) ViewModelCImpl.tworkDateModelOf(viewModelCImpl);

          case 60: // com.dorriza.twork.ui.twork.TworkModel
          return (T) ViewModelCImpl.tworkModelOf(viewModelCImpl);

          case 61: // com.talberia.user.twork.ui.twork.TworkModel
          return (T) ViewModelCImpl.localTworkModelOf(viewModelCImpl);

          case 62: // com.dorriza.app.ui.upgradle.UpgradleModel
          return (T) ViewModelCImpl.upgradleModelOf(viewModelCImpl);

          case 63: // com.dorriza.user.ui.fragment.block.UserBlockModel
          return (T) ViewModelCImpl.userBlockModelOf(viewModelCImpl);

          case 64: // com.dorriza.content.ui.cell.userCell.UserInfoModel
          return (T) ViewModelCImpl.userInfoModelOf(viewModelCImpl);

          case 65: // com.dorriza.user.ui.fragment.qr.UserQrDecodeModel
          return (T) ViewModelCImpl.userQrDecodeModelOf(viewModelCImpl);

          case 66: // com.dorriza.content.ui.fragment.content.view.ViewModel
          return (T) ViewModelCImpl.viewModelOf(viewModelCImpl);

          // Reached only for ids outside 0 to 66, which initialize does not pass.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per-activity component: it injects activities and the upgrade dialog, creates fragment
   * components and supplies the ViewModel factory pieces. It caches nothing, so each
   * UpgradleManager it hands out is new.
   */
  public static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    /**
     * Self-reference passed to each FragmentCBuilder so fragment components can call back into
     * this activity component.
     */
    public final ActivityCImpl activityCImpl = this;

    public final DaggerApp_HiltComponents_SingletonC singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Private; only ActivityCBuilder.build calls it, after checking the activity is non-null.
     */
    private ActivityCImpl(DaggerApp_HiltComponents_SingletonC singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Used by fragment components for AppSettingFragment and SettingFragment; each call builds a
     * new UpgradleManager with its own SubUpgradleModel.
     */
    public static UpgradleManager upgradleManagerOf(ActivityCImpl impl) {
      return impl.createUpgradleManager();
    }

    /**
     * Returns a new factory object on each call. The ViewModelCBuilder inside is tied to this
     * activity's retained component, so ViewModels built through it see the same singleton and
     * retained state.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Combines the set of model keys and a builder for ViewModel components; the keys decide
      // which models may be served from getHiltViewModelMap.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getModuleKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * BaseMainActivity gets only a ShareApi.
     */
    @Override
    public void injectBaseMainActivity(BaseMainActivity activity) {
      injectBaseMainActivityMembers(activity);
    }

    /**
     * MainActivity gets a ShareApi and an UpgradleManager through injectMainActivityMembers.
     */
    @Override
    public void injectMainActivity(MainActivity activity) {
      injectMainActivityMembers(activity);
    }

    /**
     * The dialog gets its own UpgradleManager, separate from the one injected into MainActivity.
     */
    @Override
    public void injectUpgradleDialog(UpgradleDialog dialog) {
      injectUpgradleDialogMembers(dialog);
    }

    /**
     * New builder per call, carrying this activity component so fragment components can reach
     * upgradleManagerOf and getHiltInternalFactoryFactory through it.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Collects one key from each model's KeyModule factory into a new set per call. The factory
     * method names differ (provide, provideKey, provideModelClassName and others), so a new
     * model's line must call whatever name its own factory declares. There are 67 adds, matching
     * the 67 map entries; as a Set, two equal keys would count once.
     */
    public Set<String> getModuleKeys() {
      // 67 is the expected size, equal to the number of add calls below.
      SetBuilder builder = SetBuilder.newSetBuilder(67);
      builder.add(AppBothModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(AppDialogModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(AppQrCodeModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(AppSettingModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(BTwPageModel_HiltModules_KeyModule_ProvideFactory.provideKey());
      builder.add(BannerModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(BaseWebModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(CategoryListModel_HiltModules_KeyModule_ProvideFactory.provideKey());
      builder.add(ChangeModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(ChangeTextSizeModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(CityCodeChooseModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(CityModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(CommentBottomModel_HiltModules_KeyModule_ProvideFactory.provideCommentBottomModelKey());
      builder.add(ContentCategoryModel_HiltModules_KeyModule_ProvideFactory.provideContentCategoryModelKey());
      builder.add(CreateRoleModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(CtAtUserModel_HiltModules_KeyModule_ProvideFactory.provideKey());
      builder.add(CtCommentModel_HiltModules_KeyModule_ProvideFactory.provideKey());
      builder.add(CtDetailModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(CtEditCommentModel_HiltModules_KeyModule_ProvideFactory.provideKey());
      builder.add(CtListModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(CtMessageListModel_HiltModules_KeyModule_ProvideFactory.provideKey());
      builder.add(CtPublishModel_HiltModules_KeyModule_ProvideFactory.provideKey());
      builder.add(CtRelevantModel_HiltModules_KeyModule_ProvideFactory.provideCtRelevantModelKey());
      builder.add(CtReplyModel_HiltModules_KeyModule_ProvideFactory.provideKey());
      builder.add(CtTopicModel_HiltModules_KeyModule_ProvideFactory.provideKey());
      builder.add(CtUserListModel_HiltModules_KeyModule_ProvideFactory.provideKey());
      builder.add(EditInfoModel_HiltModules_KeyModule_ProvideFactory.provideModelClassName());
      // Fully qualified because the role-package EditInfoModel factory is imported; both keys are
      // needed.
      builder.add(com.dorriza.user.ui.fragment.edit.EditInfoModel_HiltModules_KeyModule_ProvideFactory.provideModelKey());
      builder.add(FAQModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(FeedbackModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(FollowModel_HiltModules_KeyModule_ProvideFactory.provideFollowModelName());
      builder.add(ForgetModel_HiltModules_KeyModule_ProvideFactory.provideForgetModelKey());
      builder.add(HomeModel_HiltModules_KeyModule_ProvideFactory.provideModelClassName());
      // App-package HomeModel's factory, named in full beside the imported role-package one.
      builder.add(com.talberia.user.ui.fragment.home.HomeModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(IMServerModel_HiltModules_KeyModule_ProvideFactory.provideModelClassName());
      builder.add(ImChatModel_HiltModules_KeyModule_ProvideFactory.provideKey());
      builder.add(InviteModeModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(JoinCodeModel_HiltModules_KeyModule_ProvideFactory.provideModelClassName());
      builder.add(JoinModeModel_HiltModules_KeyModule_ProvideFactory.provideModelClassName());
      builder.add(JoinModel_HiltModules_KeyModule_ProvideFactory.provideModelClassName());
      builder.add(LoginImplModel_HiltModules_KeyModule_ProvideFactory.provide());
      // User-package LoginImplModel factory, next to the role-package one above.
      builder.add(com.dorriza.user.ui.fragment.login.LoginImplModel_HiltModules_KeyModule_ProvideFactory.provideModelKey());
      builder.add(MainModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(MineModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(ModuleModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(NoticeModel_HiltModules_KeyModule_ProvideFactory.provideKey());
      builder.add(PushSettingModel_HiltModules_KeyModule_ProvideFactory.provideKey());
      builder.add(ReportModel_HiltModules_KeyModule_ProvideFactory.provideKey());
      builder.add(RoleSelectModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(SearchModel_HiltModules_KeyModule_ProvideFactory.provide());
      // Search-package SearchModel factory, beside the fragment-search one above.
      builder.add(com.dorriza.app.ui.search.SearchModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(SessionModel_HiltModules_KeyModule_ProvideFactory.provideModelClassName());
      builder.add(SetPwdModel_HiltModules_KeyModule_ProvideFactory.provide());
      // User-package SetPwdModel factory, beside the role-package one above.
      builder.add(com.dorriza.user.ui.fragment.setPwd.SetPwdModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(ShortModel_HiltModules_KeyModule_ProvideFactory.provideKey());
      builder.add(SysSettingModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(TagModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(TwPageModel_HiltModules_KeyModule_ProvideFactory.provideKey());
      builder.add(TwPlanModel_HiltModules_KeyModule_ProvideFactory.provideKey());
      builder.add(TworkDateModel_HiltModules_KeyModule_ProvideFactory.provideKey());
      builder.add(TworkModel_HiltModules_KeyModule_ProvideFactory.provideKey());
      // App-package TworkModel factory, beside the twork-package one above.
      builder.add(com.talberia.user.twork.ui.twork.TworkModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(UpgradleModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(UserBlockModel_HiltModules_KeyModule_ProvideFactory.provideModelKey());
      builder.add(UserInfoModel_HiltModules_KeyModule_ProvideFactory.provideUserInfoModelKey());
      builder.add(UserQrDecodeModel_HiltModules_KeyModule_ProvideFactory.provideModelKey());
      builder.add(ViewModel_HiltModules_KeyModule_ProvideFactory.provideKey());
      return builder.build();
    }

    /**
     * Gives the activity a new ShareApi each time it is injected.
     */
    public final BaseMainActivity injectBaseMainActivityMembers(BaseMainActivity instance) {
      BaseMainActivity_MembersInjector.injectShareApi(instance, new ShareApi());
      return instance;
    }

    /**
     * Sets the ShareApi field through the base-class injector, then the UpgradleManager; both
     * objects are new for each injection.
     */
    public final MainActivity injectMainActivityMembers(MainActivity instance) {
      BaseMainActivity_MembersInjector.injectShareApi(instance, new ShareApi());
      MainActivity_MembersInjector.injectUpgradleManager(instance, createUpgradleManager());
      return instance;
    }

    /**
     * Only the UpgradleManager is set; the manager is built fresh for this dialog.
     */
    public final UpgradleDialog injectUpgradleDialogMembers(UpgradleDialog instance) {
      UpgradleDialog_MembersInjector.injectUpgradleManager(instance, createUpgradleManager());
      return instance;
    }

    /**
     * Built with the Application and a fresh SettingRepo, one per UpgradleManager.
     */
    public final SubUpgradleModel createSubUpgradleModel() {
      return new SubUpgradleModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), singletonCImpl.getSettingRepo());
    }

    /**
     * Each call creates a new SubUpgradleModel first and hands it to the new manager along with
     * the application Context.
     */
    public final UpgradleManager createUpgradleManager() {
      return new UpgradleManager(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerApp_HiltComponents_SingletonC.contextModuleOf(singletonCImpl)), createSubUpgradleModel());
    }

    /**
     * Empty bodies: these activity types get no fields set by this component.
     */
    @Override
    public void injectBaseLaunchActivity(BaseLaunchActivity activity) {}

    @Override
    public void injectBaseSearchActivity(BaseSearchActivity activity) {}

    @Override
    public void injectContentActivity(ContentActivity activity) {}

    @Override
    public void injectLaunchActivity(LaunchActivity activity) {}

    /**
     * LoginActivity gets no members from this component.
     */
    @Override
    public void inject(LoginActivity activity) {}

    @Override
    public void injectSearchActivity(SearchActivity activity) {}

    /**
     * ForgetActivity gets no members either; its ForgetModel comes through the ViewModel path with
     * the SavedStateHandle.
     */
    @Override
    public void inject(ForgetActivity activity) {}
  }

  /**
   * Per-fragment component. It reaches shared objects through the singleton and UpgradleManager
   * through its activity component. Each inject method either hands off to an inject...Members
   * helper or has an empty body.
   */
  public static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    public final DaggerApp_HiltComponents_SingletonC singletonCImpl;

    public final ActivityCImpl activityCImpl;

    private FragmentCImpl(DaggerApp_HiltComponents_SingletonC singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Uses the imported user-package LoginFragment injector, so AccountLoginFragment gets its
     * single-login value set the same way. The value comes from a static AppModule factory with no
     * component input.
     */
    public final AccountLoginFragment injectAccountLoginFragmentMembers(AccountLoginFragment instance) {
      LoginFragment_MembersInjector.injectSingleLogin(instance, AppModule_GetSingleLoginFactory.getSingleLogin());
      return instance;
    }

    /**
     * LoginFragment here is the imported role-package class. The other LoginFragment overloads
     * name the user and app-package classes in full, and Java picks among them by the argument's
     * static type.
     */
    @Override
    public void inject(LoginFragment fragment) {
      injectRoleLoginFragmentMembers(fragment);
    }

    /**
     * The UpgradleManager is new for this fragment, built by the activity component.
     */
    public final AppSettingFragment injectAppSettingFragmentMembers(AppSettingFragment instance) {
      AppSettingFragment_MembersInjector.injectUpgradleManager(instance, ActivityCImpl.upgradleManagerOf(activityCImpl));
      return instance;
    }

    /**
     * Fresh UploadManager but the shared TopicDecor, the same instance CtPublishVideoFragment and
     * CtTopicFragment receive.
     */
    public final CtPublishPictureFragment injectCtPublishPictureFragmentMembers(CtPublishPictureFragment instance) {
      CtPublishPictureFragment_MembersInjector.injectUpManager(instance, singletonCImpl.getUploadManager());
      CtPublishPictureFragment_MembersInjector.injectTopicDecor(instance, DaggerApp_HiltComponents_SingletonC.topicDecorProviderOf(singletonCImpl).get());
      return instance;
    }

    /**
     * Same pattern as the picture fragment: a new UploadManager and the memoized TopicDecor.
     */
    public final CtPublishVideoFragment injectCtPublishVideoFragmentMembers(CtPublishVideoFragment instance) {
      CtPublishVideoFragment_MembersInjector.injectUploadManager(instance, singletonCImpl.getUploadManager());
      CtPublishVideoFragment_MembersInjector.injectTopicDecor(instance, DaggerApp_HiltComponents_SingletonC.topicDecorProviderOf(singletonCImpl).get());
      return instance;
    }

    /**
     * App-package LoginFragment; its helper sets three fields, more than the other login fragments
     * get.
     */
    @Override
    public void inject(com.talberia.user.user.ui.login.main.LoginFragment fragment) {
      injectLocalLoginFragmentMembers(fragment);
    }

    /**
     * Only the shared TopicDecor is set here.
     */
    public final CtTopicFragment injectCtTopicFragmentMembers(CtTopicFragment instance) {
      CtTopicFragment_MembersInjector.injectTopicDecor(instance, DaggerApp_HiltComponents_SingletonC.topicDecorProviderOf(singletonCImpl).get());
      return instance;
    }

    /**
     * Uses the user-package edit injector; EditRoleInfoFragment below uses the role-package one
     * with the same simple name.
     */
    public final EditUserInfoFragment injectEditUserInfoFragmentMembers(EditUserInfoFragment instance) {
      UserEditInfoFragment_MembersInjector.injectUploadManager(instance, singletonCImpl.getUploadManager());
      return instance;
    }

    /**
     * The role-package injector, named in full; the fragment gets its own UploadManager.
     */
    public final EditRoleInfoFragment injectEditRoleInfoFragmentMembers(EditRoleInfoFragment instance) {
      com.dorriza.role.ui.fragment.edit.UserEditInfoFragment_MembersInjector.injectUploadManager(instance, singletonCImpl.getUploadManager());
      return instance;
    }

    /**
     * Hands off to the helper that sets the shared RoleManager.
     */
    @Override
    public void injectSelectRoleTypeFragment(SelectRoleTypeFragment fragment) {
      injectSelectRoleTypeFragmentMembers(fragment);
    }

    /**
     * The injector class is spelled FeedBackFragment_MembersInjector; it receives a fresh
     * UploadManager.
     */
    public final FeedbackFragment injectFeedbackFragmentMembers(FeedbackFragment instance) {
      FeedBackFragment_MembersInjector.injectUploadManager(instance, singletonCImpl.getUploadManager());
      return instance;
    }

    /**
     * Role-package login fragment, set through the role-package injector named in full here.
     */
    public final LoginFragment injectRoleLoginFragmentMembers(LoginFragment instance) {
      com.dorriza.role.ui.fragment.login.LoginFragment_MembersInjector.injectSingleLogin(instance, AppModule_GetSingleLoginFactory.getSingleLogin());
      return instance;
    }

    /**
     * Hands off to the helper that sets a new UploadManager and the shared TopicDecor.
     */
    @Override
    public void injectCtPublishVideoFragment(CtPublishVideoFragment fragment) {
      injectCtPublishVideoFragmentMembers(fragment);
    }

    /**
     * User-package LoginFragment; it gets only the single-login value.
     */
    public final com.dorriza.user.ui.fragment.login.LoginFragment injectUserLoginFragmentMembers(
        com.dorriza.user.ui.fragment.login.LoginFragment instance) {
      LoginFragment_MembersInjector.injectSingleLogin(instance, AppModule_GetSingleLoginFactory.getSingleLogin());
      return instance;
    }

    /**
     * Sets three fields in order: single-login through the user-package injector, then the login
     * token and RequestHandler through its own injector. The token is read from AuthorRepo at
     * injection time, so the fragment keeps whatever getLoginToken returned then. The
     * RequestHandler is the shared memoized one.
     */
    public final com.talberia.user.user.ui.login.main.LoginFragment injectLocalLoginFragmentMembers(
        com.talberia.user.user.ui.login.main.LoginFragment instance) {
      LoginFragment_MembersInjector.injectSingleLogin(instance, AppModule_GetSingleLoginFactory.getSingleLogin());
      com.talberia.user.user.ui.login.main.LoginFragment_MembersInjector.injectLoginToken(instance, DaggerApp_HiltComponents_SingletonC.loginTokenOf(singletonCImpl));
      com.talberia.user.user.ui.login.main.LoginFragment_MembersInjector.injectRequestHandler(instance, DaggerApp_HiltComponents_SingletonC.requestHandlerProviderOf(singletonCImpl).get());
      return instance;
    }

    /**
     * Gets the shared RoleManager.
     */
    public final RoleHomeFragment injectRoleHomeFragmentMembers(RoleHomeFragment instance) {
      RoleHomeFragment_MembersInjector.injectRoleManager(instance, DaggerApp_HiltComponents_SingletonC.roleManagerProviderOf(singletonCImpl).get());
      return instance;
    }

    /**
     * The injector method is injectManager, but the value is the same shared RoleManager.
     */
    public final RoleSelectFragment injectRoleSelectFragmentMembers(RoleSelectFragment instance) {
      RoleSelectFragment_MembersInjector.injectManager(instance, DaggerApp_HiltComponents_SingletonC.roleManagerProviderOf(singletonCImpl).get());
      return instance;
    }

    /**
     * User-package LoginFragment overload, reached under a different method name from the two
     * inject(LoginFragment) overloads.
     */
    @Override
    public void injectLoginFragment(com.dorriza.user.ui.fragment.login.LoginFragment fragment) {
      injectUserLoginFragmentMembers(fragment);
    }

    /**
     * Gets the same shared RoleManager as the home and select fragments.
     */
    public final SelectRoleTypeFragment injectSelectRoleTypeFragmentMembers(SelectRoleTypeFragment instance) {
      SelectRoleTypeFragment_MembersInjector.injectRoleManager(instance, DaggerApp_HiltComponents_SingletonC.roleManagerProviderOf(singletonCImpl).get());
      return instance;
    }

    /**
     * Hands off to the picture helper: a new UploadManager and the shared TopicDecor.
     */
    @Override
    public void inject(CtPublishPictureFragment fragment) {
      injectCtPublishPictureFragmentMembers(fragment);
    }

    /**
     * Uses AppSettingFragment's injector, so SettingFragment gets the same UpgradleManager field,
     * filled with a new manager from the activity component.
     */
    public final SettingFragment injectSettingFragmentMembers(SettingFragment instance) {
      AppSettingFragment_MembersInjector.injectUpgradleManager(instance, ActivityCImpl.upgradleManagerOf(activityCImpl));
      return instance;
    }

    /**
     * Gets the single-login value and the PreLoginUser read from AuthorRepo during this call.
     */
    public final TokenLoginFragment injectTokenLoginFragmentMembers(TokenLoginFragment instance) {
      LoginFragment_MembersInjector.injectSingleLogin(instance, AppModule_GetSingleLoginFactory.getSingleLogin());
      TokenLoginFragment_MembersInjector.injectPreLoginUser(instance, DaggerApp_HiltComponents_SingletonC.preLoginUserOf(singletonCImpl));
      return instance;
    }

    /**
     * Delegates to the activity component, so fragment-scoped ViewModels use the same key set and
     * are built by ViewModel components tied to the same retained component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void inject(TokenLoginFragment fragment) {
      injectTokenLoginFragmentMembers(fragment);
    }

    /**
     * Hands off to the helper that sets the shared RoleManager.
     */
    @Override
    public void inject(RoleHomeFragment fragment) {
      injectRoleHomeFragmentMembers(fragment);
    }

    @Override
    public void injectCtTopicFragment(CtTopicFragment fragment) {
      injectCtTopicFragmentMembers(fragment);
    }

    /**
     * Hands off to the helper that sets the shared RoleManager through injectManager.
     */
    @Override
    public void inject(RoleSelectFragment fragment) {
      injectRoleSelectFragmentMembers(fragment);
    }

    @Override
    public void inject(EditUserInfoFragment fragment) {
      injectEditUserInfoFragmentMembers(fragment);
    }

    @Override
    public void inject(EditRoleInfoFragment fragment) {
      injectEditRoleInfoFragmentMembers(fragment);
    }

    /**
     * Hands off to the helper that fills the UpgradleManager through AppSettingFragment's
     * injector.
     */
    @Override
    public void injectSettingFragment(SettingFragment fragment) {
      injectSettingFragmentMembers(fragment);
    }

    @Override
    public void injectAppSettingFragment(AppSettingFragment fragment) {
      injectAppSettingFragmentMembers(fragment);
    }

    @Override
    public void injectFeedbackFragment(FeedbackFragment fragment) {
      injectFeedbackFragmentMembers(fragment);
    }

    /**
     * Hands off to the helper that sets only the single-login value.
     */
    @Override
    public void inject(AccountLoginFragment fragment) {
      injectAccountLoginFragmentMembers(fragment);
    }

    /**
     * From here to the end of the class, the bodies are empty, so these fragments, cells and
     * dialogs get no fields set by this component.
     */
    @Override
    public void inject(JoinModeFragment fragment) {}

    @Override
    public void injectSysListFragment(SysListFragment fragment) {}

    @Override
    public void inject(CtLongVideoFragment fragment) {}

    @Override
    public void inject(AppQrCodeFragment fragment) {}

    @Override
    public void injectFragment(ImServerFragment fragment) {}

    @Override
    public void injectUserInfoCell(UserInfoCell cell) {}

    @Override
    public void injectSessionListFragment(SessionListFragment fragment) {}

    @Override
    public void inject(CtPublishAtUserFragment fragment) {}

    @Override
    public void inject(BTworkPageFragment fragment) {}

    @Override
    public void injectImNoticeFragment(ImNoticeFragment fragment) {}

    @Override
    public void injectCtUserInfoFragment(CtUserInfoFragment fragment) {}

    @Override
    public void injectCtTopicCell(CtTopicCell cell) {}

    @Override
    public void inject(CtShortVideoItemFragment fragment) {}

    @Override
    public void inject(ActionDialog dialog) {}

    @Override
    public void injectBannerAndModuleCell(BannerAndModuleCell cell) {}

    @Override
    public void injectFragment(ImSessionListFragment fragment) {}

    @Override
    public void inject(CheckPhoneFragment fragment) {}

    @Override
    public void injectCtUserListFragment(CtUserListFragment fragment) {}

    @Override
    public void injectUserBlockFragment(UserBlockFragment fragment) {}

    @Override
    public void injectBaseWebFragment(BaseWebFragment fragment) {}

    @Override
    public void inject(ProtocolDialog dialog) {}

    @Override
    public void injectCtListPageFragment(CtListPageFragment fragment) {}

    @Override
    public void injectImServiceCell(ImServiceCell cell) {}

    @Override
    public void injectSysSettingFragment(SysSettingFragment fragment) {}

    @Override
    public void injectChatFragment(ChatFragment fragment) {}

    @Override
    public void injectCtImageTextFragment(CtImageTextFragment fragment) {}

    @Override
    public void injectChangeFragment(ChangeFragment fragment) {}

    @Override
    public void inject(TwPlanPageFragment fragment) {}

    @Override
    public void injectRoleCreateRoleFragment(RoleCreateRoleFragment fragment) {}

    @Override
    public void injectMineFragment(MineFragment fragment) {}

    @Override
    public void inject(JoinCodeFragment fragment) {}

    @Override
    public void injectRoleCategoryFragment(RoleCategoryFragment fragment) {}

    @Override
    public void injectCtTopicListFragment(CtTopicListFragment fragment) {}

    @Override
    public void injectPushSettingFragment(PushSettingFragment fragment) {}

    @Override
    public void inject(CtActionMsgListFragment fragment) {}

    /**
     * Takes the app-package SysListFragment, a different class from the imported one used by the
     * other injectSysListFragment overload; both bodies are empty.
     */
    @Override
    public void injectSysListFragment(com.talberia.user.app.ui.SysListFragment fragment) {}

    @Override
    public void inject(ResetPwdFragment fragment) {}

    @Override
    public void inject(ProblemDialog dialog) {}

    @Override
    public void injectMessageFragment(MessageFragment fragment) {}

    @Override
    public void injectCommentListFragment(CtCommentListFragment fragment) {}

    @Override
    public void injectCityFragment(CityFragment fragment) {}

    @Override
    public void inject(TworkPageFragment fragment) {}

    @Override
    public void injectCtColumnOtherCell(CtColumnOtherCell cell) {}

    @Override
    public void injectUserQrLoginFragment(UserQrLoginFragment fragment) {}

    @Override
    public void injectCtPageFragment(CtPageFragment fragment) {}

    @Override
    public void inject(AppCityFragment fragment) {}

    @Override
    public void injectInviteModeFragment(InviteModeFragment fragment) {}

    @Override
    public void injectCategoryListFragment(CtCategoryListFragment fragment) {}

    @Override
    public void injectCtArticleFragment(CtArticleFragment fragment) {}

    @Override
    public void inject(TworkFragment fragment) {}

    @Override
    public void injectServerListFragment(ServerListFragment fragment) {}

    @Override
    public void injectTwPlanListFragment(TwPlanListFragment fragment) {}

    @Override
    public void injectNotificationSettingFragment(NotificationSettingFragment fragment) {}

    /**
     * App-package TworkFragment, named in full beside the imported twork-package one; both bodies
     * are empty.
     */
    @Override
    public void injectTworkFragment(com.talberia.user.twork.ui.twork.TworkFragment fragment) {}

    @Override
    public void inject(SelectListDialog dialog) {}

    @Override
    public void inject(CtShortVideoStreamFragment fragment) {}

    @Override
    public void inject(CtViewFragment fragment) {}

    @Override
    public void injectReportDialog(ReportDialog dialog) {}

    @Override
    public void injectFAQFragment(FAQFragment fragment) {}

    @Override
    public void injectImChatFragment(ImChatFragment fragment) {}

    @Override
    public void inject(VerifyCodeFragment fragment) {}

    @Override
    public void injectReplyDialog(CtReplyDialog dialog) {}

    /**
     * User-package ProtocolDialog, named in full beside the imported app-package one; both bodies
     * are empty.
     */
    @Override
    public void injectProtocolDialog(com.dorriza.user.ui.dialog.ProtocolDialog dialog) {}

    @Override
    public void inject(ContentFollowListFragment fragment) {}

    @Override
    public void injectWebFragment(WebFragment fragment) {}

    @Override
    public void injectHomeFragment(HomeFragment fragment) {}

    @Override
    public void inject(JoinRoleFragment fragment) {}
  }

  /**
   * Collects a SavedStateHandle and a ViewModelLifecycle, then builds a ViewModelCImpl tied to the
   * singleton and retained components given at construction. It is created only inside
   * ActivityCImpl.getHiltInternalFactoryFactory, one per factory.
   */
  public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    /**
     * Null until savedStateHandle is called; build() refuses to proceed while it is null.
     */
    public SavedStateHandle stateHandle;

    /**
     * Null-checked when set; build() does not require it.
     */
    public ViewModelLifecycle viewModelLifecycle;

    public final DaggerApp_HiltComponents_SingletonC singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Private; the activity component is the only place that creates one.
     */
    private ViewModelCBuilder(DaggerApp_HiltComponents_SingletonC singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Returns this so calls can chain; null is rejected in setSavedStateHandle before the field
     * changes.
     */
    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      setSavedStateHandle(handle);
      return this;
    }

    /**
     * A null argument throws NullPointerException through Preconditions before assignment.
     */
    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    /**
     * Throws IllegalStateException if no handle was set. Each call makes a new component, so two
     * builds with the same handle give two components sharing that handle.
     */
    @Override
    public App_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(stateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, stateHandle);
    }

    /**
     * Throws NullPointerException on null and leaves any earlier handle in place.
     */
    public ViewModelCBuilder setSavedStateHandle(SavedStateHandle handle) {
      Preconditions.checkNotNull(handle);
      this.stateHandle = handle;
      return this;
    }
  }

  /**
   * Builder for fragment components, carrying the singleton, retained and activity components so
   * the new fragment component can reach shared objects.
   */
  public static final class FragmentCBuilder implements FragmentComponentBuilder {
    /**
     * Null until fragment() is called; build() checks it.
     */
    public Fragment fragmentInstance;

    public final DaggerApp_HiltComponents_SingletonC singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    private FragmentCBuilder(DaggerApp_HiltComponents_SingletonC singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Returns this so calls chain; the null check happens in setFragment.
     */
    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      setFragment(fragment);
      return this;
    }

    /**
     * Throws IllegalStateException if fragment() was never called; each call makes a new fragment
     * component.
     */
    @Override
    public App_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragmentInstance, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentInstance);
    }

    /**
     * Throws NullPointerException on null before changing the field.
     */
    public FragmentCBuilder setFragment(Fragment fragment) {
      Preconditions.checkNotNull(fragment);
      this.fragmentInstance = fragment;
      return this;
    }
  }

  /**
   * Builder for activity components over one retained component; an activity must be set before
   * build.
   */
  public static final class ActivityCBuilder implements ActivityComponentBuilder {
    /**
     * Null until activity() is called; build() checks it.
     */
    public Activity activityInstance;

    public final DaggerApp_HiltComponents_SingletonC singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    private ActivityCBuilder(DaggerApp_HiltComponents_SingletonC singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Returns this so calls chain; the null check happens in setActivity.
     */
    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      setActivity(activity);
      return this;
    }

    /**
     * Throws NullPointerException on null before changing the field.
     */
    public ActivityCBuilder setActivity(Activity activity) {
      Preconditions.checkNotNull(activity);
      this.activityInstance = activity;
      return this;
    }

    /**
     * Throws IllegalStateException if activity() was never called; otherwise it creates a new
     * ActivityCImpl on each call.
     */
    @Override
    public App_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activityInstance, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activityInstance);
    }
  }

  /**
   * Needs no input; each build() returns a new retained component over the same singleton.
   */
  public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    public final DaggerApp_HiltComponents_SingletonC singletonCImpl;

    private ActivityRetainedCBuilder(DaggerApp_HiltComponents_SingletonC singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * The only way to create the singleton component; the module must be set before build().
   */
  public static final class Builder {
    /**
     * Null until applicationContextModule is called; build() checks it.
     */
    public ApplicationContextModule contextModule;

    /**
     * Private; obtained through the static builder() method.
     */
    private Builder() {}

    /**
     * Throws NullPointerException on null; a later call replaces an earlier module.
     */
    public Builder applicationContextModule(ApplicationContextModule module) {
      Preconditions.checkNotNull(module);
      this.contextModule = module;
      return this;
    }

    /**
     * Fails with IllegalStateException when no module was set. Each call creates a new,
     * independent singleton component, so two builds would mean two separate sets of memoized
     * objects.
     */
    public App_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(contextModule, ApplicationContextModule.class);
      return new DaggerApp_HiltComponents_SingletonC(contextModule);
    }
  }
}
