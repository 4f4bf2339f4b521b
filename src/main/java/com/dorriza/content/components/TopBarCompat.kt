/*
 * Fades a top bar in as a list scrolls: onScrolled maps the scroll amount onto 0..1 over a dp
 * range and applies it through applyAlpha, which hides the view at zero and shows it otherwise.
 */
package com.dorriza.content.components

import android.view.View
import com.dorriza.base.utils.intDpToPixels
import kotlin.math.abs

class TopBarCompat private constructor(
    val targetView: View,
    /**
     * 设置最大滚动范围
     * 列表滚动范围超出后渐变完成
     */
    rangeDp: Int,

    /**
     * 内部控件是否使用透明属性
     */
    private var transparentChildren: Boolean
) {

    val scrollRange = intDpToPixels(rangeDp).toFloat()

    var currentAlpha = 0.0f

    fun onScrolled(dy: Int) {
        // Uses the size of dy, capped at 1, so dy equal to half of scrollRange in pixels gives
        // 0.5.
        val alpha = (abs(dy) / scrollRange).let { if (it > 1.0f) 1.0f else it }
        if (alpha == currentAlpha) return
        applyAlpha(alpha)
        currentAlpha = alpha
    }

    fun reset() {
        applyAlpha(0.0f)
        currentAlpha = 0.0f
    }

    fun applyAlpha(alpha: Float) {
        // With no background, or when children should fade too, the whole view fades; otherwise
        // only a mutated background fades, leaving children opaque.
        if (transparentChildren || targetView.background == null) {
            targetView.alpha = alpha
        } else {
            targetView.background.mutate().alpha = (255f * alpha).toInt()
        }
        if (alpha == 0.0f) {
            targetView.visibility = View.INVISIBLE
        } else if (targetView.visibility != View.VISIBLE) {
            targetView.visibility = View.VISIBLE
        }
    }

    companion object {

        fun create(targetView: View, rangeDp: Int) = TopBarCompat(targetView, rangeDp, true)

    }
}
