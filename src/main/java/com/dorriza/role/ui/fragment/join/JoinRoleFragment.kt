/*
 * Shows the user's pending role invitations as a selectable list, with a title header above it and
 * action buttons below it. The base class drives loading through loadData, which asks JoinModel
 * for the invitations, and onResume reloads them whenever the page is shown again. An empty result
 * or a load error opens the join-mode page, and this page closes when that page returns. Tapping a
 * row toggles its selection in place. The join button gives the adapter's items to
 * JoinModel.joinSelected and picks the next step from the callback's value.
 */
package com.dorriza.role.ui.fragment.join

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorriza.base.buildPagePath
import com.dorriza.base.ktx.closePage
import com.dorriza.base.ktx.colorOf
import com.dorriza.base.ktx.finishActivity
import com.dorriza.base.ktx.isLoggedIn
import com.dorriza.base.ktx.openRouteForResultFromFragmentDefaults
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ktx.stringOf
import com.dorriza.base.ktx.toPage
import com.dorriza.base.ktx.toast
import com.dorriza.base.model.api.Resource
import com.dorriza.role.R
import com.dorriza.role.databinding.RoleViewBigTitleBinding
import com.dorriza.role.databinding.RoleViewJoinRoleBinding
import com.dorriza.role.model.JoinRoleItem
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/role/role-user-join-page")
@AndroidEntryPoint
open class JoinRoleFragment : Hilt_JoinRoleFragment<JoinRoleItem>() {

    val viewModel: JoinModel by viewModels()

    override fun onLoadError(code: Int, message: String?) {
        super.onLoadError(code, message)
        openRouteForResultFromFragmentDefaults(
            "/role/role-join-mode-page".buildPagePath()
        ) {
            closePage()
        }
    }

    override fun onDataLoaded(data: List<JoinRoleItem>) {
        super.onDataLoaded(data)

        if (data.isEmpty()) {
            openRouteForResultFromFragmentDefaults(
                "/role/role-join-mode-page".buildPagePath()
            ) {
                closePage()
            }
        }
    }

    override fun getTitle(): String = ""

    override fun getItemViewType(position: Int, item: JoinRoleItem): Int {
        return R.layout.role_view_item_join
    }

    override fun bindItem(binding: ViewDataBinding, data: JoinRoleItem, position: Int) {
        super.bindItem(binding, data, position)
        binding.root.setThrottledClick {
            // The flag is stored on the item itself, so joinSelected later filters these same
            // adapter items. notifyItemChanged re-binds only this row.
            data.isSelect = !data.isSelect
            adapter?.notifyItemChanged(position)
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetches the list again on every resume, for example after coming back from the join-mode
        // page opened by the footer.
        reload()
    }

    override fun createBottomView(group: ViewGroup?): View {
        return DataBindingUtil.inflate<RoleViewJoinRoleBinding>(
            layoutInflater, R.layout.role_view_join_role, group, false
        ).apply {
            // addOtherRole and addRoleView are reached through safe calls, so the label and click
            // handler are skipped when either is null.
            addOtherRole?.addRoleView?.text = stringOf(R.string.role_add_other_role)
            joinRole.setThrottledClick {
                viewModel.joinSelected(adapter?.items) {

                    // null means no item was selected and no join request was sent.
                    if (it == null) {
                        toast(stringOf(R.string.role_join_tips))
                        return@joinSelected
                    }

                    // An empty array means the join request returned ERROR, so the page just
                    // closes.
                    if (it.isEmpty()) {
                        closePage()
                        return@joinSelected
                    }

                    // After a successful join, a user who is not logged in goes to the role-select
                    // page in a new task that clears the current one, and this activity finishes.
                    // A logged-in user only closes the page.
                    if (!requireContext().isLoggedIn()) {
                        this@JoinRoleFragment.toPage(
                            "/role/role-select-page".buildPagePath(),
                            extras = {
                                // Open the page in a fresh task, clearing the current one
                                withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            }
                        )
                        finishActivity()
                        return@joinSelected
                    }

                    closePage()
                }
            }
            addOtherRole?.addRoleView?.setThrottledClick {
                this@JoinRoleFragment.toPage(
                    "/role/role-join-mode-page".buildPagePath()
                )
            }
        }.root
    }

    override fun initContent(parent: ViewGroup, bundle: Bundle?) {
        super.initContent(parent, bundle)
        parent.setBackgroundColor(colorOf(R.color.backgroundSub))
        // Turns off the overscroll glow on the invitation list.
        binding.list.overScrollMode = View.OVER_SCROLL_NEVER
    }

    override fun createTopView(group: ViewGroup?): View {
        return DataBindingUtil.inflate<RoleViewBigTitleBinding>(
            layoutInflater, R.layout.role_view_big_title, group, false
        ).apply {
            titleView.text = stringOf(R.string.role_join_role_title)
        }.root
    }

    override suspend fun loadData(): Resource<List<JoinRoleItem>> {
        return viewModel.getInviteds()
    }
}
