/*
 * Runs the code-entry step of the flow. It binds the shared models and enables the code button
 * only while the entered code is exactly four characters long. Once the code request succeeds, it
 * either defers to the base submit or moves on to the reset-password page, and submit errors are
 * shown through showError.
 */
package com.talberia.user.user.ui.setPwd

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.dorriza.base.ktx.dataBinding
import com.dorriza.base.ktx.observeField
import com.dorriza.base.ktx.showError
import com.dorriza.base.network.api.error.ApiError
import com.talberia.user.user.R
import com.talberia.user.user.databinding.FragmentForgetVerifyCodeBinding
import com.dorriza.user.ui.fragment.setPwd.SetPwdModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VerifyCodeFragment : Hilt_VerifyCodeFragment() {

    private val forgetModel by activityViewModels<ForgetModel>()
    private val setPwdModel by activityViewModels<SetPwdModel>()
    private val binding by dataBinding<FragmentForgetVerifyCodeBinding>(R.layout.fragment_forget_verify_code)

    override fun onSubmitError(apiError: ApiError) {
        showError(apiError)
    }

    override fun onReceiveArguments(extra: Bundle) {

    }

    override fun initContent(parent: ViewGroup, savedInstanceState: Bundle?) {
        super.initContent(parent, savedInstanceState)
        binding.setPwdModel = setPwdModel
        binding.forgetModel = forgetModel
        // A null code counts as length 0. So null and "123" disable the button, while "1234"
        // enables it.
        setPwdModel.code.observeField(this) { code ->
            forgetModel.codeEnabled.set((code?.length ?: 0) == 4)
        }
    }

    /**
     * When wxUserInfo is set, the base implementation runs. Otherwise the flow goes to the
     * reset-password page, where the new password is entered.
     */
    override fun submitAfterCodeRequest() {
        if (setPwdModel.wxUserInfo != null) {
            super.submitAfterCodeRequest()
        } else {
            findNavController().navigate(R.id.action_verifyCode_to_resetPwd)
        }
    }
}
