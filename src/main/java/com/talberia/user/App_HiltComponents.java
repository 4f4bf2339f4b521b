/*
 * Declares the App's component hierarchy, one abstract class per scope, each listing the
 * interfaces its component must answer to. Injection flows downward from SingletonC to
 * ActivityRetainedC, ActivityC and FragmentC, with ViewModelC under ActivityRetainedC. Each parent
 * exposes a builder entry point through which a component manager creates the child. A Hilt base
 * class asks its manager for the component and casts it to an injector interface listed here, so
 * these lists decide which classes can be injected and from which scope. Types that share a simple
 * name across packages are written fully qualified.
 */
package com.talberia.user;

import com.dorriza.app.di.module.SysDataSource;
import com.dorriza.app.ui.cell.bam.BannerAndModuleCell_GeneratedInjector;
import com.dorriza.app.ui.fragment.appcode.AppQrCodeFragment_GeneratedInjector;
import com.dorriza.app.ui.fragment.city.AppCityFragment_GeneratedInjector;
import com.dorriza.app.ui.fragment.feedback.FeedbackUploadEvent;
import com.dorriza.app.ui.fragment.invite.InviteModeFragment_GeneratedInjector;
import com.dorriza.app.ui.fragment.qa.FAQFragment_GeneratedInjector;
import com.dorriza.app.ui.fragment.setting.AppSettingFragment_GeneratedInjector;
import com.dorriza.app.ui.fragment.sys.SysListFragment_GeneratedInjector;
import com.dorriza.app.ui.fragment.sys.SysSettingFragment_GeneratedInjector;
import com.dorriza.app.ui.search.BaseSearchActivity_GeneratedInjector;
import com.dorriza.app.ui.upgradle.UpgradleDialog_GeneratedInjector;
import com.dorriza.app.ui.web.BaseWebFragment_GeneratedInjector;
import com.dorriza.base.ui.activies.BaseLaunchActivity_GeneratedInjector;
import com.dorriza.base.ui.activies.BaseMainActivity_GeneratedInjector;
import com.dorriza.content.ui.cell.content.CtColumnOtherCell_GeneratedInjector;
import com.dorriza.content.ui.cell.topic.CtTopicCell_GeneratedInjector;
import com.dorriza.content.ui.cell.userCell.UserInfoCell_GeneratedInjector;
import com.dorriza.content.ui.dialog.reply.CtReplyDialog_GeneratedInjector;
import com.dorriza.content.ui.fragment.category.CtCategoryListFragment_GeneratedInjector;
import com.dorriza.content.ui.fragment.comment.CtCommentListFragment_GeneratedInjector;
import com.dorriza.content.ui.fragment.content.article.CtArticleFragment_GeneratedInjector;
import com.dorriza.content.ui.fragment.content.imagetext.CtImageTextFragment_GeneratedInjector;
import com.dorriza.content.ui.fragment.content.list.CtListPageFragment_GeneratedInjector;
import com.dorriza.content.ui.fragment.content.list.CtPageFragment_GeneratedInjector;
import com.dorriza.content.ui.fragment.content.longVideo.CtLongVideoFragment_GeneratedInjector;
import com.dorriza.content.ui.fragment.content.shortVideo.CtShortVideoItemFragment_GeneratedInjector;
import com.dorriza.content.ui.fragment.content.shortVideo.CtShortVideoStreamFragment_GeneratedInjector;
import com.dorriza.content.ui.fragment.content.view.CtViewFragment_GeneratedInjector;
import com.dorriza.content.ui.fragment.follow.ContentFollowListFragment_GeneratedInjector;
import com.dorriza.content.ui.fragment.message.CtActionMsgListFragment_GeneratedInjector;
import com.dorriza.content.ui.fragment.publish.atUser.CtPublishAtUserFragment_GeneratedInjector;
import com.dorriza.content.ui.fragment.publish.picture.CtPublishPictureFragment_GeneratedInjector;
import com.dorriza.content.ui.fragment.publish.picture.PublishPictureEvent;
import com.dorriza.content.ui.fragment.publish.picture.PublishVideoEvent;
import com.dorriza.content.ui.fragment.publish.shortVideo.CtPublishVideoFragment_GeneratedInjector;
import com.dorriza.content.ui.fragment.topic.CtTopicFragment_GeneratedInjector;
import com.dorriza.content.ui.fragment.topic.CtTopicListFragment_GeneratedInjector;
import com.dorriza.content.ui.fragment.user.CtUserInfoFragment_GeneratedInjector;
import com.dorriza.content.ui.fragment.user.CtUserListFragment_GeneratedInjector;
import com.dorriza.im.ui.cell.ImServiceCell_GeneratedInjector;
import com.dorriza.im.ui.fragment.chat.ImChatFragment_GeneratedInjector;
import com.dorriza.im.ui.fragment.notice.ImNoticeFragment_GeneratedInjector;
import com.dorriza.im.ui.fragment.pushSetting.PushSettingFragment_GeneratedInjector;
import com.dorriza.im.ui.fragment.server.ImServerFragment_GeneratedInjector;
import com.dorriza.im.ui.fragment.session.ImSessionListFragment_GeneratedInjector;
import com.dorriza.role.ui.fragment.change.ChangeFragment_GeneratedInjector;
import com.dorriza.role.ui.fragment.create.RoleCategoryFragment_GeneratedInjector;
import com.dorriza.role.ui.fragment.create.RoleCreateRoleFragment_GeneratedInjector;
import com.dorriza.role.ui.fragment.create.SelectRoleTypeFragment_GeneratedInjector;
import com.dorriza.role.ui.fragment.edit.EditUserUploadEvent;
import com.dorriza.role.ui.fragment.home.RoleHomeFragment_GeneratedInjector;
import com.dorriza.role.ui.fragment.join.JoinRoleFragment_GeneratedInjector;
import com.dorriza.role.ui.fragment.joincode.JoinCodeFragment_GeneratedInjector;
import com.dorriza.role.ui.fragment.joinmode.JoinModeFragment_GeneratedInjector;
import com.dorriza.role.ui.fragment.login.LoginFragment_GeneratedInjector;
import com.dorriza.role.ui.fragment.roleselect.RoleSelectFragment_GeneratedInjector;
import com.dorriza.twork.ui.btworkpage.BTworkPageFragment_GeneratedInjector;
import com.dorriza.twork.ui.plan.TwPlanPageFragment_GeneratedInjector;
import com.dorriza.twork.ui.twork.TworkFragment_GeneratedInjector;
import com.dorriza.twork.ui.tworkpage.TworkPageFragment_GeneratedInjector;
import com.dorriza.ui.dialog.action.ActionDialog_GeneratedInjector;
import com.dorriza.ui.dialog.selectList.SelectListDialog_GeneratedInjector;
import com.dorriza.unimini.JBUniMini;
import com.dorriza.user.di.UserAddressDataService;
import com.dorriza.user.di.UserDataService;
import com.dorriza.user.ui.dialog.ProtocolDialog_GeneratedInjector;
import com.dorriza.user.ui.fragment.block.UserBlockFragment_GeneratedInjector;
import com.dorriza.user.ui.fragment.qr.UserQrLoginFragment_GeneratedInjector;
import com.talberia.user.app.ui.CityFragment_GeneratedInjector;
import com.talberia.user.app.ui.FeedbackFragment_GeneratedInjector;
import com.talberia.user.app.ui.SettingFragment_GeneratedInjector;
import com.talberia.user.app.ui.WebFragment_GeneratedInjector;
import com.talberia.user.app.ui.search.SearchActivity_GeneratedInjector;
import com.talberia.user.im.ui.fragment.ChatFragment_GeneratedInjector;
import com.talberia.user.im.ui.fragment.MessageFragment_GeneratedInjector;
import com.talberia.user.im.ui.fragment.NotificationSettingFragment_GeneratedInjector;
import com.talberia.user.im.ui.fragment.ServerListFragment_GeneratedInjector;
import com.talberia.user.im.ui.fragment.SessionListFragment_GeneratedInjector;
import com.talberia.user.twork.ui.plan.TwPlanListFragment_GeneratedInjector;
import com.talberia.user.ui.activity.ContentActivity_GeneratedInjector;
import com.talberia.user.ui.activity.LaunchActivity_GeneratedInjector;
import com.talberia.user.ui.activity.main.MainActivity_GeneratedInjector;
import com.talberia.user.ui.dialog.ReportDialog_GeneratedInjector;
import com.talberia.user.ui.fragment.home.HomeFragment_GeneratedInjector;
import com.talberia.user.ui.fragment.mine.MineFragment_GeneratedInjector;
import com.talberia.user.role.ui.EditRoleInfoFragment_GeneratedInjector;
import com.talberia.user.user.ui.EditUserInfoFragment_GeneratedInjector;
import com.talberia.user.user.ui.login.main.AccountLoginFragment_GeneratedInjector;
import com.talberia.user.user.ui.login.main.LoginActivity_GeneratedInjector;
import com.talberia.user.user.ui.login.preLogin.TokenLoginFragment_GeneratedInjector;
import com.talberia.user.user.ui.problem.ProblemDialog_GeneratedInjector;
import com.talberia.user.user.ui.setPwd.CheckPhoneFragment_GeneratedInjector;
import com.talberia.user.user.ui.setPwd.ForgetActivity_GeneratedInjector;
import com.talberia.user.user.ui.setPwd.ResetPwdFragment_GeneratedInjector;
import com.talberia.user.user.ui.setPwd.VerifyCodeFragment_GeneratedInjector;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The Hilt components of App, one nested class per scope, as Hilt generates them; Dagger's
 * DaggerApp_HiltComponents_SingletonC implements them.
 */
