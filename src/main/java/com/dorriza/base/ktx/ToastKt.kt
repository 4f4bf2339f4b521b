/*
 * Toast entry points for contexts and fragments, all ending in showShortToast. The fragment forms
 * skip detached fragments, and a confirmation dialog handles texts too long for a toast.
 */
package com.dorriza.base.ktx

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dorriza.base.utils.showShortToast

/**
 * Short toast; a null or empty message shows nothing.
 */
fun Context.showToast(message: CharSequence?) {
    showShortToast(message ?: "")
}

/**
 * Does nothing when the fragment is not attached.
 */
fun Fragment.showToast(message: CharSequence?) {
    context?.showToast(message)
}

/**
 * toast is another name for showToast, in both the Context and the Fragment form.
 */
fun Context.toast(message: CharSequence?) {
    showToast(message)
}

fun Fragment.toast(message: CharSequence?) {
    showToast(message)
}

/**
 * Shows [message] in a confirmation dialog, for texts too long for a toast.
 */
fun FragmentActivity.showTip(title: CharSequence = "", message: CharSequence) {
    // The dialog goes into the activity's own fragment manager, so it belongs to the activity, not
    // to a fragment.
    showConfirmationDialog(title, message).showDialog(supportFragmentManager)
}
