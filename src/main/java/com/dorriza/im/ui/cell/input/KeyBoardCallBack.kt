/*
 * Reports the soft keyboard height for an activity, or 0 when the keyboard is hidden. It does this
 * by checking the window's visible frame on every global layout of the first child of the content
 * frame. The listener is added at construction and removed by release.
 */
package com.dorriza.im.ui.cell.input

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

class KeyBoardCallBack constructor(
    private val activity: Activity,
    private val callBack: (Int) -> Unit
) {

    private var lastDisplayHeight: Int = 0
    private val contentView: View = activity.findViewById<FrameLayout>(android.R.id.content)
        .getChildAt(0)

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { checkKeyboardState() }

    init {
        // Stays on the content view until release.
        contentView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    fun release() {
        contentView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }


    fun getVisibleFrameHeight(): Int {
        val rect = Rect()
        contentView.getWindowVisibleDisplayFrame(rect)
        return rect.bottom - rect.top
    }

    /**
     * Holds the first visible height measured, which is treated as the height without a keyboard;
     * a reported keyboard height is this value minus the current visible height.
     */
    private var maxDisplayHeight = 0

    // 可见区域比根视图高度少四分之一以上时视为软键盘弹出
    fun checkKeyboardState() {
        val displayHeight = getVisibleFrameHeight()

        if (maxDisplayHeight == 0) maxDisplayHeight = displayHeight

        // The callback fires only when the visible height changes, not on every layout pass.
        if (displayHeight != lastDisplayHeight) {
            val totalHeight = contentView.rootView.height

            // For example, with a root of 2000 and a visible height of 1200, 800 > 500, so the
            // keyboard counts as shown; if the first height measured was 1900, the callback gets
            // 700.
            val softKeyboard = totalHeight - displayHeight > totalHeight / 4
            if (softKeyboard) callBack(maxDisplayHeight - displayHeight)
            else callBack(0)

            lastDisplayHeight = displayHeight
        }
    }
}
