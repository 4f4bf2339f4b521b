/*
 * Shows a list of role types that CreateRoleModel loads and reloads it on every resume. Tapping an
 * item opens the create page for a result, passing the item's key as "type". The screen then
 * closes whatever the outcome, and passes RESULT_OK on to its own caller only when the create page
 * returned it. A big-title header and a footer link to the join page surround the list.
 */
package com.dorriza.role.ui.fragment.create

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorriza.base.buildRoute
import com.dorriza.base.ktx.finishFragment
import com.dorriza.base.ktx.getFragmentColor
import com.dorriza.base.ktx.getFragmentString
import com.dorriza.base.ktx.openRouteForResultFromFragment
import com.dorriza.base.ktx.openRouteFromFragment
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.role.R
import com.dorriza.role.components.RoleManager
import com.dorriza.role.databinding.RoleViewAddOtherRoleBinding
import com.dorriza.role.databinding.RoleViewBigTitleBinding
import com.dorriza.role.model.RoleType
import com.dorriza.base.model.api.Resource
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@Route(path = "/role/role-type-select-page")
@AndroidEntryPoint
class SelectRoleTypeFragment : Hilt_SelectRoleTypeFragment<RoleType>() {
    @Inject
    lateinit var roleManager: RoleManager

    private val viewModel:CreateRoleModel by viewModels()

    override fun onResume() {
        super.onResume()
        // Reloading in onResume covers the first display and refreshes the list each time the user
        // returns from another screen.
        reload()
    }

    override suspend fun loadData(): Resource<List<RoleType>> {
        // The Resource from the view model is passed back unchanged, so its success or error state
        // reaches the list base class as is.
        return viewModel.getRoleTypes()
    }

    override fun bindItem(binding: ViewDataBinding, data: RoleType, position: Int) {
        super.bindItem(binding, data, position)
        binding.root.setThrottledClick {
            openRouteForResultFromFragment("/role/role-create-page?type=${data.key}".buildRoute()){
                // Passing RESULT_OK up lets this screen's caller know a role was created;
                // finishFragment runs for any result code, so backing out of the create page also
                // closes this list.
                if(it.resultCode==Activity.RESULT_OK){
                    requireActivity().setResult(Activity.RESULT_OK)
                }
                finishFragment()
            }
        }
    }

    override fun getItemViewType(position: Int, data: RoleType): Int {
        // Every item uses the same layout, whatever its position or data.
        return R.layout.role_view_item_type
    }

    override fun initContent(parent:ViewGroup, bundle:Bundle?) {
        super.initContent(parent, bundle)
        parent.setBackgroundColor(getFragmentColor(R.color.backgroundSub))
    }
    override fun getTitle():String {
        // An empty title is returned; the visible heading comes from the header built in
        // createTopView.
        return ""
    }

    override fun createTopView(parent:ViewGroup?):View {
        // attachToRoot is false, so the header comes back unattached and parent only supplies its
        // layout params.
        val header = DataBindingUtil.inflate<RoleViewBigTitleBinding>(layoutInflater, R.layout.role_view_big_title, parent,false)
        header.titleView.text = getFragmentString(R.string.role_select_role_type_title)
        return header.root
    }

    override fun createBottomView(parent:ViewGroup?):View? {
        val addView = DataBindingUtil.inflate<RoleViewAddOtherRoleBinding>(layoutInflater, R.layout.role_view_add_other_role, parent,false)
        addView.addRoleView.setThrottledClick {
            // The join page is opened without waiting for a result, so this list stays open behind
            // it.
            openRouteFromFragment("/role/role-user-join-page".buildRoute())
        }
        return addView.root
    }

}
