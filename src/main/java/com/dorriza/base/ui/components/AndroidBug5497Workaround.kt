package com.dorriza.base.ui.components

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

/**
 * Keeps the content of a full-screen (or translucent status bar) activity above the soft keyboard,
 * where adjustResize does not resize it: the content's height follows the visible window frame.
 */
object AndroidBug5497Workaround {

    fun assistActivity(activity: Activity?) {
        val content = activity?.findViewById<FrameLayout>(android.R.id.content) ?: return
        val child: View = content.getChildAt(0) ?: return
        var usableHeightBefore = 0
        child.viewTreeObserver.addOnGlobalLayoutListener {
            val frame = Rect()
            child.getWindowVisibleDisplayFrame(frame)
            val usableHeight = frame.bottom
            if (usableHeight != usableHeightBefore) {
                val fullHeight = child.rootView.height
                val keyboardHeight = fullHeight - usableHeight
                // A difference above a quarter of the screen is taken as the keyboard being shown.
                child.layoutParams.height = if (keyboardHeight > fullHeight / 4) fullHeight - keyboardHeight else fullHeight
                child.requestLayout()
                usableHeightBefore = usableHeight
            }
        }
    }

    fun assist(activity: Activity?) = assistActivity(activity)
}
