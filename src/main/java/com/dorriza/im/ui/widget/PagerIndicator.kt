/*
 * Draws a row of small round dots, one per page of the assigned adapter, with the selected page's
 * dot dark grey and the rest light grey. Setting the adapter rebuilds the dots and marks the first
 * one. Page changes reach it only through the page-change listener methods, and only
 * onPageSelected acts on them.
 */
package com.dorriza.im.ui.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dorriza.base.utils.intDpToPixels

/**
 * Dots under a pager, one per page of [adapter]; the dot of the selected page is dark.
 */
class PagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), ViewPager.OnPageChangeListener {

    var adapter: PagerAdapter? = null
        set(value) {
            field = value
            removeAllViews()
            // Each dot is square, with half its size as margin on each side, so a size of 12
            // pixels takes a 24-pixel slot.
            val size = 6.intDpToPixels()
            // A null adapter leaves no dots. A later change in the adapter's count does not
            // rebuild them; only a new assignment does.
            repeat(value?.count ?: 0) {
                addView(View(context), LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) })
            }
            onPageSelected(0)
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        for (i in 0 until childCount) {
            getChildAt(i).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                // These hex literals are opaque ARGB greys. Kotlin types them as Long, so toInt
                // keeps their bits as the Int that setColor takes.
                setColor(if (i == position) 0xFF666666.toInt() else 0xFFCCCCCC.toInt())
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
