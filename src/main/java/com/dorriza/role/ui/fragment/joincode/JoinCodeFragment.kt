/*
 * Shows the page for joining a team by invite code. Its layout gets JoinCodeModel, which holds the
 * typed code. Tapping next asks the model to join and closes the page only once the join succeeds.
 * A clickable phrase in the hint text starts a scan instead.
 */
package com.dorriza.role.ui.fragment.joincode

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorriza.base.ktx.appendText
import com.dorriza.base.ktx.closePage
import com.dorriza.base.ktx.dataBinding
import com.dorriza.base.ktx.getStringRes
import com.dorriza.base.ktx.onThrottledClick
import com.dorriza.base.ktx.setClickableSpan
import com.dorriza.base.power.picture.scanWithPermission
import com.dorriza.role.R
import com.dorriza.role.databinding.RoleFragmentJoinWithInviteCodeBinding
import com.dorriza.ui.ktx.findFragmentView
import dagger.hilt.android.AndroidEntryPoint

//输入邀请码
@Route(path = "/role/role-with-code-page")
@AndroidEntryPoint
class JoinCodeFragment : Hilt_JoinCodeFragment() {
    override fun getTitle(): String = ""
    val viewModel by viewModels<JoinCodeModel>()
    private val binding by dataBinding<RoleFragmentJoinWithInviteCodeBinding>(R.layout.role_fragment_join_with_invite_code)

    private val nextButton by findFragmentView<View>(R.id.next)
    private val scanButton by findFragmentView<TextView>(R.id.scan)


    /**
     * Built lazily, once per fragment. It is the invite text followed by a scan phrase whose click
     * span calls scanWithPermission, so scanning does not need its own button.
     */
    private val scanTextContent by lazy {
        getStringRes(R.string.role_join_with_invite_text).appendText(
            getStringRes(R.string.role_join_scan_text).setClickableSpan {
                scanWithPermission()
            }
        )
    }

    override fun onCreateContentView(parent: ViewGroup, bundle: Bundle?) {
        super.onCreateContentView(parent, bundle)
        // Giving the layout the model lets the input read and write the model's inviteCode, which
        // join reads later.
        binding?.joinCodeModel = viewModel
        // Without LinkMovementMethod the TextView does not pass taps to the clickable span, and
        // tapping the scan phrase would do nothing.
        scanButton?.movementMethod = LinkMovementMethod.getInstance()
        scanButton?.text = scanTextContent
        nextButton?.onThrottledClick {
            // closePage is the success callback, so a blank or refused code leaves the page open
            // with a toast.
            viewModel.join { closePage() }
        }


    }
}
