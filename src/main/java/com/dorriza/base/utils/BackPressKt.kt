package com.dorriza.base.utils

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.dorriza.base.ktx.closePage

/**
 * A back-press handler on the activity's dispatcher. Calling it with true runs the handler as a
 * back press would.
 */
class BackPressed(private val body: OnBackPressedCallback.() -> Unit) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        body()
    }

    operator fun invoke(run: Boolean) {
        if (run) handleOnBackPressed()
    }
}

/**
 * Handles the back key of this activity with [body] while the activity lives; [body] can set
 * isEnabled = false to let the next handler (or the activity) take back presses again.
 */
fun ComponentActivity.backPressed(body: OnBackPressedCallback.() -> Unit): BackPressed {
    return BackPressed(body).also { onBackPressedDispatcher.addCallback(this, it) }
}

/**
 * Handles the back key of the hosting activity with [body] while this fragment lives.
 */
fun Fragment.backPressed(body: OnBackPressedCallback.() -> Unit): BackPressed {
    return BackPressed(body).also { requireActivity().onBackPressedDispatcher.addCallback(this, it) }
}

/**
 * Closes this fragment's page (see closePage).
 */
fun Fragment.exit() {
    closePage()
}
