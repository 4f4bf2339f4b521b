/*
 * Drives a login screen whose data lives in an activity-scoped view model: the account, code,
 * password, login type and protocol-agreed flag are read from the model, and views are reached
 * through find-view delegates cast by small getters. initContent binds the layout to the model,
 * then registers the protocol observer, the model observers and the click handlers. The observers
 * switch between the password and code sections, tint the submit button, and pass each login
 * result to the overridable success and error hooks with a type number: 1 password, 2 code, 4
 * WeChat, 8 for umengLoginResult, and 16 for the quick and jPush results. A state counter on the
 * model is set to 1 by toTokenLoginPage and moved on in onResume or when the protocol becomes
 * agreed; it decides when the single-login check runs.
 */
package com.dorriza.user.ui.fragment.login

import android.app.Activity
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.dorriza.base.ktx.createSmsCodeTimer
import com.dorriza.base.ktx.getColorRes
import com.dorriza.base.ktx.getStringRes
import com.dorriza.base.ktx.observeField
import com.dorriza.base.ktx.observeInt
import com.dorriza.base.ktx.openRouteForResultFromFragment
import com.dorriza.base.ktx.setLayoutRes
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ktx.showToast
import com.dorriza.base.ktx.toBundle
import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.observeResource
import com.dorriza.base.network.api.error.ApiError
import com.dorriza.base.network.api.error.ErrorCode
import com.dorriza.base.power.singlelogin.SingleLogin
import com.dorriza.base.utils.SmsCodeDownTimer
import com.dorriza.base.viewBinding.bindingAdapter.setInvisible
import com.dorriza.ui.delegate.FindViewDelegate
import com.dorriza.ui.ktx.bindFragment
import com.dorriza.ui.ktx.findFragmentView
import com.dorriza.user.BR
import com.dorriza.user.R
import com.dorriza.user.bindClearButton
import com.dorriza.user.bindPasswordToggle
import com.dorriza.user.model.ProtocolChooseState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** 登录基类：负责协议校验、登录触发、错误处理与 UI 绑定。 */
@Suppress("UNCHECKED_CAST")
@AndroidEntryPoint
open class LoginFragment : Hilt_LoginFragment() {
    /**
     * Filled by Hilt injection and read only in handlePendingLogin, which runs from onResume or
     * the agreed observer.
     */
    @Inject
    lateinit var singleLogin: SingleLogin

    /**
     * Scoped to the host activity, so every value set here is shared with other fragments of the
     * same activity and outlives this fragment's view.
     */
    protected val viewModel: LoginImplModel by activityViewModels()


    /**
     * Stays null until bindClickListeners creates it, so every use goes through a safe call.
     */
    private var smsTimer: SmsCodeDownTimer? = null

    init {
        setLayoutRes(R.layout.user_fragment_login)
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        // 默认使用验证码登录（类型 2）
        viewModel.loginType.set(2)
        // Because the model is shared, these defaults overwrite any type or code set earlier; the
        // countryCode observer then writes +86 into the country code view.
        viewModel.countryCode.set("+86")
    }

    /**
     * The receiver of the error lambda is handed on as the ApiError, so subclasses see the same
     * error object the resource carried.
     */
    private fun handleLoginResult(loginType: Int, result: Resource<Any>) {
        result.onSuccess { onLoginSuccess(loginType) }
        result.onError { onLoginError(loginType, this) }
    }

    /**
     * Empty by default; subclasses override these hooks to react, and every login path in this
     * class ends in one of them.
     */
    open fun onLoginSuccess(loginType: Int) {}

    open fun onLoginError(loginType: Int, apiError: ApiError) {}

