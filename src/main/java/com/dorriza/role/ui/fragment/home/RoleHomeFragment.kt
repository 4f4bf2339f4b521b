/*
 * Shows the user's roles in a vertical list and switches the active role when a row is tapped,
 * with buttons that open routed pages to create a role, join one or edit user info. Every resume
 * reloads the role list and user info through HomeModel. Each loaded list is passed to
 * selectCreatedRole, whose callback checks out the id it returns. A checkout goes through
 * RoleManager, and success refreshes user info and may open the drawer of a NavMainActivity host.
 */
package com.dorriza.role.ui.fragment.home

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorriza.base.buildPagePath
import com.dorriza.base.ktx.dataBinding
import com.dorriza.base.ktx.openRouteForResultFromFragmentDefaults
import com.dorriza.base.ktx.openRouteFromFragmentDefaults
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ui.adapter.simple.RecycleAdapter
import com.dorriza.base.ui.fragments.BaseFragment
import com.dorriza.role.R
import com.dorriza.role.components.RoleManager
import com.dorriza.role.databinding.RoleFragmentHomeBinding
import com.dorriza.role.databinding.RoleViewItemRoleBinding
import com.dorriza.role.model.RoleItem
import com.dorriza.ui.activity.NavMainActivity
import com.dorriza.ui.ktx.findFragmentView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@Route(path = "/role/role-home-page")
@AndroidEntryPoint
open class RoleHomeFragment : Hilt_RoleHomeFragment() {

    val binding: RoleFragmentHomeBinding? by dataBinding<RoleFragmentHomeBinding>(R.layout.role_fragment_home)

    private val homeModel: HomeModel by viewModels()

    @Inject
    lateinit var manager: RoleManager

    // Switches to the given role once the fragment is resumed, then refreshes the user info
    private fun checkout(id: Long, onDone: () -> Unit = {}) {
        lifecycleScope.launchWhenResumed {
            // The state is checked again inside the block, so RoleManager.checkOut is only called
            // while the fragment is resumed.
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                manager.checkOut(id) { success ->
                    if (success) {
                        onDone()
                        homeModel.requestInfo()
                    }
                    // Runs on both outcomes; the base implementation acts only on true.
                    onVisibilityChanged(success)

                }
            }
        }
    }

    private val adapter by lazy {
        object : RecycleAdapter<RoleItem>() {
            override fun getViewType(pos: Int, item: RoleItem?): Int {
                return R.layout.role_view_item_role
            }

            override fun bindItem(binding: ViewDataBinding, item: RoleItem?, pos: Int) {
                super.bindItem(binding, item, pos)
                // The cast holds because getViewType returns role_view_item_role for every
                // position.
                val dataBinding = binding as RoleViewItemRoleBinding
                 val root = dataBinding.root
                // A null item makes the click a no-op.
                root.setThrottledClick { item?.let { selectItem(it) } }
            }

        }
    }

    private val rolesView: RecyclerView? by findFragmentView(R.id.roles)
    private val createRoleView: View? by findFragmentView(R.id.create_role)
    private val joinRoleView: View? by findFragmentView(R.id.join_role)
    private val userInfoView: View? by findFragmentView(R.id.user_info)

    private fun setupClicks() {
        createRoleView?.setThrottledClick {
            openRouteForResultFromFragmentDefaults("/role/role-type-select-page".buildPagePath())
        }
        joinRoleView?.setThrottledClick {
            openRouteFromFragmentDefaults("/role/role-user-join-page".buildPagePath())
        }
        userInfoView?.setThrottledClick {
            openRouteFromFragmentDefaults("/role/edit-info-page".buildPagePath())
        }
    }

    private fun loadJoinList() {
        homeModel.loadJoinList { web, _ ->
            homeModel.selectCreatedRole(web) { info ->
                checkout(info)
            }

            // The list is replaced wholesale on each load, and the loader's second callback value
            // is ignored.
            adapter.items.clear()
            adapter.items.addAll(web)
            adapter.refresh()
        }
    }

    protected open fun onVisibilityChanged(visible: Boolean) {
        if (visible && requireActivity() is NavMainActivity) {
            (requireActivity() as NavMainActivity).openDrawer()
        }
    }

    private fun selectItem(item: RoleItem) {
        // Tapping the already selected role does nothing, which avoids a repeated checkout.
        if (item.isSelect) {
            return
        }
        checkout(item.sysUserId) {
            // Clearing every flag before setting one keeps at most one role marked as selected.
            adapter.items.forEach { r ->
                r.isSelect = false
            }
            item.isSelect = true
            adapter.refresh()
        }
    }

    private fun refresh() {
        loadJoinList()
        homeModel.requestInfo()
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume also reloads the list after returning from the create, join
        // or edit pages.
        refresh()
    }

    override fun initContent(parent: ViewGroup, savedInstanceState: Bundle?) {
        super.initContent(parent, savedInstanceState)
        rolesView?.run {
            layoutManager = LinearLayoutManager(requireContext()).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            // The label is needed because, inside run, a plain adapter would mean the
            // RecyclerView's own property.
            adapter = this@RoleHomeFragment.adapter
        }
        binding?.run {
            // The label selects the fragment's view model rather than the binding's homeModel
            // variable it is assigned to.
            homeModel = this@RoleHomeFragment.homeModel
        }
        setupClicks()
    }

}
