/*
 * Draws a row of equal square marks, one per page, coloured by whether the mark is the current
 * page. setAdapter sets the page count and onPageSelected sets the current page, which this view
 * learns only once it is added as the pager's page change listener. Each setter and event stores a
 * field and calls invalidate, so onDraw repaints from those fields.
 */
package com.dorriza.content.components.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * Page dots for a ViewPager: one mark per page, the current one in the select colour. Shape 1
 * draws circles, any other shape rounded bars; [setGravity] places the row left, centre or right.
 */
class SimpleViewPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs), ViewPager.OnPageChangeListener {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var count = 0
    private var current = 0
    private var defaultColor = Color.WHITE
    private var selectColor = Color.BLUE
    private var shape = 3
    private var itemWidth = 10
    private var gravity = Gravity.CENTER

    fun setDefaultColor(color: Int) { defaultColor = color; invalidate() }
    fun setSelectColor(color: Int) { selectColor = color; invalidate() }
    fun setShape(shape: Int) { this.shape = shape; invalidate() }
    fun setItemWidth(width: Int) { itemWidth = width; invalidate() }
    fun setGravity(gravity: Int) { this.gravity = gravity; invalidate() }

    /** Takes the page count from [adapter] and starts at the first page. */
    fun setAdapter(adapter: PagerAdapter?) {
        // The count is read once here, so pages added to the adapter later get marks only after
        // setAdapter is called again.
        count = adapter?.count ?: 0
        current = 0
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        current = position
        invalidate()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no page or a single page, nothing is drawn.
        if (count <= 1) return
        val size = itemWidth.toFloat()
        val gap = size
        // Row width, for example: 3 marks of 10 px make 30 plus 2 gaps of 10, so 50; centred in a
        // 150 px view, the marks start at 50, 70 and 90.
        val total = count * size + (count - 1) * gap
        val start = when (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.LEFT, Gravity.START -> paddingLeft.toFloat()
            Gravity.RIGHT, Gravity.END -> width - paddingRight - total
            else -> (width - total) / 2
        }
        val top = (height - size) / 2
        for (i in 0 until count) {
            paint.color = if (i == current) selectColor else defaultColor
            val left = start + i * (size + gap)
            rect.set(left, top, left + size, top + size)
            // Each square's corners are rounded by a quarter of its side, so 2.5 px for a 10 px
            // mark.
            if (shape == 1) canvas.drawOval(rect, paint) else canvas.drawRoundRect(rect, size / 4, size / 4, paint)
        }
    }
}
