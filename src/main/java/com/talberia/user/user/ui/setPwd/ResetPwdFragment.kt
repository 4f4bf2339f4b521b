/*
 * Runs the reset-password step. It gives the two included password inputs distinct ids, binds the
 * shared models and lets submit only when both password fields have text. API errors are shown
 * through showError.
 */
package com.talberia.user.user.ui.setPwd

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.dorriza.base.ktx.dataBinding
import com.dorriza.base.ktx.observeField
import com.dorriza.base.ktx.showError
import com.dorriza.base.network.api.error.ApiError
import com.talberia.user.user.R
import com.talberia.user.user.databinding.FragmentForgetResetPwdBinding
import com.talberia.user.user.databinding.FragmentForgetResetPwdBindingImpl
import com.dorriza.user.ui.fragment.setPwd.SetPwdModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ResetPwdFragment : Hilt_ResetPwdFragment() {

    private val forgetModel by activityViewModels<ForgetModel>()
    private val setPwdModel by activityViewModels<SetPwdModel>()
    private val binding by dataBinding<FragmentForgetResetPwdBinding>(R.layout.fragment_forget_reset_pwd)

    override fun showApiError(apiError: ApiError) {
        showError(apiError)
    }

    /**
     * The check is re-run whenever either field changes. For example, password "abc" with an empty
     * confirmation gives false, and only non-empty values in both fields give true.
     */
    private fun updateSubmitEnabled() {
        forgetModel.submitEnabled.set(
            !setPwdModel.password.get().isNullOrEmpty() && !setPwdModel.confirmPassword.get()
                .isNullOrEmpty()
        )
    }

    override fun initContent(parent: ViewGroup, savedInstanceState: Bundle?) {
        // Both fields are one included layout: they get the ids the base page checks the new
        // password and its repeat by.
        (binding as FragmentForgetResetPwdBindingImpl).run {
            // The cast to the generated Impl exposes both included bindings. Without this, the two
            // inputs would carry the same id from their shared layout.
            passwordBinding.passwordInput.id = R.id.user_password
            passwordView.passwordInput.id = R.id.user_confirm_password
        }
        // Called only after the ids are changed, so the base page's setup already sees
        // user_password and user_confirm_password.
        super.initContent(parent, savedInstanceState)
        binding.setPwdModel = setPwdModel
        binding.forgetModel = forgetModel

        setPwdModel.password.observeField(this) {
            updateSubmitEnabled()
        }
        setPwdModel.confirmPassword.observeField(this) {
           updateSubmitEnabled()
        }
    }
}
