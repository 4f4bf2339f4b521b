/*
 * Runs a phone login screen by binding the activity-scoped LoginImplModel to the layout, mirroring
 * its observable fields into view state, and sending clicks back to it. Each change to the
 * account, code, password or protocol checkbox calls updateSubmitState, which reports through
 * buttonStateListener so the submit button's tint follows. Submit and send-code first run the open
 * validation hooks, which show a toast and return false on missing input, before calling login or
 * sendSms. A successful send starts the countdown timer built in click, and onDestroy resets it.
 */
package com.dorriza.role.ui.fragment.login

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.dorriza.base.ktx.createSmsCodeTimer
import com.dorriza.base.ktx.fragmentColor
import com.dorriza.base.ktx.fragmentString
import com.dorriza.base.ktx.observeField
import com.dorriza.base.ktx.observeInt
import com.dorriza.base.ktx.setFragmentLayout
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ktx.showFragmentToast
import com.dorriza.base.model.api.observeResource
import com.dorriza.base.power.singlelogin.SingleLogin
import com.dorriza.base.utils.SmsCodeDownTimer
import com.dorriza.base.viewBinding.bindingAdapter.setInvisible
import com.dorriza.role.BR
import com.dorriza.role.R
import com.dorriza.role.bindClearButton
import com.dorriza.role.bindPasswordToggle
import com.dorriza.role.model.ProtocolChooseState
import com.dorriza.ui.ktx.findFragmentView
import com.dorriza.ui.ktx.onBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 登录页面。
 */
@AndroidEntryPoint
open class LoginFragment : Hilt_LoginFragment() {
    init {
        // Runs at construction, so the layout id is set before any lifecycle callback.
        setFragmentLayout(R.layout.role_fragment_login)
        findFragmentView<View>(R.id.role_protocol)
        findFragmentView<View>(R.id.role_protocol_group)
        findFragmentView<View>(R.id.role_login_layout)
    }

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance.
     */
    private val viewModel by activityViewModels<LoginImplModel>()
    private val submitView by findFragmentView<View>(R.id.role_login_submit)
    private val countryCodeView by findFragmentView<TextView>(R.id.role_country_code)
    private val accountInput by findFragmentView<EditText>(R.id.role_account)
    private val clearAccountView by findFragmentView<View>(R.id.role_clear_account)
    private val passwordInput by findFragmentView<EditText>(R.id.role_password)
    private val passwordEyeView by findFragmentView<ImageView>(R.id.role_password_eye)
    private val passwordGroup by findFragmentView<View>(R.id.role_password_group)
    private val codeInput by findFragmentView<EditText>(R.id.role_code)
    private val codeSendView by findFragmentView<TextView>(R.id.role_code_send)
    private val codeGroup by findFragmentView<View>(R.id.role_code_group)
    private val protocolChooseView by findFragmentView<ImageView>(R.id.role_protocol_choose)

    /**
     * Assigned in click; stays null if there is no send-code view.
     */
    private var smsTimer: SmsCodeDownTimer? = null

    @Inject
    lateinit var singleLogin: SingleLogin

    override fun reportAllViews(views: List<View>) {
        views as MutableList<View>
        accountInput?.let { views.add(it) }
        codeInput?.let { views.add(it) }
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        // 2 is LOGIN_MODE_CODE, so the screen opens in code mode with "+86" as the country code.
        viewModel.loginMode.set(2)
        viewModel.countryCode.set("+86")
    }

    override fun onCreateContentView(
        parent: ViewGroup,
        savedInstanceState: Bundle?,
    ) {
        super.onCreateContentView(parent, savedInstanceState)
        // Binds the shared model to the layout variable loginModel so data-bound inputs write straight into
        // its fields.
        onBinding(R.id.role_login_layout) { setVariable(BR.loginModel, viewModel) }
        // Order matters: the binding comes first, then the observers, then the click handlers.
        observeProtocolState()
        observer()
        click()
    }

    private fun observeProtocolState() {
        viewModel.protocolChecked.observe(this) {
            updateProtocolIcon(it)
        }
    }

