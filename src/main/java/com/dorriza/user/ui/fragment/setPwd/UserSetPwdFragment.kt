/*
 * Drives a forgotten-password screen. It checks the phone, SMS code and password input, asks the
 * shared view model to send or verify the code, and then either resets the password or registers a
 * WeChat user. Click handlers validate input and start view-model calls, while observers of the
 * view model's result streams react to the outcomes. Because the view model is scoped to the
 * activity, three private flags record which requests this fragment started, so each result is
 * acted on only when expected. The view model's canSubmit records whether the current code is
 * already verified, and it decides between submit and verifyAndSubmit.
 */
package com.dorriza.user.ui.fragment.setPwd

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.fragment.app.activityViewModels
import com.dorriza.base.ktx.backWithCode
import com.dorriza.base.ktx.createSmsCodeTimer
import com.dorriza.base.ktx.finishPage
import com.dorriza.base.ktx.getStringRes
import com.dorriza.base.ktx.observeField
import com.dorriza.base.ktx.setContentLayout
import com.dorriza.base.ktx.setResult
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ktx.showToast
import com.dorriza.base.model.api.observeResource
import com.dorriza.base.network.api.error.ApiError
import com.dorriza.base.power.buriedPoint.BuriedPoint
import com.dorriza.base.ui.fragments.BaseFragment
import com.dorriza.base.utils.SmsCodeDownTimer
import com.dorriza.ui.ktx.bindFragment
import com.dorriza.ui.ktx.findFragmentView
import com.dorriza.user.BR
import com.dorriza.user.R
import com.dorriza.user.bindClearButton
import com.dorriza.user.bindPasswordToggle

/**
 * 忘记密码--设置密码
 */
open class UserSetPwdFragment : BaseFragment() {

    /**
     * Set just before registerWx is called from submitAfterCodeRequest. The registerWx observer
     * ignores results while it is false and clears it on the first result it handles.
     */
    private var submitRequested = false
    /**
     * Set by the submit button once validation passes. finishWithResult returns early unless it is
     * set, so a result that arrives without a submit click does not close the page.
     */
    private var resultPending = false
    /**
     * Set by the verify button, so that a successful verification goes on to
     * submitAfterCodeRequest. Verification reached through verifyAndSubmit leaves it false.
     */
    private var codeSendRequested = false

    /**
     * Shared with the host activity, so its result streams may carry outcomes of calls that this
     * fragment did not make.
     */
    private val viewModel: SetPwdModel by activityViewModels()
    // 验证码倒计时
    private var smsTimer: SmsCodeDownTimer? = null

    init {
        // The layout is set in the constructor, before initContent binds views to it.
        setContentLayout(R.layout.user_fragment_forget)
    }

    /**
     * Every view is nullable, so a layout that omits one simply skips the behaviour attached to it
     * through the safe calls below.
     */
    private val countryCodeView: TextView? by findFragmentView(R.id.user_country_code)
    private val accountInput: EditText? by findFragmentView(R.id.user_account)
    private val clearAccountView: View? by findFragmentView(R.id.user_clear_account)
    private val passwordInput: EditText? by findFragmentView(R.id.user_password)
    private val passwordEyeView: ImageView? by findFragmentView(R.id.user_password_eye)
    private val confirmPasswordInput: EditText? by findFragmentView(R.id.user_confirm_password)
    private val confirmPasswordEyeView: ImageView? by findFragmentView(R.id.user_confirm_password_eye)
    private val codeInput: EditText? by findFragmentView(R.id.user_code)
    private val codeSendView: TextView? by findFragmentView(R.id.user_code_send)
    private val verifyCodeView: View? by findFragmentView(R.id.user_verify_code)
    private val submitView: View? by findFragmentView(R.id.user_forget_submit)
    private val forgetLayout: View? by findFragmentView(R.id.user_forget_layout)

    /**
     * Reads the view model's field rather than the EditText, returning false with a hint toast
     * when the code is null or empty.
     */
    open fun validateCode(): Boolean {
        if (viewModel.code.get().isNullOrEmpty()) {
            showToast(getStringRes(R.string.user_hint_code))
            return false
        }
        return true
    }

    /**
     * 校验密码和确认密码
     * @return 校验通过返回true
     */
    open fun validatePassword(): Boolean {
        val password = viewModel.password.get()
        val newPasswordIsNull = password.isNullOrEmpty()

        val confirmPassword = viewModel.confirmPassword.get()
        val confirmPasswordIsNull = confirmPassword.isNullOrEmpty()

        //"确认密码"为空不符合校验
        if (confirmPasswordInput != null){
            val confirmGone = confirmPasswordInput?.isGone
            // When the confirm field is shown, the checks run in order: password non-empty,
            // confirm non-empty, then equality. The first failure stops with its toast, so "abc"
            // and "abd" pass both empty checks and fail at the comparison.
            if (confirmGone != true) {
                if (newPasswordIsNull) {
                    showToast(getStringRes(R.string.user_hint_password))
                    return false
                }

                if (confirmPasswordIsNull) {
                    showToast(getStringRes(R.string.user_hint_confirm_password))
                    return false
                }

                if (viewModel.password.get() != viewModel.confirmPassword.get()) {
                    showToast(getStringRes(R.string.user_confirm_password))
                    return false
                }
                return true
            }
        }

        // With the confirm field gone or absent, only the password must be non-empty.
        if (newPasswordIsNull) {
            showToast(getStringRes(R.string.user_hint_password))
            return false
        }

        return true
    }

