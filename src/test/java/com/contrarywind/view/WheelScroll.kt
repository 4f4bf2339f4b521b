/*
 * Sends down, move and up events at a fixed x, moving y by rows times itemHeight. Dragging up
 * advances the wheel, so dy is negative for positive rows.
 */
package com.contrarywind.view

import android.view.MotionEvent

/**
 * Drags the wheel by whole rows, as a user would: positive rows move to later items.
 */
fun WheelView.scrollRows(rows: Int) {
    val dy = -rows * itemHeight.toFloat()
    listOf(
        MotionEvent.ACTION_DOWN to 0f,
        MotionEvent.ACTION_MOVE to dy,
        MotionEvent.ACTION_UP to dy
    ).forEach { (action, offset) ->
        val event = MotionEvent.obtain(0L, 0L, action, 10f, 500f + offset, 0)
        dispatchTouchEvent(event)
        // Each event goes back to the pool once it has been dispatched.
        event.recycle()
    }
}
