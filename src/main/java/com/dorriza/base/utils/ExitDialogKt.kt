package com.dorriza.base.utils

import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.fragment.app.DialogFragment
import com.dorriza.base.ui.dialog.ConfirmationDialog

/**
 * A confirmation asked for when the back key is pressed on this dialog; [body] sets it up each
 * time its content is built, and its confirm action decides whether the dialog is left.
 */
fun DialogFragment.exitDialog(body: ConfirmationDialog.() -> Unit): ConfirmationDialog {
    val confirmation = ConfirmationDialog()
    confirmation.contentViewCallback = { confirmation.body() }
    (dialog as? ComponentDialog)?.onBackPressedDispatcher?.addCallback(this) {
        if (!confirmation.isAdded) {
            confirmation.showDialog(childFragmentManager)
        }
    }
    return confirmation
}
