/*
 * Helpers around View listeners: a click listener that drops clicks inside an interval, a plain
 * click setter, and a global-layout callback that runs once.
 */
package com.dorriza.base.ktx

import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver

/**
 * Click listener that ignores clicks coming less than [interval] ms after the last handled one.
 */
fun View.setThrottledClick(interval: Long = 500L, block: (View) -> Unit) {
    // Each call to setThrottledClick keeps its own last time. With interval 500, clicks at 1000,
    // 1300 and 1600 ms run, skip and run.
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= interval) {
            lastClick = now
            block(it)
        }
    }
}

fun View.click(block: (View) -> Unit) {
    setOnClickListener { block(it) }
}

/**
 * Runs [block] once, on the next global layout of this view.
 */
fun View.runOnGlobalLayout(block: View.() -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener is removed before block runs, so a layout that block itself triggers
            // does not call it again.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            block()
        }
    })
}