    /**
     * 校验验证码或密码是否已填写
     */
    open fun validateCode(): Boolean {
        val loginType = viewModel.loginType.get()
        val value = viewModel.getInputValue()
        // Null and empty are both rejected. The hint depends on the type: type 2 asks for the
        // code, any other type asks for the password.
        if (value.isNullOrEmpty()) {
            if (loginType == 2) {
                showToast(getStringRes(R.string.user_hint_code))
            } else {
                showToast(getStringRes(R.string.user_hint_password))
            }
            return false
        }
        return true
    }

    /**
     * 校验手机号是否已填写
     */
    open fun validatePhone(): Boolean {
        val account = viewModel.account.get()
        if (account.isNullOrEmpty()) {
            showToast(getStringRes(R.string.user_hint_phone))
            return false
        }
        return true
    }

    /**
     * 校验协议是否已同意
     */
    open fun validateProtocol(): Boolean {
        // A null value counts as not agreed.
        if (viewModel.agreed.value == true) return true
        showToast(getStringRes(R.string.user_protocol_dialog_title))
        return false
    }

    /**
     * 绑定页面点击事件（登录、验证码、协议等）
     */
    private fun bindClickListeners() {
        // 登录按钮：快捷登录（类型 16）只校验协议；其它登录先校验手机号/验证码/协议
        getSubmitButton()?.setThrottledClick {
            if (viewModel.loginType.get() == 16) {
                if (validateProtocol()) viewModel.quickLogin()
                return@setThrottledClick
            }
            // The checks short-circuit left to right, so only one toast appears. For example, with
            // an empty phone and an empty code, only the phone hint shows.
            if (validatePhone() && validateCode() && validateProtocol()) {
                viewModel.login()
            }
        }
        // 密码显隐
        getPasswordEyeView()?.setOnClickListener {
            getPasswordEyeView()?.bindPasswordToggle(getPasswordInput())
        }
        // 国家区号点击（不做处理）
        getCountryCodeView()?.setThrottledClick {
        }
        // 协议选择框点击
        getProtocolIconView()?.setOnClickListener {
            // A null value is treated as agreed, so the first tap on an unset flag sets it to
            // false.
            viewModel.agreed.value = !(viewModel.agreed.value ?: true)
        }
        // 发送验证码
        getCodeSendButton()?.setThrottledClick {
            if (validatePhone()) {
                viewModel.sendSms()
            }
        }

        // The timer is attached to the send button under the key "login". The smsLoginResult
        // observer starts it once an SMS is sent successfully, and onDestroy resets it.
        smsTimer = getCodeSendButton()?.createSmsCodeTimer("login", getCodeSendButton()?.background != null)

        // 清空手机号输入
        getClearAccountView().bindClearButton(getAccountInput())
    }

    /**
     * Each getter casts its delegate's value to the expected widget type. A view of another type
     * in the layout makes the cast throw.
     */
    private fun getAccountInput(): EditText? {
        return accountInput.value as EditText?
    }

    private fun getClearAccountView(): View? {
        return clearAccountView.value as View?
    }

    private fun getCodeGroup(): View? {
        return codeGroup.value as View?
    }

    private fun getCodeSendButton(): TextView? {
        return codeSendButton.value as TextView?
    }

    private fun getCodeInput(): EditText? {
        return codeInput.value as EditText?
    }

    protected fun getCountryCodeView(): TextView? {
        return countryCodeView.value as TextView?
    }

    private fun getLoginLayout(): ViewGroup? {
        return loginLayout.value as ViewGroup?
    }

    private fun getSubmitButton(): View? {
        return submitButton.value as View?
    }

