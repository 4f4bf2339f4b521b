package com.dorriza.base.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Closes the soft keyboard when a touch goes down outside the focused EditText and outside every
 * view of [touchViews] (views that keep the keyboard open, e.g. a send button), then lets
 * [dispatch] deliver the event as usual.
 */
fun handleKeyboardTouch(
    activity: Activity,
    dispatch: (MotionEvent) -> Boolean,
    touchViews: List<View>,
    ev: MotionEvent
): Boolean {
    if (ev.action == MotionEvent.ACTION_DOWN) {
        val focused = activity.currentFocus
        if (focused is EditText &&
            !focused.containsRaw(ev) &&
            touchViews.none { it.containsRaw(ev) }
        ) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(focused.windowToken, 0)
        }
    }
    return dispatch(ev)
}

private fun View.containsRaw(ev: MotionEvent): Boolean {
    if (!isShown) return false
    val location = IntArray(2)
    getLocationOnScreen(location)
    val rect = Rect(location[0], location[1], location[0] + width, location[1] + height)
    return rect.contains(ev.rawX.toInt(), ev.rawY.toInt())
}

/**
 * Focuses this view and opens the soft keyboard for it, after [delayMillis] (layout may need to
 * settle first).
 */
fun View.showKeyboard(delayMillis: Long = 0) {
    postDelayed({
        requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }, delayMillis)
}

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(windowToken, 0)
}
