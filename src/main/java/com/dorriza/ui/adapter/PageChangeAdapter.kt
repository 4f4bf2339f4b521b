/*
 * Lets a ViewPager listener react to page selection alone: the scroll-position and scroll-state
 * callbacks do nothing.
 */
package com.dorriza.ui.adapter

import androidx.viewpager.widget.ViewPager

/**
 * Empty defaults, so subclasses need to implement only onPageSelected.
 */
abstract class PageChangeAdapter : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
