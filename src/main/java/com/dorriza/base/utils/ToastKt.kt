/*
 * Builds and shows toasts from a Context or Fragment through makeToast, which returns null for
 * empty text, so callers use a safe call.
 */
package com.dorriza.base.utils

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * Creates a toast on the application context, or returns null when the text is empty.
 */
@SuppressLint("ShowToast")
fun Context.makeToast(
    text: CharSequence,
    duration: Int,
    gravity: ToastGravity? = null,
): Toast? {
    if (text.isEmpty()) {
        return null
    }
    // The application context keeps the toast from holding a reference to an Activity.
    val toast = Toast.makeText(
        applicationContext,
        text,
        duration
    )
    gravity?.gravity?.run {
        toast.setGravity(this, 0, 0)
    }
    return toast
}

@SuppressLint("ShowToast")
fun Context.showToast(
    text: String,
    duration: Int,
    gravity: ToastGravity? = null,
): Toast? {
    // Returns the shown toast so the caller can cancel it later, or null when the text is empty.
    val toast = makeToast(text, duration, gravity)
    toast?.show()
    return toast
}

fun Context.showShortToast(text: CharSequence, gravity: ToastGravity? = null) {
    makeToast(text.toString(), Toast.LENGTH_SHORT, gravity)?.show()
}

fun Context.showLongToast(text: CharSequence, gravity: ToastGravity? = null) {
    makeToast(text.toString(), Toast.LENGTH_LONG, gravity)?.show()
}

fun Fragment.showShortToastFromFragment(text: CharSequence, gravity: ToastGravity? = null) {
    // A detached fragment has no context, so nothing is shown.
    context?.showShortToast(text, gravity)
}

fun Fragment.showLongToastFromFragment(text: CharSequence, gravity: ToastGravity? = null) {
    context?.showLongToast(text, gravity)
}
