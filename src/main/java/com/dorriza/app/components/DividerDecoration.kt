/*
 * Draws a drawable as a separator between RecyclerView items. A vertical list reserves space below
 * each child and paints a strip across the padded width there. A horizontal list reserves space to
 * the right and paints a strip down the padded height. Offsets and drawing read the same size
 * getters, so each strip fills its gap.
 */
package com.dorriza.app.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Description RecyclerView间隔的绘制
 */
class DividerDecoration(
    context: Context,
    orientation: Int,
    private val divider: Drawable
) : RecyclerView.ItemDecoration() {

    /**
     * Holds RecyclerView.HORIZONTAL or VERTICAL; the init block replaces the 0 default with the
     * validated constructor argument.
     */
    private var orientation = 0
    /**
     * Thickness override in pixels; zero or less means the drawable's intrinsic size is used.
     */
    private var dividerWidth = 0 //水平网格间隔
    private var dividerHeight = 0 //垂直网格间隔

    init {
        setOrientation(orientation)
    }

    /**
     * 设置分割线方向
     *
     * @param orientation 方向
     */
    fun setOrientation(orientation: Int) {
        // Any other value throws IllegalArgumentException, so drawing and offsets only ever see
        // the two supported modes.
        require(orientation == RecyclerView.HORIZONTAL || orientation == RecyclerView.VERTICAL) { "invalid orientation" }
        this.orientation = orientation
    }

    fun setDividerWidth(width: Int) {
        dividerWidth = width
    }

    override fun onDraw(c: Canvas, parent: RecyclerView) {
        if (orientation == RecyclerView.VERTICAL) {
            drawHorizontal(c, parent)
        } else {
            drawVertical(c, parent)
        }
    }

    fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        val top = parent.paddingTop
        val bottom = parent.height - parent.paddingBottom
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The strip starts past the right margin and follows horizontal translation, e.g.
            // right 300, margin 4 and translationX 1.6 give left 306.
            val left = child.right + params.rightMargin + Math.round(ViewCompat.getTranslationX(child))
            val right = left + getDividerWidth()
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
    }

    fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Same idea vertically: bottom 200, margin 8 and translationY 2.4 give top 210; with
            // an intrinsic height of 1, bottom is 211.
            val top = child.bottom + params.bottomMargin + Math.round(ViewCompat.getTranslationY(child))
            val bottom = top + getDividerHeight()
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
    }

    override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, getDividerHeight())
        } else {
            outRect.set(0, 0, getDividerWidth(), 0)
        }
    }

    fun getDividerHeight(): Int {
        return if (dividerHeight <= 0) divider.intrinsicHeight else dividerHeight
    }

    fun getDividerWidth(): Int {
        return if (dividerWidth <= 0) divider.intrinsicWidth else dividerWidth
    }

}
