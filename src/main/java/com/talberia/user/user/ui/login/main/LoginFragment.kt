/*
 * Runs a login screen that signs in by a passed token, WeChat, an account page or one-click
 * verification, with each path ending in a view model call or in onLoginSuccess. initContent wires
 * every path: routed pages report back through a result code, and the shared onLoginSuccess hands
 * navigation to launchHelper. WeChat sign-in from the button needs the agreed flag to be set, and
 * otherwise the protocol dialog opens. The static UMSingleLogin.onTokenResult callback is set in
 * initContent and cleared in onDestroy, so it lasts only as long as the fragment does.
 */
package com.talberia.user.user.ui.login.main

import android.os.Bundle
import android.view.ViewGroup
import com.jalvolix.exbar.navigationBar
import com.jalvolix.exbar.statusBar
import com.dorriza.base.buildPagePath
import com.dorriza.base.di.dataRequest.RequestHandler
import com.dorriza.base.ktx.colorOf
import com.dorriza.base.ktx.getAppMetaData
import com.dorriza.base.ktx.dataBinding
import com.dorriza.base.ktx.logError
import com.dorriza.base.ktx.createDialog
import com.dorriza.base.ktx.observeEvent
import com.dorriza.base.ktx.openRouteForResultFromFragmentDefaults
import com.dorriza.base.ktx.openRouteFromFragmentDefaults
import com.dorriza.base.ktx.setLinkText
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ktx.showToast
import com.dorriza.base.ktx.stringOf
import com.dorriza.base.network.api.error.ApiError
import com.dorriza.user.model.ProtocolChooseState
import com.dorriza.user.model.UMengLoginFrom
import com.dorriza.user.ui.fragment.login.LoginLaunchHelper
import com.dorriza.umengverify.login.UMSingleLogin
import com.dorriza.wechat.WeChat
import com.dorriza.wechat.login.WxAuthHandler
import com.talberia.user.user.R
import com.talberia.user.user.databinding.ActivityLoginHomeBinding
import com.talberia.user.user.ui.protocol.ProtocolDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment() {
    /**
     * Must be assigned before initContent reads it, or the lateinit access throws; an empty value
     * skips the token-login page.
     */
    lateinit var token: String

    lateinit var requestHandler: RequestHandler

    /**
     * The lazy delegate delays reading viewModel until a login succeeds or arguments arrive.
     */
    private val launchHelper: LoginLaunchHelper by lazy { LoginLaunchHelper(viewModel) }
    private val binding by dataBinding<ActivityLoginHomeBinding>(R.layout.activity_login_home)

    init {
        statusBar {
            suppress()
            setBarColor(colorOf(R.color.backgroundSub))
        }
    }

    private val naviBar by navigationBar {
        suppress()
    }

    /**
     * Only errCode 0 leads to a login call, and other codes are dropped silently; a null code is
     * sent to the view model as an empty string.
     */
    private val wxAuthHandler: WxAuthHandler by lazy {
        WeChat.createAuthHandlerForFragment(this) {
            if (it.errCode == 0) {
                viewModel.loginWithWechat(it.code ?: "")
            }
        }
    }

    override fun onLoginError(code: Int, apiError: ApiError) {
        super.onLoginError(code, apiError)
        // The super call runs first, then the error message is shown as a toast.
        showToast(apiError.message)
    }

    override fun onLoginSuccess(code: Int) {
        super.onLoginSuccess(code)
        // launchHelper picks the destination, and "/project/main" opens only through its fallback
        // lambda.
        launchHelper.launchOrFallback(this) {
            openRouteFromFragmentDefaults("/project/main")
        }
    }

    override fun createDefaultProtocolState(): ProtocolChooseState {
        return ProtocolChooseState(R.drawable.ic_select, unSelectIconColor = R.color.colorPrimary)
    }

    override fun initContent(parent: ViewGroup, savedInstanceState: Bundle?) {
        super.initContent(parent, savedInstanceState)
        // The bottom padding is set to the navigation bar height so the protocol text stays above
        // the bar, while the other three sides keep their current values.
        binding.protocolGroup.setPadding(
            binding.protocolGroup.paddingLeft,
            binding.protocolGroup.paddingTop,
            binding.protocolGroup.paddingRight,
            naviBar.height
        )
        // Each pair maps a shown link text to a key, "user_protocol" or "user_privacy_protocol".
        binding.userProtocol.setLinkText(
            stringOf(R.string.protocol_login),
            colorOf(R.color.protocol_color),
            false,
            stringOf(R.string.user_protocol) to "user_protocol",
            stringOf(R.string.private_protocol) to "user_privacy_protocol"
        )

        if (token.isNotEmpty()) {
            toTokenLoginPage("/user/token-login-page".buildPagePath()) { result ->
                // 17 is the result code the login pages return on success
                if (result.resultCode == 17) {
                    // The view model state is reset to 0 before success is reported with code 16.
                    viewModel.state = 0
                    onLoginSuccess(16)
                }
            }
        }

        binding.wechatLogin.setThrottledClick {
            // The check compares against false, so a null agreed value still goes on to WeChat
            // auth.
            if (viewModel.agreed.value == false) {
                createDialog(ProtocolDialog::class, null).showDialog(childFragmentManager)
            } else {
                wxAuthHandler.auth()
            }
        }

        binding.phoneLogin.setThrottledClick {
            openRouteForResultFromFragmentDefaults(
                "/user/account-login-page".buildPagePath()
            ) { result ->
                if (result.resultCode == 17) {
                    // The account page reports success with code 1.
                    onLoginSuccess(1)
                    logError("login password success")
                }
            }
        }

        // One-click login: the token the verify service answers (code 600000) signs in.
        UMSingleLogin.onTokenResult = { (tokenRet, verifyId) ->
            if (tokenRet?.code == "600000") {
                // A missing metadata key gives an empty app key instead of failing.
                val appKey = requireContext().getAppMetaData().getString("umengAppKey") ?: ""
                viewModel.umengLogin(UMengLoginFrom(appKey, tokenRet.token ?: "", verifyId))
            }
        }

        // Any activity event whose bundle has "wechat" set to true starts WeChat auth.
        requireActivity().observeEvent {
            if (it.getBoolean("wechat")) {
                wxAuthHandler.auth()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the static callback stops a destroyed fragment from getting tokens and calling
        // requireContext.
        UMSingleLogin.onTokenResult = null
    }

    override fun onReceiveArguments(extra: Bundle) {
        super.onReceiveArguments(extra)
        // Incoming extras go to launchHelper so it can restore the redirect used after login.
        launchHelper.restoreRedirect(extra)
    }

}
