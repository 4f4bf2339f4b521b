/*
 * Shows a paged list of users fetched page by page from CtUserListModel, rendered with two item
 * types. Tapping a row either opens that user's page or, in the at-user scene, returns the chosen
 * user as the fragment result and closes. Follow taps go through FollowModel, with the row
 * position kept in followModel.extra so the success observer can refresh and reload that row.
 * Route arguments and event-bus bundles both pass through listModel.applyArguments.
 */
package com.dorriza.content.ui.fragment.user


import com.dorriza.base.ktx.loadSingleData
import com.dorriza.base.ktx.refresh
import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.dorriza.base.buildPagePath
import com.dorriza.base.ktx.close
import com.dorriza.base.ktx.openRouteFromFragment
import com.dorriza.base.ktx.registerEventBus
import com.dorriza.base.ktx.setFragmentResult
import com.dorriza.base.model.api.observeResource
import com.dorriza.base.model.api.page.PageResult
import com.dorriza.content.R
import com.dorriza.content.model.UserItemVO
import com.dorriza.content.model.enumType.UserListType
import com.dorriza.content.ui.item.CtAtUserItem
import com.dorriza.content.ui.item.CtUserItem
import com.dorriza.content.ui.viewModel.FollowModel
import com.dorriza.ui.fragment.page.PageItem
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Route(path = "/content/user-fans-list-page")
open class CtUserListFragment :
    Hilt_CtUserListFragment<UserItemVO>() {

    val listModel by viewModels<CtUserListModel>()

    val followModel by viewModels<FollowModel>()

    override fun onRequestData(
        page: Int,
        pageSize: Int
    ): Flow<PageResult<UserItemVO>> {
        // Only the page number is forwarded; the page size from the base class is not used here.
        return listModel.getList(page)
    }

    override val itemClasses: MutableList<KClass<out PageItem<UserItemVO>>> get() {
        return mutableListOf(CtUserItem::class, CtAtUserItem::class)
    }

    /**
     * 页面列表数据点击回调
     * @param view 视图
     * @param viewId 点击控件的id
     * @param position 点击行
     * @param data 相关数据
     */
    override fun onItemClick(view: View, viewId: Int, position: Int, data: UserItemVO?) {
        // Null rows return before the base handler runs.
        data ?: return
        super.onItemClick(view, viewId, position, data)
        if (viewId == R.id.content_root) {
            // The at-user scene turns the list into a picker, so the row is returned to the caller
            // instead of opening a profile.
            if (data.userListScene != UserListType.atUser) {
                openRouteFromFragment("${buildPagePath("/content/user-page")}?id=${data.id}")
            } else {

                val intent = Intent()
                intent.putExtra("user", data)
                setFragmentResult(Activity.RESULT_OK, intent)
                close()
            }
        } else if (viewId == R.id.content_follow) {
            // Stores the tapped position so the followResult observer can reload just this row
            // once the follow change succeeds.
            followModel.extra = position
            FollowModel.confirmAndChangeFollowStatus(
                followModel,
                childFragmentManager,
                data.followStatus,
                data.id
            )
        }
    }

    override fun onResume() {
        super.onResume()
        loadDataOnce()
    }

    override fun initContent(parent:ViewGroup,savedIntentBundle: Bundle?) {
        super.initContent(parent,savedIntentBundle)
        followModel.followResult.observeResource(this) {
            onSuccess {
                // A follow change refreshes the list, then reloads the stored position if extra
                // still holds an Int.
                refresh()
                (followModel.extra as? Int)?.let {
                    loadSingleData(it)
                }
            }

        }
        // New arguments from the event bus are always applied, but the list only refreshes when
        // the resulting keyword is non-empty; a null or empty keyword leaves the current rows
        // shown.
        registerEventBus {
            listModel.applyArguments(it)
            if (listModel.keyword?.isNotEmpty() == true) {
                refresh()
            }
        }
    }

    override fun onReceiveArguments(extra: Bundle) {
        super.onReceiveArguments(extra)
        listModel.applyArguments(extra)
    }
}
