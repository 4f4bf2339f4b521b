/*
 * Offers two ways to join: scanning, or opening the invite-code page.
 */
package com.dorriza.role.ui.fragment.joinmode

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorriza.base.buildPagePath
import com.dorriza.base.ktx.dataBinding
import com.dorriza.base.ktx.onThrottledClick
import com.dorriza.base.ktx.openRouteFromFragmentDefaults
import com.dorriza.base.power.picture.scanWithPermission
import com.dorriza.role.R
import com.dorriza.role.databinding.RoleFragmentJoinModeBinding
import com.dorriza.ui.ktx.findFragmentView
import dagger.hilt.android.AndroidEntryPoint

//选择加入方式
@Route(path = "/role/role-join-mode-page")
@AndroidEntryPoint
class JoinModeFragment : Hilt_JoinModeFragment() {
    override fun getTitle(): String = ""
    val viewModel=viewModels<JoinModeModel>()


    private val binding by dataBinding<RoleFragmentJoinModeBinding>(R.layout.role_fragment_join_mode)



    private val inviteCodeButton by findFragmentView<View>(R.id.joinWithInviteCode)
    private val scanButton by findFragmentView<View>(R.id.scan)

    override fun onCreateContentView(parent: ViewGroup, bundle: Bundle?) {
        super.onCreateContentView(parent, bundle)
        // The OK result is set as soon as the page is built, before the user chooses a way. The
        // caller sees OK even if the user just backs out.
        requireActivity().setResult(Activity.RESULT_OK)

        scanButton?.onThrottledClick {
            scanWithPermission()
        }
        inviteCodeButton?.onThrottledClick {
            // This path matches the @Route of JoinCodeFragment, so it opens the invite-code entry
            // page.
            openRouteFromFragmentDefaults("/role/role-with-code-page".buildPagePath())
        }

    }

}
