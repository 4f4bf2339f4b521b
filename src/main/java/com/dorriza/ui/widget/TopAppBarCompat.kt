/*
 * Fades a top bar view in step with a scroll offset. updateScrollAlpha divides the absolute offset
 * by a height, caps the result at 1 and, only if it changed, notifies both listeners and applies
 * it. Every instance made through create has transparentChildren set to true, so the whole view's
 * alpha changes rather than only its background.
 */
package com.dorriza.ui.widget

import android.view.View
import kotlin.math.abs

class TopAppBarCompat private constructor(private val view: View, height: Int, private var transparentChildren:Boolean) {

    private val targetHeight = height * 1f
    private var lastAlpha=0f
    interface OnAlphaListener{
        fun onAlphaChanged(alpha:Float)
    }
    private var alphaListener:OnAlphaListener?=null
    private var alphaCallback:((Float)->Unit)?=null

    fun updateScrollAlpha(height: Int, offset: Int) {
        val offsetAb = abs(offset)
        // A height of 0 falls back to the height given at creation. For example, offset -120 over
        // 240 gives 0.5, and offset 300 over 240 gives 1.25, capped to 1.
        val maxOffset = if (height == 0) targetHeight else height * 1f
        val f = offsetAb / maxOffset
        val alpha = if (f > 1f) 1f else f
        // lastAlpha starts at 0, so a first call with offset 0 does nothing.
        if(alpha == lastAlpha) return
        alphaListener?.onAlphaChanged(alpha)
        alphaCallback?.invoke(alpha)
        applyAlpha(alpha)
        lastAlpha = alpha
    }

    fun resetAlpha(){
        applyAlpha(0f)
    }

    fun setAlphaCallback(listener: (Float) -> Unit) {
        alphaCallback = listener
    }

    private fun applyAlpha(alpha: Float) {
        when {
            transparentChildren -> {
                view.alpha = alpha
            }
            view.background == null -> {
                view.alpha = alpha
            }
            else -> {
                // The drawable is mutated first so the change does not reach other drawables that
                // share its state. An alpha of 0.5 becomes 127.
                view.background.mutate().alpha = (255 * alpha).toInt()
            }
        }
    }
    companion object{


        fun create(view: View, height: Int)=TopAppBarCompat(view,height,true)

    }

}
