/*
 * Records, once for all handlers, whether a display cutout exists and hands the answer to
 * callbacks. adjust stores it from an activity's root insets and releases every waiting callback.
 * observe either answers at once or queues the callback until adjust runs.
 */
package com.jalvolix.exbar

import android.app.Activity
import androidx.core.view.ViewCompat

/**
 * Finds out whether the screen has a display cutout. The answer belongs to the device, so it is
 * kept for every handler: adjust reads it from an activity's window insets, observe hands it to
 * the callback once it is known (at once if it already is).
 */
class DisplayCutoutHandler {

    fun adjust(activity: Activity) {
        // Without root insets nothing is stored, and queued callbacks keep waiting.
        val insets = ViewCompat.getRootWindowInsets(activity.window.decorView) ?: return
        val cutout = insets.displayCutout != null
        val waiting = synchronized(observers) {
            isCutout = cutout
            observers.toList().also { observers.clear() }
        }
        // Callbacks run outside the lock, and the list was cleared, so each callback runs only
        // once.
        waiting.forEach { it(cutout) }
    }

    fun observe(observer: (Boolean) -> Unit) {
        val known = synchronized(observers) {
            isCutout ?: run {
                observers.add(observer)
                null
            }
        }
        known?.let(observer)
    }

    companion object {
        private var isCutout: Boolean? = null
        private val observers = mutableListOf<(Boolean) -> Unit>()
    }
}
