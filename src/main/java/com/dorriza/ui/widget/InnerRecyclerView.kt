/*
 * Keeps a nested list's drag gestures from being taken by its scrolling parent. Each event first
 * checks whether the list can still scroll in each of the four directions. ACTION_DOWN records
 * where the touch began, ACTION_MOVE measures the travel from that point, and ACTION_UP clears it,
 * so the move test relies on a down event being seen first.
 */
package com.dorriza.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

class InnerRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private var downX: Float = 0f
    private var downY: Float = 0f

    // Stops the parent from intercepting while this list can still scroll in the drag direction.
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        var canLeft = canScrollHorizontally(-1)
        var canRight = canScrollHorizontally(1)
        var canVertical = canScrollVertically(1)
        var canToTop = canScrollVertically(-1)

        if (ev != null) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.x
                    downY = ev.y
                }
                MotionEvent.ACTION_MOVE -> {
                    val x = ev.x
                    val y = ev.y
                    // The values are origin minus current position, so a finger moving left from
                    // x=300 to x=250 gives xDiff=50, and that case needs canRight.
                    val xDiff = downX - x
                    val yDiff = downY - y
                    val xToLeft = xDiff > 0
                    val yToTop = yDiff > 0
                    // Only the axis with more travel is tested. When both axes have equal travel,
                    // neither branch holds and the parent may intercept.
                    if (abs(xDiff) > abs(yDiff)
                        && ((xToLeft && canRight) || (!xToLeft && canLeft))
                        || abs(xDiff) < abs(yDiff)
                        && ((yToTop && canVertical) || (!yToTop && canToTop))
                    ) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
                MotionEvent.ACTION_UP -> {
                    downX = 0f
                    downY = 0f
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
