/*
 * Exposes a view's layout-params width and height as getter and setter pairs that ObjectAnimator
 * can drive, and each set requests a relayout.
 */
package com.dorriza.base.utils

import android.view.View

class ViewWrapper(val rView: View) {
    val height: Int
        get() = rView.layoutParams.height

    fun setHeight(height: Int) {
        rView.layoutParams.height = height;
        rView.requestLayout()
    }

    val width: Int
        get() = rView.layoutParams.width;

    fun setWidth(width: Int) {
        rView.layoutParams.width = width;
        rView.requestLayout()
    }
}
