/*
 * Resets an account password through an SMS code, with the state held in a view model shared with
 * the host activity. Clicks validate the fields and call view model requests. Observers react to
 * each result: a successful send starts the countdown, a successful verify sets smsEnabled, and a
 * successful submit finishes the fragment with a result. The submitted and codeRequested flags tie
 * a result to a click made in this fragment instance.
 */
package com.dorriza.role.ui.fragment.setPwd

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.dorriza.base.ktx.createSmsCodeTimer
import com.dorriza.base.ktx.finishFragment
import com.dorriza.base.ktx.getStringOf
import com.dorriza.base.ktx.observeField
import com.dorriza.base.ktx.setFragmentResult
import com.dorriza.base.ktx.setLayoutRes
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ktx.showToast
import com.dorriza.base.model.api.observeResource
import com.dorriza.base.network.api.error.ApiError
import com.dorriza.base.ui.fragments.BaseFragment
import com.dorriza.base.utils.SmsCodeDownTimer
import com.dorriza.role.BR
import com.dorriza.role.R
import com.dorriza.role.bindClearButton
import com.dorriza.role.bindPasswordToggle
import com.dorriza.ui.ktx.findFragmentView
import com.dorriza.ui.ktx.onBinding

open class RoleSetPwdFragment : BaseFragment() {

    init {
        setLayoutRes(R.layout.role_fragment_forget)
    }

    /**
     * Scoped to the activity, so other fragments of the same activity share these fields and
     * results.
     */
    private val viewModel: SetPwdModel by activityViewModels()

    private val countryCode: TextView? by findFragmentView(R.id.role_country_code)
    private val accountInput: EditText? by findFragmentView(R.id.role_account)
    private val clearAccount:View? by findFragmentView(R.id.role_clear_account)
    private val passwordInput: EditText? by findFragmentView(R.id.role_password)
    private val passwordEye: ImageView? by findFragmentView(R.id.role_password_eye)
    private val confirmPasswordInput: EditText? by findFragmentView(R.id.role_confirm_password)
    private val confirmPasswordEye: ImageView? by findFragmentView(R.id.role_confirm_password_eye)
    private val codeInput: EditText? by findFragmentView(R.id.role_code)
    private val sendCodeButton: TextView? by findFragmentView(R.id.role_code_send)
    private val verifyCode:View? by findFragmentView(R.id.role_verify_code)
    private val submitButton: View? by findFragmentView(R.id.role_forget_submit)
    private val forgetLayout: View? by findFragmentView(R.id.role_forget_layout)

    /**
     * Stays null when the layout has no send button, so every countdown call on it is skipped.
     */
    private var codeTimer: SmsCodeDownTimer? = null
    /**
     * Set only by the submit click; finishWithResult ignores a success that arrives while it is
     * false.
     */
    private var submitted = false
    private var codeRequested = false

    // ========== 初始化 ==========

    override fun onCreateContentView(parent: ViewGroup, savedInstanceState: Bundle?) {
        super.onCreateContentView(parent, savedInstanceState)
        // Gives the layout this same view model, so the checks below read the values the layout
        // shows.
        onBinding(R.id.role_forget_layout) {
            setVariable(BR.pwdModel, viewModel)
        }
        clearAccount.bindClearButton(accountInput)
        click()
        observer()
    }

    override fun onReceiveArguments(data: Bundle) {
        super.onReceiveArguments(data)
        // Puts the incoming arguments into the shared view model before the user acts.
        viewModel.loadPhoneFromExtra(data)
    }

    // ========== 点击事件 ==========

    private fun click() {
        // 国家代码
        countryCode?.setThrottledClick {
        }

        // 密码可见性切换
        passwordEye?.bindPasswordToggle(passwordInput)
        // Each eye icon toggles only its own field, so the two fields can be shown or hidden
        // separately.
        confirmPasswordEye?.bindPasswordToggle(confirmPasswordInput)

        // 发送验证码
        codeTimer = sendCodeButton?.let { button ->
            button.setThrottledClick {
                // Sends nothing while the phone field is empty; checkPhone shows the hint toast
                // instead.
                if (checkPhone()) {
                    viewModel.sendSmsCode()
                }
            }
            // At the end of the countdown submitEnabled is cleared, so the next successful send
            // takes the first-send branch in the observer again.
            button.createSmsCodeTimer("forget", button.background != null) { remaining ->
                if (remaining == 0){
                    viewModel.submitEnabled.set(false)
                }
            }
        }
        verifyCode?.setThrottledClick {
            if (checkPhone() && checkCode()) {
                // Marks that a verify was started here; the verify observer clears it through
                // clearCodeRequested.
                codeRequested =true
                viewModel.verifySms()
            }
        }

        submitButton?.setThrottledClick {
            // Checks run in order code, phone, passwords and stop at the first failure, so only
            // one toast appears per click.
            if (checkCode() && checkPhone() && checkPasswords()) {
                submitted = true
                // If a verify already succeeded, only the reset is requested; otherwise verify and
                // reset go in one request.
                if (viewModel.smsEnabled.get()) {
                    viewModel.submitReset()
                } else {
                    viewModel.verifyAndSubmit()
                }
            }
        }
    }

