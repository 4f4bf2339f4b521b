/*
 * Animates a view's layout width or height by having ObjectAnimator call ViewWrapper's setters,
 * since a plain View exposes no such properties.
 */
package com.dorriza.base.utils

import android.animation.ObjectAnimator
import android.view.View

private fun animateProperty(view: View, prop: String, value: Int, duration: Int) {
    ObjectAnimator.ofInt(ViewWrapper(view), prop, value).setDuration(duration.toLong()).start()
}

fun View.animateHeight(toHeight: Int, duration: Int) {
    animateProperty(this, "height", toHeight, duration)
}

fun View.animateWidth(toWidth: Int, duration: Int) {
    animateProperty(this, "width", toWidth, duration)
}
