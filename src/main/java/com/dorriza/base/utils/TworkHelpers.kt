package com.dorriza.base.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/*
 * Helpers com.dorriza.twork calls, in the forms it calls them.
 */

/** Focuses this view and shows the soft keyboard for it after [delay] ms (the view may only just be shown). */
fun View.showKeyboard(delay: Long = 0) {
    postDelayed({
        requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }, delay)
}
