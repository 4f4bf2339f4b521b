/*
 * Double-press-to-exit handling for the main screen.
 */
package com.dorriza.base.ktx

import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import com.dorriza.base.utils.backPressed

/*
 * Helpers the app module (com.talberia.user) calls, in the forms it calls them.
 */

/**
 * Back on the main screen leaves the app only when pressed twice within two seconds; the first
 * press tells the user so.
 */
fun FragmentActivity.handleExit() {
    // Each call keeps its own last press time in the closure.
    var last = 0L
    backPressed {
        val now = SystemClock.uptimeMillis()
        // Example: presses at 5000 and 6500 ms finish the activity, while presses at 5000 and 7200
        // only restart the two-second window.
        if (now - last < 2000) {
            finish()
        } else {
            last = now
            showToast("再按一次退出")
        }
    }
}