    /**
     * Each delegate is keyed by a view id in the layout set in init. The getters read them only
     * after initContent has run.
     */
    private val submitButton: FindViewDelegate<View> = findFragmentView(R.id.user_login_submit)
    private val countryCodeView: FindViewDelegate<View> = findFragmentView(R.id.user_country_code)
    private val accountInput: FindViewDelegate<View> = findFragmentView(R.id.user_account)
    private val clearAccountView: FindViewDelegate<View> = findFragmentView(R.id.user_clear_account)
    private val passwordInput: FindViewDelegate<View> = findFragmentView(R.id.user_password)
    private val passwordEyeView: FindViewDelegate<View> = findFragmentView(R.id.user_password_eye)
    private val passwordGroup: FindViewDelegate<View> = findFragmentView(R.id.user_password_group)
    private val codeInput: FindViewDelegate<View> = findFragmentView(R.id.user_code)
    private val codeSendButton: FindViewDelegate<View> = findFragmentView(R.id.user_code_send)
    private val codeGroup: FindViewDelegate<View> = findFragmentView(R.id.user_code_group)
    private val protocolTextView: FindViewDelegate<View> = findFragmentView(R.id.user_protocol)
    private val protocolIconView: FindViewDelegate<View> = findFragmentView(R.id.user_protocol_choose)

    init {
        // 协议区域的查找委托，结果不单独保存
        findFragmentView<View>(R.id.user_protocol_group)
    }

    private val loginLayout: FindViewDelegate<View> = findFragmentView(R.id.user_login_layout)

    /**
     * Called on every change of the agreed flag, so an override decides the selected icon, the
     * unselected icon and the unselected tint each time.
     */
    open fun createDefaultProtocolState(): ProtocolChooseState = ProtocolChooseState()

    private fun getPasswordEyeView(): ImageView? {
        return passwordEyeView.value as ImageView?
    }

    private fun getPasswordGroup(): View? {
        return passwordGroup.value as View?
    }

    private fun getPasswordInput(): EditText? {
        return passwordInput.value as EditText?
    }

    private fun getProtocolIconView(): ImageView? {
        return protocolIconView.value as ImageView?
    }

    private fun getProtocolTextView(): TextView? {
        return protocolTextView.value as TextView?
    }

    /**
     * 状态 -1 时标记为待登录（1）；状态 1 时拉起单点登录并复位为 0
     */
    private fun handlePendingLogin() {
        // For example, a state of -1 becomes 1 on one resume; the next resume, or the protocol
        // becoming agreed, enforces single login and leaves 0. A state of 0 does nothing.
        if (viewModel.state == -1) {
            viewModel.state = 1
        } else if (viewModel.state == 1) {
            singleLogin.enforceSingleLogin(requireContext())
            viewModel.state = 0
        }
    }

    /**
     * 初始化页面内容（DataBinding + 绑定监听）
     */
    override fun initContent(parent: ViewGroup, bundle: Bundle?) {
        // The model is bound before the observers and click handlers are set, so they act on a
        // layout already tied to the shared model.
        super.initContent(parent, bundle)
        bindFragment(R.id.user_login_layout) {
            it.setVariable(BR.model, viewModel)
        }
        observeProtocolState()
        observeViewModel()
        bindClickListeners()
    }