    /**
     * @return 校验参数通过返回true（success）,未通过为false(failure)
     */
    open fun validatePhone(): Boolean {
        if (viewModel.account.get().isNullOrEmpty()) {
            showToast(getStringRes(R.string.user_hint_phone))
            return false
        }
        return true
    }

    override fun onReceiveArguments(extra: Bundle) {
        super.onReceiveArguments(extra)
        // The arguments are handed to the activity-scoped view model, which holds them for the
        // rest of the flow.
        viewModel.loadArguments(extra)
    }

    override fun initContent(parent: ViewGroup, savedInstanceState: Bundle?) {
        super.initContent(parent, savedInstanceState)
        bindFragment(R.id.user_forget_layout) {
            it.setVariable(BR.model, viewModel)
        }
        clearAccountView.bindClearButton(accountInput)
        bindClickListeners()
        observeViewModel()
    }

    private fun bindClickListeners() {
        countryCodeView?.setThrottledClick {
        }

        passwordEyeView?.bindPasswordToggle(passwordInput)
        confirmPasswordEyeView?.bindPasswordToggle(confirmPasswordInput)

        // smsTimer holds the timer returned by createSmsCodeTimer, or null when the send view is
        // missing. The click only requests the SMS; the countdown starts later, when sendSmsResult
        // succeeds.
        smsTimer = codeSendView?.let { view ->
            view.setThrottledClick {
                if (validatePhone()) {
                    viewModel.sendSms()
                }
            }
            // When the countdown reaches zero, loading is reset to false. That lets the next
            // successful send run onCodeSent and clear canSubmit again.
            view.createSmsCodeTimer("forget", isDarkTheme = view.background != null) { timerCount ->
                if (timerCount == 0) {
                    viewModel.loading.set(false)
                }
            }
        }

        verifyCodeView?.setThrottledClick {
            if (validatePhone() && validateCode()) {
                codeSendRequested = true
                viewModel.verifySms()
            }
        }

        submitView?.setThrottledClick {
            // Checks run code, then phone, then password, so only the first missing item is
            // reported.
            if (validateCode() && validatePhone() && validatePassword()) {
                resultPending = true
                // If the code was already verified, only submit is called; otherwise
                // verifyAndSubmit is called.
                if (viewModel.canSubmit.get()) {
                    viewModel.submit()
                } else {
                    viewModel.verifyAndSubmit()
                }
            }
        }
    }

    private fun observeViewModel() {
        viewModel.countryCode.observeField(this) {
            countryCodeView?.text = it
        }

        viewModel.sendSmsResult.observeResource(this) {
            onSuccess {
                // The countdown restarts on every successful send. onCodeSent and the canSubmit
                // reset run only while loading is false, which is once per countdown. Clearing
                // canSubmit means a newly sent code must be verified again before submitting.
                smsTimer?.startCountDown()
                if (!viewModel.loading.get()) {
                    onCodeSent()
                    viewModel.loading.set(true)
                    viewModel.canSubmit.set(false)
                }
            }

            onError {
                // 发送验证码失败
                onCodeSendError(this)
            }
        }

        viewModel.verifySmsResult.observeResource(this) {
            onSuccess {
                // 验证码校验通过
                if (!viewModel.canSubmit.get()) {
                    submitAfterCodeRequest()
                    viewModel.canSubmit.set(true)
                }
            }

            onError {
                //验证码验证未通过时
                onSubmitError(this)
            }
        }

        viewModel.submitResult.observeResource(this) {
            onSuccess {
                // Both submit paths end in finishWithResult, which does nothing unless
                // resultPending is set.
                finishWithResult()
            }

            onError {
                showApiError(this)
            }
        }

        viewModel.verifyAndSubmitResult.observeResource(this) {
            onSuccess {
                finishWithResult()
            }
            onError {
                showApiError(this)
            }
        }

        viewModel.registerWxResult.observeResource(this) {
            // 仅处理本页面发起的请求
            if (!submitRequested) {
                return@observeResource
            }
            // The flag is cleared before the outcome is handled, so a repeated delivery of the
            // same result is ignored.
            submitRequested = false

            onSuccess {
                BuriedPoint.trackEvent(requireContext(), eventName = "us_register")
                backWithCode()
                finishPage()
            }

            onError {
                // On failure the page still closes, but it passes 10 to backWithCode instead of
                // calling it with no argument.
                backWithCode(10)
                finishPage()
            }
        }
    }

    /**
     * This hook and the next two are empty here; subclasses override them to react to send
     * failures, a sent code and verification failures.
     */
    open fun onCodeSendError(apiError: ApiError) {
    }

    open fun onCodeSent() {
    }

    open fun onSubmitError(apiError: ApiError) {
    }

    open fun showApiError(apiError: ApiError) {
        // By default the error's message is shown as a toast.
        showToast(apiError.message)
    }

    open fun finishWithResult() {
        if (!resultPending) {
            return
        }
        resultPending = false
        val intent = Intent().apply {
            // Puts the view model's password field under the "reset_pwd" key before returning
            // RESULT_OK to the caller.
            putExtra("reset_pwd", viewModel.password)
        }
        setResult(Activity.RESULT_OK, intent)
        finishPage()
    }

    /**
     * Runs only after a verify started from the verify button; a verify triggered by submit leaves
     * codeSendRequested false and does nothing here. When the code is null, or there is no WeChat
     * user (a password reset), no registration is sent and submitRequested stays false.
     */
    open fun submitAfterCodeRequest() {
        if (!codeSendRequested) {
            return
        }
        codeSendRequested = false
        val smsCode = viewModel.code.get()
        if (smsCode != null && viewModel.wxUserInfo != null) {
            submitRequested = true
            viewModel.registerWx()
        }
    }
}
