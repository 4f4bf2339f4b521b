/*
 * Lets the user change their password. The layout is bound to a ChangeModel whose observable
 * fields hold the old, new and confirm entries. A throttled click on the confirm view checks them
 * locally and then asks the model to submit. A successful result opens a dialog whose ok button
 * leaves the screen. onCreateContentView wires all of this, so the binding and the confirm view
 * must exist when it runs.
 */
package com.dorriza.role.ui.fragment.change

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.dorriza.base.ktx.bindLayout
import com.dorriza.base.ktx.fragmentString
import com.dorriza.base.ktx.navigateBack
import com.dorriza.base.ktx.newFragmentOf
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ktx.showToast
import com.dorriza.base.model.api.observeResource
import com.dorriza.base.ui.dialog.ConfirmationDialog
import com.dorriza.role.R
import com.dorriza.role.databinding.RoleFragmentChangeBinding
import com.dorriza.ui.ktx.findFragmentView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class ChangeFragment : Hilt_ChangeFragment() {

    private val changeModel: ChangeModel by viewModels()
    private val bindingDelegate = bindLayout<RoleFragmentChangeBinding>(R.layout.role_fragment_change)
    private val confirmViewDelegate = findFragmentView<View>(R.id.role_confirm)
    /**
     * Built on first access and then kept, so a second success shows the same dialog instance
     * again.
     */
    private val confirmDialog by lazy {
        newFragmentOf<ConfirmationDialog>().apply {
            titleText = this@ChangeFragment.fragmentString(R.string.role_change_dialog_title)
            remarkText = this@ChangeFragment.fragmentString(R.string.role_change_dialog_remark)
            cancelText = ""
            confirmText = this@ChangeFragment.fragmentString(R.string.role_ok)
            // Returning true after leaving the screen; the cancel text is left empty so only
            // title, remark and the ok button show.
            submitCheck = {
                this@ChangeFragment.navigateBack()
                true
            }
        }
    }

    private val confirmView: View?
        get() = confirmViewDelegate.value

    private val binding: RoleFragmentChangeBinding?
        get() = bindingDelegate.value

    override fun onCreateContentView(parent: ViewGroup, savedInstanceState: Bundle?) {
        super.onCreateContentView(parent, savedInstanceState)
        // The null-safe calls mean a missing binding or confirm view silently skips its wiring
        // instead of failing.
        binding?.model = changeModel
        confirmView?.setThrottledClick {
            if (isFormValid()) {
                changeModel.submit()
            }
        }
        // Reading changeResult here triggers its reset once, at registration; this block reacts
        // only to a successful result.
        changeModel.changeResult.observeResource(this) {
            onSuccess {
                confirmDialog.showDialog(childFragmentManager)
            }
        }
    }

    /**
     * The checks run top to bottom and stop at the first failure, so only one toast shows. For
     * example, with the old and new fields both empty, only the old-password hint appears. The
     * match check runs only after all three fields are filled and compares exact strings, so "abc"
     * against "abc " fails.
     */
    private fun isFormValid(): Boolean {
        return when {
            changeModel.oldPassword.get().isNullOrEmpty() -> {
                showToast(fragmentString(R.string.role_hint_old_password))
                false
            }

            changeModel.newPassword.get().isNullOrEmpty() -> {
                showToast(fragmentString(R.string.role_hint_new_password))
                false
            }

            changeModel.confirmPassword.get().isNullOrEmpty() -> {
                showToast(fragmentString(R.string.role_hint_confirm_password))
                false
            }

            changeModel.newPassword.get() != changeModel.confirmPassword.get() -> {
                showToast(fragmentString(R.string.role_confirm_password))
                false
            }

            else -> {
                true
            }
        }
    }

}
