/*
 * Runs the account login page on top of a shared login base. It switches between two login modes
 * through viewModel.loginType, and the nav bar's right button and the heading follow the current
 * mode. It also links the protocol text and adds a help line under the submit button that opens
 * ProblemDialog. A login error runs the base handling and then shows the message as a toast. A
 * successful login runs the base handling and then returns result 17 and closes the page.
 */
package com.talberia.user.user.ui.login.main

import com.dorriza.base.ktx.colorOf
import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalvolix.exbar.statusBar
import com.dorriza.base.ktx.getAppModel2
import com.dorriza.base.ktx.getStringRes
import com.dorriza.base.ktx.isProdFlavor
import com.dorriza.ui.ktx.hideLoading
import com.dorriza.base.ktx.createDialog
import com.dorriza.base.ktx.observeInt
import com.dorriza.base.ktx.setLinkText
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ktx.showToast
import com.dorriza.base.ktx.finishWithResult
import com.dorriza.base.ktx.finishFragment
import com.dorriza.base.network.api.error.ApiError
import com.dorriza.base.utils.intDpToPixels
import com.dorriza.base.viewBinding.bindingAdapter.setBold
import com.dorriza.ui.ktx.findFragmentView
import com.talberia.user.user.R
import com.talberia.user.user.ui.problem.ProblemDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/user/account-login-page")
class AccountLoginFragment : Hilt_AccountLoginFragment() {

    /**
     * This view is looked up from the fragment's view, and every use goes through ?. so a layout
     * without R.id.title only skips the heading update.
     */
    val titleView: TextView? by findFragmentView(R.id.title)

    init {
        statusBar {
            statusBarColor = colorOf(R.color.background)

        }

    }

    /**
     * The nav bar title stays empty because the heading is shown in titleView.
     */
    override fun getTitle(): String? = ""
    override fun onLoginError(type: Int, error: ApiError) {
        super.onLoginError(type, error)
        showToast(error.message)
    }

    override fun onLoginSuccess(type: Int) {
        super.onLoginSuccess(type)
        // 17 is the result LoginFragment waits for from its login pages; the page then closes.
        finishWithResult(17)
        hideLoading()
        finishFragment()
    }

    override fun initContent(parent: ViewGroup, arguments: Bundle?) {
        super.initContent(parent, arguments)
        parent.setBackgroundResource(R.color.background)
        // Prefill a test account outside production builds
        if (!requireContext().getAppModel2().isProdFlavor()){
            viewModel.account.set("13800000000")
        }
        navBar.rightView.findViewById<TextView>(R.id.tvRightText).setTextColor(colorOf(R.color.defaultText))
        parent.findViewById<EditText>(R.id.user_password)?.run {
            setHint(R.string.user_hint_password)
        }
        // In mode 1 the right button offers code login and the heading reads password login. Any
        // other value, including 2, does the reverse, so the button always names the mode the user
        // is not in.
        viewModel.loginType.observeInt(this) {
            when (it) {
                1 -> {
                    navBar.setRightText(getStringRes(R.string.code_login))
                    titleView?.text = getStringRes(R.string.phone_prw_login)
                }
                else -> {
                    navBar.setRightText(getStringRes(R.string.phone_prw_login))
                    titleView?.text = getStringRes(R.string.user_login_title)
                }
            }
        }
        navBar.setBarColor(colorOf(R.color.background))
        navBar.rightView.run {
            // The width is set to wrap content so the right button fits whichever label it
            // currently shows.
            updateLayoutParams<ViewGroup.LayoutParams> {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        // Toggle between the two login modes
        navBar.rightView.setThrottledClick(0L) {
            viewModel.loginType.set(if (viewModel.loginType.get() == 1) 2 else 1)
        }

        parent.findViewById<TextView>(R.id.user_protocol)?.setTextColor(colorOf(R.color.primaryText))

        parent.findViewById<TextView>(R.id.user_protocol)?.setLinkText(
            getStringRes(R.string.protocol_login),
            colorOf(R.color.protocol_color),
            false,
            getStringRes(R.string.user_protocol) to "user_protocol",
            getStringRes(R.string.private_protocol) to "user_privacy_protocol"
        )
        // The help line is built in code. If user_login_layout is missing, the view is styled but
        // never added to the screen.
        val tv = TextView(context)
        parent.findViewById<ViewGroup>(R.id.user_login_layout)?.let { layout ->
            layout.addView(tv)
            // The cast relies on addView giving the view ConstraintLayout params, so
            // user_login_layout must be a ConstraintLayout. The constraints center the line under
            // the submit button with a 20 dp gap.
            tv.layoutParams = (tv.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToBottom = R.id.user_login_submit
                startToStart = R.id.user_login_submit
                endToEnd = R.id.user_login_submit
                topMargin = intDpToPixels(20)
            }
        }
        tv.setBold(true)
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_small))
        tv.text = getStringRes(R.string.help_text)
        tv.setTextColor(colorOf(R.color.protocol_color))
        // The dialog is shown through childFragmentManager, so it belongs to this fragment.
        tv.setThrottledClick {
            createDialog(ProblemDialog::class, null).showDialog(childFragmentManager)
        }

    }
}
