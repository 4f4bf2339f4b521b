/*
 * Collects a new role's category and staff size, then submits it. It reads the role type from the
 * "type" argument into CreateRoleModel, which is also bound to the layout. The category and size
 * rows open picker screens for a result, and the picked values are written back into the same
 * model. After submit, the callback either restarts the app at the role select page when the user
 * is not logged in, or reports RESULT_OK to the caller and closes.
 */
package com.dorriza.role.ui.fragment.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorriza.base.buildRoute
import com.dorriza.base.ktx.closeFragment
import com.dorriza.base.ktx.dataBinding
import com.dorriza.base.ktx.finishFragment
import com.dorriza.base.ktx.getFragmentString
import com.dorriza.base.ktx.isLoggedIn
import com.dorriza.base.ktx.openRouteForResultFromFragment
import com.dorriza.base.ktx.openRouteFromFragment
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.role.R
import com.dorriza.role.databinding.RoleFragmentCreateBinding
import com.dorriza.ui.ktx.findFragmentView
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/role/role-create-page")
@AndroidEntryPoint
class RoleCreateRoleFragment : Hilt_RoleCreateRoleFragment() {

    private val binding by dataBinding<RoleFragmentCreateBinding>(R.layout.role_fragment_create)

    private val viewModel:CreateRoleModel by viewModels()
    private val submitView by findFragmentView<View>(R.id.submit)
    private val categoryView by findFragmentView<View>(R.id.category)
    private val sizeView by findFragmentView<View>(R.id.size)

    override fun onReceiveArguments(extra:Bundle) {
        super.onReceiveArguments(extra)
        // A missing "type" argument becomes an empty string, so roleType is never null.
        viewModel.roleType = extra.getString("type") ?: ""
    }

    override fun initContent(parent:ViewGroup, bundle:Bundle?) {
        super.initContent(parent, bundle)
        // Binding the model lets the layout show extraField1 and extraField2 as the pickers fill
        // them; binding can be null, so this step may be skipped.
        binding?.model = viewModel
        categoryView?.setThrottledClick {
            openRouteForResultFromFragment("/role/role-category-page".buildRoute()){
                // The category is accepted only when the picker returns RESULT_OK with data: its
                // "code" becomes industryType and its "name" is shown through extraField1.
                if(it.resultCode==Activity.RESULT_OK&&it.data!=null){
                    viewModel.industryType = it.data?.getStringExtra("code") ?: ""
                    viewModel.extraField1.set(it.data?.getStringExtra("name") ?: "" )
                }
            }
        }
        sizeView?.setThrottledClick {
            openRouteForResultFromFragment("/app/sys-list-page?title=${getFragmentString(R.string.role_staff_size_text)}".buildRoute()){
                val intent = it.data
                // Here only the presence of returned data is checked, not the result code; a
                // missing "data" extra gives staffSize "" but sets extraField2 to null.
                if(intent!=null){
                    val data = intent.getStringExtra("data")
                    viewModel.staffSize = data ?: ""
                    viewModel.extraField2.set(data)
                }
            }
        }
        submitView?.setThrottledClick {
            // submit receives the clicked view and a callback that decides where to go next.
            viewModel.submit(it){
                //是否已登录
                if (!requireContext().isLoggedIn()){
                    openRouteFromFragment("/role/role-select-page".buildRoute(),){
                        // NEW_TASK with CLEAR_TASK drops the existing back stack, so the role
                        // select page becomes the only screen, and closeFragment then closes this
                        // one.
                        withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    }
                    closeFragment()
                } else {
                    // RESULT_OK on the host activity is what a caller that opened this route for a
                    // result, such as SelectRoleTypeFragment, checks for.
                    requireActivity().setResult(Activity.RESULT_OK)
                    finishFragment()
                }
            }
        }
    }

}
