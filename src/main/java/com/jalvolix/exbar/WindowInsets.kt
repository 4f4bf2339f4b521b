/*
 * Helpers for window insets callbacks and for getting an activity's insets controller.
 */
package com.jalvolix.exbar

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

fun View.setOnApplyWindowInsets(function: (View.(insets: WindowInsetsCompat) -> Unit)?){
    // Passing null still installs a listener, which then only returns the insets unchanged.
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets -> dispatchInsets(function, v, insets) }
}

private fun dispatchInsets(
    function: (View.(insets: WindowInsetsCompat) -> Unit)?,
    view: View,
    compat: WindowInsetsCompat,
): WindowInsetsCompat {
    function?.invoke(view, compat)
    // The same insets are returned, so they pass on unconsumed.
    return compat
}

/**
 * android.R.id.content is the frame that holds the activity's content view.
 */
internal fun Activity.getContentView() = window
    .decorView.findViewById<FrameLayout>(android.R.id.content)

fun Activity.getInsetsController(): WindowInsetsControllerCompat = WindowCompat.getInsetsController(
    window,
    getContentView()
)