    /**
     * 监听协议勾选状态，并切换选择框图标/颜色
     */
    private fun observeProtocolState() {
        viewModel.agreed.observe(this, Observer { checked ->
            val state = createDefaultProtocolState()
            if (checked) {
                getProtocolIconView()?.setImageResource(state.selectIcon)
                getProtocolIconView()?.imageTintList = null
            } else {
                getProtocolIconView()?.setImageResource(state.unSelectIcon)
                getProtocolIconView()?.imageTintList = ColorStateList.valueOf(
                    getColorRes(state.unSelectIconColor))
            }
            // The pending single login runs only once the box is ticked. This keeps the
            // enforcement behind protocol consent.
            if (checked && viewModel.state == 1) {
                handlePendingLogin()
            }
            // The enabled state is re-evaluated after every tick change, alongside the field
            // observers below.
            viewModel.refreshEnabled()
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any running countdown so it does not outlive the fragment.
        smsTimer?.reset()
    }

    override fun onResume() {
        super.onResume()
        loadDataOnce()
        // Runs on every resume, so coming back from the token page with state 1 enforces single
        // login at once.
        handlePendingLogin()
    }

    /**
     * 监听 ViewModel 数据变化并刷新 UI
     */
    private fun observeViewModel() {
        // True clears the tint; false applies the user_un_select colour to the submit button.
        viewModel.listener = {
            if (it) {
                getSubmitButton()?.backgroundTintList = null
            } else {
                getSubmitButton()?.backgroundTintList = ColorStateList.valueOf(
                    getColorRes(com.dorriza.user.R.color.user_un_select)
                )
            }
        }
        // Invoked once with false so the button starts greyed before any refresh.
        viewModel.listener?.invoke(false)
        viewModel.account.observeField(this) {
            // The clear button hides while the account is empty and shows as soon as text exists.
            getClearAccountView()?.setInvisible(it.isNullOrEmpty())
            viewModel.refreshEnabled()
        }

        viewModel.countryCode.observeField(this) {
            getCountryCodeView()?.text = it
        }

        viewModel.loginType.observeInt(this) {
            // Only type 1 shows the password section; every other type, including 2 and 16, shows
            // the code section.
            when (it) {
                // 类型 1：密码登录
                1 -> {
                    getPasswordGroup()?.visibility = View.VISIBLE
                    getCodeGroup()?.visibility = View.GONE
                }

                else -> {
                    getPasswordGroup()?.visibility = View.GONE
                    getCodeGroup()?.visibility = View.VISIBLE
                }
            }
        }

        viewModel.password.observeField(this) {
            viewModel.refreshEnabled()
        }

        viewModel.code.observeField(this) {
            viewModel.refreshEnabled()
        }

        viewModel.smsLoginResult.observeResource(this) {
            onSuccess {
                smsTimer?.startCountDown()
            }
        }

        viewModel.loginResult.observeResource(this) {
            // The type is read when the result arrives, so a type switched after submitting is the
            // one reported.
            handleLoginResult(viewModel.loginType.get(), this)
        }

        viewModel.jPushLogin.observeResource(this) {
            handleLoginResult(16, this)
        }

        viewModel.umengLoginResult.observeResource(this) {
            handleLoginResult(8, this)
        }

        // 微信登录（类型 4）：用户不存在时先跳转设置密码页
        viewModel.wechatLoginResult.observeResource(this) {
            onSuccess {
                onLoginSuccess(4)
            }
            // When the user does not exist, the set-password page opens with the WeChat user info.
            // RESULT_OK there counts as a type 4 success; any other result reports the original
            // error.
            onError { response ->
                if (error == ErrorCode.userNoExist) {
                    val wxInfo = response?.userInfo
                    openRouteForResultFromFragment(
                        "/user/set-pwd-page",
                        bundle = toBundle("wxUserInfo" to wxInfo)
                    ) {
                        if (it.resultCode == Activity.RESULT_OK) {
                            onLoginSuccess(4)
                        } else {
                            // this@onError refers to the outer error receiver, not the
                            // ActivityResult of the inner callback.
                            onLoginError(4, this@onError)
                        }
                    }
                } else {
                    onLoginError(4, this)
                }
            }
        }

        viewModel.quickLoginResult.observeResource(this) {
            handleLoginResult(16, this)
        }
    }

    override fun reportAllViews(views: List<View>) {
        // The cast lets this method append to the caller's list, so the caller must pass a mutable
        // list. The account and code inputs are added when present.
        val views = views as MutableList<View>
        getAccountInput()?.let { views.add(it) }
        getCodeInput()?.let { views.add(it) }
    }

    protected fun toTokenLoginPage(tokenLoginPage: String, body: (ActivityResult) -> Unit) {
        openRouteForResultFromFragment(tokenLoginPage) {
            // State 1 is set before the caller's body runs, so the next resume or protocol
            // agreement triggers the single-login enforcement in handlePendingLogin.
            viewModel.state = 1
            body(it)
        }
    }
}
