/*
 * Lets a caller handle each insets dispatch to a view without having to return the insets itself.
 */
package com.dorriza.base.ktx

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

// Helpers the app module (settings, upgrade, search, city, web screens) calls.

/** Calls [body] with each window insets dispatch to this view; the insets pass on unconsumed. */
fun View.setOnApplyWindowInsets(body: (View, WindowInsetsCompat) -> Unit) {
    // A view holds one such listener, so this replaces any listener set before.
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        body(view, insets)
        insets
    }
}
