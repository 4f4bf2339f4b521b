/*
 * Runs the phone-entry step of the password flow. It binds the activity-scoped ForgetModel and
 * SetPwdModel to its layout, so the later steps share the same state. It keeps
 * forgetModel.phoneEnabled in step with two inputs: whether an account is entered and whether a
 * request is loading. When a code is sent successfully, it moves to the verify-code step only the
 * first time, and send errors are shown through showError.
 */
package com.talberia.user.user.ui.setPwd

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.dorriza.base.ktx.dataBinding
import com.dorriza.base.ktx.logError
import com.dorriza.base.ktx.observeBoolean
import com.dorriza.base.ktx.observeField
import com.dorriza.base.ktx.showError
import com.dorriza.base.network.api.error.ApiError
import com.talberia.user.user.R
import com.talberia.user.user.databinding.FragmentForgetCheckPhoneBinding
import com.dorriza.user.ui.fragment.setPwd.SetPwdModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CheckPhoneFragment : Hilt_CheckPhoneFragment() {

    private val forgetModel by activityViewModels<ForgetModel>()
    private val setPwdModel by activityViewModels<SetPwdModel>()
    private val binding by dataBinding<FragmentForgetCheckPhoneBinding>(R.layout.fragment_forget_check_phone)

    /**
     * Cleared after the first successful send, so only that send navigates. Later sends from this
     * same fragment instance never push a second verify-code page.
     */
    var firstSend = true
    override fun onCodeSendError(apiError: ApiError) {
        showError(apiError)
    }

    override fun onCodeSent() {
        super.onCodeSent()
        logError("sendSuccess")
        if (firstSend) {
            findNavController().navigate(R.id.action_checkPhone_to_verifyCode)
        }
        firstSend = false
    }

    override fun initContent(parent: ViewGroup, savedInstanceState: Bundle?) {
        super.initContent(parent, savedInstanceState)
        binding.setForgetModel(forgetModel)
        binding.setSetPwdModel(setPwdModel)
        // Enables the button when an account is already present as the page opens. For example, an
        // account loaded from the activity's arguments counts.
        if (!setPwdModel.account.get().isNullOrEmpty()) {
            forgetModel.phoneEnabled.set(true)
        }

        setPwdModel.account.observeField(this) {
            forgetModel.phoneEnabled.set(!it.isNullOrEmpty())
        }

        // A null loading value counts as loading: null becomes true, then !true is false, so the
        // button is disabled. This observer and the account observer both write the same flag, so
        // whichever fires last decides it.
        setPwdModel.loading.observeBoolean(this) {
            forgetModel.phoneEnabled.set(!(it ?: true))
        }


    }


}