    // ========== ViewModel 数据回显 + 结果监听 ==========

    private fun observer() {
        viewModel.countryCode.observeField(this) { countryCode?.text = it }

        // 发送验证码
        viewModel.sendSmsResult.observeResource(this) {
            onSuccess {
                // Each successful send restarts the countdown, even when the branch below is
                // skipped.
                codeTimer?.startCountDown()
                // Runs once per countdown cycle: it sets submitEnabled and clears smsEnabled, so a
                // new code must be verified again.
                if (!viewModel.submitEnabled.get()) {
                    onCodeSent()
                    viewModel.submitEnabled.set(true)
                    viewModel.smsEnabled.set(false)
                }
            }
            onError { onCodeError(this) }
        }

        viewModel.verifySmsResult.observeResource(this){
            onSuccess {
                // Acts only on the first success after a send cleared smsEnabled; repeated
                // successes change nothing.
                if (!viewModel.smsEnabled.get()) {
                    clearCodeRequested()
                    viewModel.smsEnabled.set(true)
                }
            }
            onError { onSendError(this) }
        }

        // 重置密码
        viewModel.submitResult.observeResource(this) {
            // Both reset paths end in the same place, so either one succeeding closes the screen.
            onSuccess { finishWithResult() }
            onError { onResetError(this) }
        }

        viewModel.verifyAndSubmitResult.observeResource(this){
            onSuccess {
                finishWithResult()
            }
            onError {
                onResetError(this)
            }
        }


    }

    // ========== 校验 ==========

    open fun checkPhone(): Boolean {
        val phone = viewModel.phoneNumber.get()
        if (phone.isNullOrEmpty()) {
            showToast(getStringOf(R.string.role_hint_phone))
            return false
        }
        return true
    }

    open fun checkCode(): Boolean {
        val code = viewModel.smsCode.get()
        if (code.isNullOrEmpty()) {
            showToast(getStringOf(R.string.role_hint_code))
            return false
        }
        return true
    }

    open fun checkPasswords(): Boolean {
        val pwd = viewModel.password.get()
        val pwdEmpty = pwd.isNullOrEmpty()
        val confirm = viewModel.confirmPassword.get()
        val confirmEmpty = confirm.isNullOrEmpty()

        // The confirm field is checked only when it exists and is not GONE; an INVISIBLE field
        // still counts as shown.
        if (confirmPasswordInput != null && confirmPasswordInput?.visibility != View.GONE) {
            // 有确认密码输入框
            if (pwdEmpty) { showToast(getStringOf(R.string.role_hint_password)); return false }
            if (confirmEmpty) { showToast(getStringOf(R.string.role_hint_confirm_password)); return false }
            // Example: password "abc1" and confirm "abc2" are both non-empty but differ, so the
            // mismatch toast shows and false is returned.
            if (viewModel.password.get() != viewModel.confirmPassword.get()) {
                showToast(getStringOf(R.string.role_confirm_password)); return false
            }
        } else {
            // 只有密码输入框
            if (pwdEmpty) { showToast(getStringOf(R.string.role_hint_password)); return false }
        }
        return true
    }

    open fun finishWithResult() {
        // Clearing the flag before finishing means a second success cannot post the result twice.
        if (!submitted) return
        submitted = false
        // 返回结果
        val data = Intent().apply {
            putExtra("reset_pwd", viewModel.password)
        }
        setFragmentResult(Activity.RESULT_OK, data)
        finishFragment()
    }

    /**
     * Public and open so subclasses can reset the flag; calling it when no verify is pending does
     * nothing.
     */
    open fun clearCodeRequested(){
        if (!codeRequested) return
        codeRequested = false
    }

    /**
     * Empty hooks that subclasses can override to respond to sends, verifies and resets.
     */
    open fun onCodeSent() {}
    open fun onCodeError(apiError: ApiError) {}
    open fun onSendError(apiError: ApiError) {}
    open fun onResetError(apiError: ApiError) {}
}
