/*
 * Shows a user's profile as a routed cell: a header with the user's details and follow, fan and
 * like counts, above a list of tabs. Tabs come from the activity-scoped userModel, and
 * onModelReady fills each tab's arguments. onCreateContent requests the user, and its observer
 * refreshes the binding and counts, then stores user and userId on userModel. The click handlers
 * read that stored user, and a successful follow change requests the user again, which runs the
 * observer once more.
 */
package com.dorriza.content.ui.cell.userCell


import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import com.dorriza.base.buildRoute
import com.dorriza.base.ktx.dataBindingDelegate
import com.dorriza.base.ktx.inflateBinding
import com.dorriza.base.ktx.openRouteFromFragmentDefaults
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.model.api.observeResource
import com.dorriza.base.model.saveAllState
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.content.BR
import com.dorriza.content.R
import com.dorriza.content.databinding.ContentCellUserInfoBinding
import com.dorriza.content.databinding.ContentViewUserInfoBinding
import com.dorriza.content.model.Square
import com.dorriza.content.model.UserInfoTab
import com.dorriza.content.model.enumType.UserListType
import com.dorriza.content.ui.viewModel.FollowModel
import com.dorriza.content.utils.EditUtils
import com.dorriza.ui.ktx.findCellView
import com.dorriza.ui.ktx.onBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Route path that the router uses to create this cell.
 */
@Route(path = "/content/user-info-cell")
@AndroidEntryPoint
open class UserInfoCell : Hilt_UserInfoCell<UserInfoTab>() {

    init {
        // Registers the cell layout in init, so it is set before any view is built.
        dataBindingDelegate<ContentCellUserInfoBinding>(R.layout.content_cell_user_info)
    }

    /**
     * Shared across the activity, so the user and userId written below are visible to other
     * screens of that activity.
     */
    private val userModel: UserInfoModel by activityViewModels()
    private val followModel: FollowModel by viewModels()

    /**
     * Each lookup is nullable, so every use below goes through ?.let and silently skips a view the
     * layout lacks.
     */
    private val followView: View? by findCellView<View>(R.id.content_follow)
    private val editInfoView: View? by findCellView<View>(R.id.content_edit_info)
    private val followCountView: TextView? by findCellView<TextView>(R.id.content_follow_count)
    private val fansView: TextView? by findCellView<TextView>(R.id.content_fans)
    private val likeView: TextView? by findCellView<TextView>(R.id.content_like)
    private val tabDataView: View? by findCellView<View>(R.id.ui_tab_data)
    private val chatView: View? by findCellView<View>(R.id.content_chat)

    override fun createHeaderView(parent: ViewGroup): View =
        inflateBinding<ContentViewUserInfoBinding>(parent, R.layout.content_view_user_info).root

    /**
     * A null tab gives columnId 0 and userId 0; columnType "other" and roleId 1 are written for
     * every tab.
     */
    override fun onModelReady(tab: UserInfoTab?, bundle: Bundle) {
        bundle.putLong("columnId", tab?.id ?: 0L)
        bundle.putString("columnType", "other")
        bundle.putLong("userId", tab?.userId ?: 0L)
        bundle.putLong("roleId", 1L)
    }

    override fun getItems(): LiveData<List<UserInfoTab>> {
        return userModel.getTabs()
    }

