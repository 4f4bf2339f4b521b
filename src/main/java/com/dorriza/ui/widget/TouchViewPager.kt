/*
 * Lets callers turn off a ViewPager's drag handling with one flag that both touch hooks check
 * first.
 */
package com.dorriza.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager whose swiping can be switched off; pages still change through setCurrentItem.
 */
open class TouchViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    private var enableTouch = true

    fun setEnableTouch(enable: Boolean) {
        enableTouch = enable
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // When touch is disabled the result is false and super never runs, so the pager neither
        // claims the gesture from its children nor tracks a drag.
        return enableTouch && super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return enableTouch && super.onTouchEvent(ev)
    }
}
