/*
 * Wraps one scrollable child inside a ViewPager2 and decides, on each intercepted touch event,
 * whether ancestors may take over the gesture. onInterceptTouchEvent passes every event to
 * updateParentIntercept. That method finds the nearest ViewPager2 ancestor and asks the first
 * child whether it can scroll along that pager's orientation. It then toggles
 * requestDisallowInterceptTouchEvent on the parent, a request Android passes up the view
 * hierarchy. lastTouchX and lastTouchY carry the down position from ACTION_DOWN to the later move
 * events.
 */
package com.dorriza.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class NestedScrollableHost(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Minimum travel in pixels before a move counts as a drag, read once from the system view
     * configuration.
     */
    private var touchSlop = 0
    private var lastTouchX = 0f
    private var lastTouchY = 0f


    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    private val child: View? get() = if (childCount > 0) getChildAt(0) else null
    private val parentViewPager: ViewPager2?
        get() {
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    private fun canScrollInOrientation(orientation: Int, dir: Float): Boolean {
        // The sign is flipped because a finger moving right (dir positive) pulls content from the
        // left, so that case checks canScrollHorizontally(-1).
        val d = -Math.signum(dir).toInt()
        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> child?.canScrollHorizontally(d) ?: false
            ViewPager2.ORIENTATION_VERTICAL   -> child?.canScrollVertically(d) ?: false
            else -> false
        }
    }

    private fun updateParentIntercept(ev: MotionEvent) {
        val vp = parentViewPager ?: return
        val orientation = vp.orientation
        if (!canScrollInOrientation(orientation, -1f) && !canScrollInOrientation(orientation, 1f)) {
            // child can't scroll in this orientation, don't interfere (let parent drag)
            return
        }

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = ev.x
                lastTouchY = ev.y
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // These are totals since ACTION_DOWN, because the last-touch fields are only
                // updated on the down event.
                val dx = ev.x - lastTouchX
                val dy = ev.y - lastTouchY

                val isHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

                // The pager-axis delta is halved so that a drag along the pager must clearly
                // dominate. For example, in a horizontal pager dx 30 and dy 10 give 15 versus 10,
                // which still counts as horizontal.
                val scaledDx = (if (isHorizontal) 0.5f else 1f) * abs(dx)
                val scaledDy = (if (isHorizontal) 1f else 0.5f) * abs(dy)

                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    if (isHorizontal == (scaledDy > scaledDx)) {
                        // Gesture in transverse orientation, allow parent to intercept
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // Test inner view; if it can scroll in gesture direction, block parent; else allow parent
                        if (canScrollInOrientation(orientation, if (isHorizontal) dx else dy)) {
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
            else -> {}
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        updateParentIntercept(e)

        return super.onInterceptTouchEvent(e)
    }
}