    override fun onCreateContent(rootView: View, bundle: Bundle?) {
        super.onCreateContent(rootView, bundle)

        // The binding may be null, hence binding?. in the observer below.
        val binding = onBinding(R.id.content_user_detail) {
            // Only runs when selfFlag is true. Both this fetch and the userLiveData observer set
            // BR.user, so the one that finishes last is what the header shows.
            lifecycleScope.launchWhenCreated {
                if (!userModel.selfFlag.get()) {
                    return@launchWhenCreated
                }

                val response = userModel.getSelf()
                if (response.status == SUCCESS) {
                    setVariable(BR.user, response.data)
                }
            }

            // Binds the flag object itself rather than a snapshot of its value.
            setVariable(BR.isFollowing, userModel.selfFlag)
            // Sets type to 1 on Square before binding it, so the change stays on that object.
            setVariable(BR.followStyle, Square.apply { type = 1 })
        }
        // 请求用户信息
        userModel.reqUserInfo()
        // Null emissions are ignored. Each non-null user updates the binding and the three
        // counters, then becomes the current user.
        userModel.userLiveData.observe(this) { user ->
            if (null == user) {
                return@observe
            }

            binding?.setVariable(BR.user, user)

            // Passes references to the followStatus and followCount properties to saveAllState.
            user.saveAllState { arrayOf(it::followStatus, it::followCount) }
            // 关注量
            followCountView?.let { view ->
                EditUtils.setCountHeader(
                    view,
                    R.string.content_follow_text,
                    user.getCountStr(
                        context = view.context,
                        count = user.followCount
                    )
                )
            }

            // 获赞
            likeView?.let { view ->
                EditUtils.setCountHeader(
                    view,
                    R.string.content_like_text,
                    user.getCountStr(
                        context = view.context,
                        count = user.likeCount
                    )
                )
            }
            // 粉丝
            fansView?.let { view ->
                EditUtils.setCountHeader(
                    view,
                    R.string.content_fans_text,
                    user.getCountStr(
                        context = view.context,
                        count = user.fansCount
                    )
                )
            }
            // Click handlers and list routes read these, so until the first user arrives they see
            // no user.
            userModel.user = user
            userModel.userId = user.id
        }
        // After a successful follow change, requesting the user again lets the observer above
        // refresh followStatus and the counts.
        followModel.followResult.observeResource(this) {
            onSuccess {
                // 刷新
                userModel.reqUserInfo()
            }
        }

        // Clicks are wired only after the observers are registered.
        setupClicks()
    }

    /**
     * Open, so a subclass can replace the click wiring.
     */
    open fun setupClicks() {
        // 关注
        followView?.let {
            it.setThrottledClick {
                // A click does nothing until a user has been loaded; the user's current
                // followStatus is passed as targetStatus.
                userModel.user?.let { u ->
                    FollowModel.confirmAndChangeFollowStatus(
                        followModel = followModel,
                        fragmentManager = childFragmentManager,
                        targetStatus = u.followStatus,
                        userId = u.id
                    )
                }
            }
        }

        // 编辑用户信息
        editInfoView?.let {
            it.setThrottledClick {
                openRouteFromFragmentDefaults(this, "/user/user-edit-page".buildRoute())
            }
        }

        // 关注人列表
        followCountView?.let { it.setThrottledClick { showFollowList() } }

        // 粉丝列表
        fansView?.let { it.setThrottledClick { showFansList() } }

        // 发消息
        chatView?.let {
            it.setThrottledClick {
                // targetId is the stored userModel.userId; for id 42, the route ends with
                // "?targetId=42".
                openRouteFromFragmentDefaults(this,
                    "/message/chat-page".buildRoute() + "?targetId=${userModel.userId}")
            }
        }
    }

    /**
     * Same list page as showFollowList, which differs only in the type query value; userId is the
     * loaded user's id.
     */
    private fun showFansList() {
        val uri =
            "/content/user-fans-list-page".buildRoute() +
                    "?type=${UserListType.fans}&userId=${userModel.user?.id}"

        openRouteFromFragmentDefaults(this, uri)
    }

    private fun showFollowList() {
        val uri =
            "/content/user-fans-list-page".buildRoute() +
                    "?type=${UserListType.follow}&userId=${userModel.user?.id}"

        openRouteFromFragmentDefaults(this, uri)
    }

    /**
     * The base class handles the extras first, then they are forwarded to the shared userModel.
     */
    override fun onReceiveExtra(extra: Bundle) {
        super.onReceiveExtra(extra)
        userModel.onExtra(extra)
    }
}
