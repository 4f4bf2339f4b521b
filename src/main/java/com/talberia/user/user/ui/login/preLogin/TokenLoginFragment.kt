/*
 * Shows a token login screen for a user already known before login, reachable through the router
 * path on the class. On lazy load it sets the inherited view model's login type. On success it
 * sets a result and closes; on failure it shows the error message in a toast. initContent builds
 * the view: it adds a gallery background, binds the user and makes the "other" entry close the
 * screen. It also moves the protocol row above the navigation bar and turns its text into links.
 */
package com.talberia.user.user.ui.login.preLogin

import android.os.Bundle
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalvolix.exbar.bar.Bar
import com.jalvolix.exbar.navigationBar
import com.jalvolix.exbar.statusBar
import com.dorriza.base.ktx.colorOf
import com.dorriza.base.ktx.finishFragment
import com.dorriza.base.ktx.finishWithResult
import com.dorriza.base.ktx.dataBinding
import com.dorriza.base.ktx.setLinkText
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ktx.showToast
import com.dorriza.base.ktx.stringOf
import com.dorriza.base.network.api.error.ApiError
import com.dorriza.user.model.PreLoginUser
import com.dorriza.user.model.ProtocolChooseState
import com.talberia.user.user.R
import com.talberia.user.user.componments.LoginGalley
import com.talberia.user.user.databinding.ActivityPreLoginBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * token登录
 */
@AndroidEntryPoint
@Route(path = "/user/token-login-page")
class TokenLoginFragment : Hilt_TokenLoginFragment() {
    /**
     * The binding is built from activity_pre_login and used throughout initContent.
     */
    val binding by dataBinding<ActivityPreLoginBinding>(R.layout.activity_pre_login)
    /**
     * Colors the status bar with the screen's background color so the top of the screen looks
     * continuous.
     */
    val statusBar: Bar by statusBar {
        suppress()
        setBarColor(colorOf(R.color.background))
    }
    val naviBar by navigationBar {
        suppress()
    }
    /**
     * This must be assigned before initContent runs, because initContent reads preLoginUser.user;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var preLoginUser: PreLoginUser

    override fun onLazyLoad() {
        super.onLazyLoad()
        // Runs after the base class's lazy load, so 16 replaces any login type the base class set.
        viewModel.loginType.set(16)
    }

    override fun onLoginError(type: Int, apiError: ApiError) {
        super.onLoginError(type, apiError)
        showToast(apiError.message)
    }

    override fun onLoginSuccess(type: Int) {
        super.onLoginSuccess(type)
        // The result 17 is set before finishFragment closes the screen.
        finishWithResult(17)
        finishFragment()
    }

    override fun createDefaultProtocolState(): ProtocolChooseState {
        // Unselected protocol checkbox uses ic_select tinted with colorPrimary.
        return ProtocolChooseState(R.drawable.ic_select, unSelectIconColor = R.color.colorPrimary)
    }

    override fun initContent(parent: ViewGroup, saveInstanceState: Bundle?) {
        super.initContent(parent, saveInstanceState)
        // The gallery is created from requireContext(), so this must run while the fragment is
        // attached.
        binding.backgroundLayout.addView(LoginGalley(requireContext()))
        binding.user = preLoginUser.user
        // The "other" entry closes this screen without setting a result.
        binding.other.setThrottledClick {
            finishFragment()
        }
        // lift the protocol row above the navigation bar
        binding.protocol.layoutParams = (binding.protocol.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Adds the navigation bar's height to the margin already set in the layout, so the
            // protocol row clears the bar instead of sitting under it.
            bottomMargin += naviBar.height
        }
        // The two pairs map each displayed protocol name to the key "user_protocol" or
        // "user_privacy_protocol".
        binding.userProtocol.setLinkText(
            stringOf(R.string.protocol_login),
            colorOf(R.color.protocol_color),
            false,
            stringOf(R.string.user_protocol) to "user_protocol",
            stringOf(R.string.private_protocol) to "user_privacy_protocol"
        )
    }
}