    private fun observer() {
        // A null tint shows the button's own background, and a disabled button is tinted
        // role_un_select.
        viewModel.buttonStateListener =
            { enabled ->
                if (enabled) {
                    submitView?.backgroundTintList = null
                } else {
                    submitView?.backgroundTintList =
                        ColorStateList.valueOf(fragmentColor(R.color.role_un_select))
                }
            }
        // Starts the button disabled before any field has emitted.
        viewModel.buttonStateListener?.invoke(false)

        viewModel.account.observeField(this) { account ->
            clearAccountView?.setInvisible(account == null || account.isEmpty())
            viewModel.updateSubmitState()
        }
        viewModel.countryCode.observeField(this) { countryCode ->
            countryCodeView?.text = countryCode
        }
        viewModel.loginMode.observeInt(this) {
            // Any mode other than password, such as code (2) or 16, shows the code group.
            if (it != LoginImplModel.LOGIN_MODE_PASSWORD) {
                passwordGroup?.visibility = View.GONE
                codeGroup?.visibility = View.VISIBLE
            } else {
                passwordGroup?.visibility = View.VISIBLE
                codeGroup?.visibility = View.GONE
            }
        }
        viewModel.smsCode.observeField(this) {
            viewModel.updateSubmitState()
        }
        viewModel.password.observeField(this) {
            viewModel.updateSubmitState()
        }

        viewModel.getSendSmsResult().observeResource(this) {
            // Only success starts the countdown; a failed send leaves the send view as it was.
            onSuccess { smsTimer?.startCountDown() }
        }
    }

    /**
     * Subclasses can override this to supply other icons; the base returns a new default state on
     * each read.
     */
    open val protocolState: ProtocolChooseState
        get() = ProtocolChooseState()

    private fun updateProtocolIcon(checked: Boolean) {
        val state = protocolState
        if (checked) {
            // A checked box shows the select icon untinted; an unchecked box shows the unselect
            // icon tinted with unSelectIconColor.
            protocolChooseView?.setImageResource(state.selectIcon)
            protocolChooseView?.imageTintList = null
        } else {
            protocolChooseView?.setImageResource(state.unSelectIcon)
            protocolChooseView?.imageTintList =
                ColorStateList.valueOf(fragmentColor(state.unSelectIconColor))
        }
        if (checked) {
            viewModel.timerSeconds
        }
        // protocolChecked is one input of the submit state, so it is recomputed after every
        // toggle.
        viewModel.updateSubmitState()
    }

    private fun click() {
        submitView?.setThrottledClick {
            // 一键登录模式下协议已勾选时直接返回，不走账号校验
            if (viewModel.loginMode.get() == LoginImplModel.LOGIN_MODE_ONE_KEY && checkProtocolAgreed()) {
                return@setThrottledClick
            }
            // && stops at the first failed check, so only one toast appears; with an empty account
            // and an unchecked protocol, only the phone hint shows.
            if (validatePhone() && validateCodeOrPassword() && checkProtocolAgreed()) {
                viewModel.login()
            }
        }
        passwordEyeView?.setOnClickListener { v -> onPasswordEyeClick(v) }
        countryCodeView?.setThrottledClick { }
        protocolChooseView?.setOnClickListener { v -> onProtocolChooseClick(v) }
        smsTimer =
            codeSendView?.run {
                setThrottledClick {
                    if (validatePhone()) {
                        viewModel.sendSms()
                    }
                }
                createSmsCodeTimer("login", background != null)
            }
        // Connects the clear button to the account input.
        clearAccountView.bindClearButton(accountInput)
    }

    open fun validateCodeOrPassword(): Boolean {
        val loginMode = viewModel.loginMode.get()
        // currentCredential is the code in LOGIN_MODE_CODE and the password otherwise, and the
        // toast follows the same split.
        if (viewModel.currentCredential.isNullOrEmpty()) {
            if (loginMode == LoginImplModel.LOGIN_MODE_CODE) {
                showFragmentToast(fragmentString(R.string.role_hint_code))
            } else {
                showFragmentToast(fragmentString(R.string.role_hint_password))
            }
            return false
        }
        return true
    }

    open fun validatePhone(): Boolean {
        // Only checks for null or empty; no format check is made.
        if (viewModel.account.get().isNullOrEmpty()
        ) {
            showFragmentToast(fragmentString(R.string.role_hint_phone))
            return false
        }
        return true
    }

    open fun checkProtocolAgreed(): Boolean {
        // A value that was never set (null) counts as not agreed.
        if (viewModel.protocolChecked.value == true) return true
        showFragmentToast(fragmentString(R.string.role_protocol_dialog_title))
        return false
    }

    private fun onPasswordEyeClick(v: View?) {
        passwordEyeView?.bindPasswordToggle(passwordInput)
    }

    private fun onProtocolChooseClick(v: View?) {
        // Null is treated as false, so the first tap sets the box to checked.
        viewModel.protocolChecked.value = !(viewModel.protocolChecked.value ?: false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown when the fragment is destroyed.
        smsTimer?.reset()
    }

    override fun onResume() {
        super.onResume()
        // Recomputes the button state from the current field values when the screen returns.
        viewModel.updateSubmitState()
    }
}