public final class App_HiltComponents {
  /**
   * Private, so the holder itself is never instantiated; only its nested classes matter.
   */
  private App_HiltComponents() {
  }

  /**
   * The application-wide component, living as long as App. App_GeneratedInjector is what fills
   * App's share-handler fields, and the retained-component builder entry point is how
   * ActivityRetainedC instances are made. Every other interface here is an entry point: code that
   * is not injected itself, such as the data services and upload events, casts the application
   * component to one of them to pull singletons out. Removing one from this list breaks only that
   * cast, which then fails at run time with ClassCastException when the code first asks for it.
   */
  public abstract static class SingletonC implements SysDataSource.DataServiceEntryPoint,
      FeedbackUploadEvent.SettingRepoEntryPoint,
      PublishPictureEvent.ContentRepoEntryPoint,
      PublishVideoEvent.ContentRepoEntryPoint,
      EditUserUploadEvent.RoleEditEntryPoint,
      JBUniMini.ExampleRepoEntryPoint,
      UserAddressDataService.DataServiceEntryPoint,
      UserDataService.DataServiceEntryPoint,
      com.dorriza.user.ui.fragment.edit.EditUserUploadEvent.AuthorRepoEntryPoint,
      App_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      GeneratedComponent {
  }

  /**
   * Sits between the application and activity components and outlives an activity's configuration
   * changes. Its lifecycle entry point lets the retained-component manager clear it once the
   * activity finishes for good. It creates ActivityC through ActivityComponentBuilderEntryPoint
   * and is the parent of ViewModelC, so view models keep their bindings across rotation while
   * activity-scoped objects are rebuilt.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
  }

  /**
   * One per activity instance, rebuilt when the activity is recreated. Each injector interface is
   * what an entry-point activity's Hilt base casts this component to before injecting, so an
   * activity dropped from the list fails with ClassCastException when it injects. UpgradleDialog
   * sits here rather than in FragmentC, so it injects from the activity component.
   * FragmentComponentBuilderEntryPoint is how FragmentComponentManager creates FragmentC under
   * this component. ActivityEntryPoint supplies the activity's default view-model factories.
   */
  public abstract static class ActivityC implements BaseSearchActivity_GeneratedInjector,
      UpgradleDialog_GeneratedInjector,
      BaseLaunchActivity_GeneratedInjector,
      BaseMainActivity_GeneratedInjector,
      SearchActivity_GeneratedInjector,
      ContentActivity_GeneratedInjector,
      LaunchActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      ForgetActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      GeneratedComponent {
  }

  /**
   * One per fragment instance; fragments, dialogs and cells injected from fragment scope are
   * listed here. For example, Hilt_EditRoleInfoFragment.inject casts generatedComponent() to
   * EditRoleInfoFragment_GeneratedInjector, which this class implements; without that line the
   * cast throws ClassCastException on attach. LoginFragment, SysListFragment, TworkFragment and
   * ProtocolDialog exist in more than one package, so all but one of each are fully qualified.
   * FragmentEntryPoint gives getDefaultViewModelProviderFactory its Hilt-aware factory.
   */
  public abstract static class FragmentC implements BannerAndModuleCell_GeneratedInjector,
      AppQrCodeFragment_GeneratedInjector,
      AppCityFragment_GeneratedInjector,
      InviteModeFragment_GeneratedInjector,
      FAQFragment_GeneratedInjector,
      AppSettingFragment_GeneratedInjector,
      SysListFragment_GeneratedInjector,
      SysSettingFragment_GeneratedInjector,
      BaseWebFragment_GeneratedInjector,
      CtColumnOtherCell_GeneratedInjector,
      CtTopicCell_GeneratedInjector,
      UserInfoCell_GeneratedInjector,
      CtReplyDialog_GeneratedInjector,
      CtCategoryListFragment_GeneratedInjector,
      CtCommentListFragment_GeneratedInjector,
      CtArticleFragment_GeneratedInjector,
      CtImageTextFragment_GeneratedInjector,
      CtListPageFragment_GeneratedInjector,
      CtPageFragment_GeneratedInjector,
      CtLongVideoFragment_GeneratedInjector,
      CtShortVideoItemFragment_GeneratedInjector,
      CtShortVideoStreamFragment_GeneratedInjector,
      CtViewFragment_GeneratedInjector,
      ContentFollowListFragment_GeneratedInjector,
      CtActionMsgListFragment_GeneratedInjector,
      CtPublishAtUserFragment_GeneratedInjector,
      CtPublishPictureFragment_GeneratedInjector,
      CtPublishVideoFragment_GeneratedInjector,
      CtTopicFragment_GeneratedInjector,
      CtTopicListFragment_GeneratedInjector,
      CtUserInfoFragment_GeneratedInjector,
      CtUserListFragment_GeneratedInjector,
      ImServiceCell_GeneratedInjector,
      ImChatFragment_GeneratedInjector,
      ImNoticeFragment_GeneratedInjector,
      PushSettingFragment_GeneratedInjector,
      ImServerFragment_GeneratedInjector,
      ImSessionListFragment_GeneratedInjector,
      ChangeFragment_GeneratedInjector,
      RoleCategoryFragment_GeneratedInjector,
      RoleCreateRoleFragment_GeneratedInjector,
      SelectRoleTypeFragment_GeneratedInjector,
      RoleHomeFragment_GeneratedInjector,
      JoinRoleFragment_GeneratedInjector,
      JoinCodeFragment_GeneratedInjector,
      JoinModeFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector,
      RoleSelectFragment_GeneratedInjector,
      BTworkPageFragment_GeneratedInjector,
      TwPlanPageFragment_GeneratedInjector,
      TworkFragment_GeneratedInjector,
      TworkPageFragment_GeneratedInjector,
      ActionDialog_GeneratedInjector,
      SelectListDialog_GeneratedInjector,
      ProtocolDialog_GeneratedInjector,
      UserBlockFragment_GeneratedInjector,
      com.dorriza.user.ui.fragment.login.LoginFragment_GeneratedInjector,
      UserQrLoginFragment_GeneratedInjector,
      CityFragment_GeneratedInjector,
      FeedbackFragment_GeneratedInjector,
      SettingFragment_GeneratedInjector,
      com.talberia.user.app.ui.SysListFragment_GeneratedInjector,
      WebFragment_GeneratedInjector,
      ChatFragment_GeneratedInjector,
      MessageFragment_GeneratedInjector,
      NotificationSettingFragment_GeneratedInjector,
      ServerListFragment_GeneratedInjector,
      SessionListFragment_GeneratedInjector,
      TwPlanListFragment_GeneratedInjector,
      com.talberia.user.twork.ui.twork.TworkFragment_GeneratedInjector,
      ReportDialog_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      MineFragment_GeneratedInjector,
      EditUserInfoFragment_GeneratedInjector,
      EditRoleInfoFragment_GeneratedInjector,
      AccountLoginFragment_GeneratedInjector,
      com.talberia.user.user.ui.login.main.LoginFragment_GeneratedInjector,
      TokenLoginFragment_GeneratedInjector,
      ProblemDialog_GeneratedInjector,
      com.talberia.user.user.ui.protocol.ProtocolDialog_GeneratedInjector,
      CheckPhoneFragment_GeneratedInjector,
      ResetPwdFragment_GeneratedInjector,
      VerifyCodeFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      GeneratedComponent {
  }

  /**
   * Created for each Hilt view model under ActivityRetainedC. ViewModelFactoriesEntryPoint exposes
   * the view-model providers that HiltViewModelFactory looks a class up in, and any class without
   * a provider is left to the wrapped default factory.
   */
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
  }
}
