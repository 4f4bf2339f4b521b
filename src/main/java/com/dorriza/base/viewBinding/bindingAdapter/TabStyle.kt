/*
 * Styles TabLayout tab titles by rebuilding each title as a SpannableString with size, colour and
 * typeface spans, using the select values for the current tab and the normal values for the rest.
 * PageListener, built on a TabLayout, registers a TabSelectListener so that each select or
 * unselect restyles that one tab. Its first onPageScrolled call runs refreshTabs, which styles
 * every tab at once and clears needsRefresh so the full pass does not repeat. refreshTabs takes
 * its values from the TabStyle stored as the layout's tag, not from the instance it is called on.
 * A selected tab also has its icon tinted through reflection.
 */
package com.dorriza.base.viewBinding.bindingAdapter

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.dorriza.base.R

/**
 * Sizes are dp values and are applied only when above zero.
 */
class TabStyle(
    var normalSize: Int = -1,
    var selectSize: Int = -1,
    var normalColor: Int = -1,
    var selectColor: Int = -1,
    var normalStyle: Int = Typeface.NORMAL,
    var selectStyle: Int = Typeface.NORMAL,
    var tabIconTint: Int = -1
) {

    init {
        TabSelectListener()
    }

    /**
     * Cleared by refreshTabs, so PageListener does the full pass only on the first scroll
     * callback.
     */
    var needsRefresh = true

    /**
     * A selected tab gets the selected style, an unselected one the normal style; reselection is
     * ignored.
     */
    inner class TabSelectListener : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            applySelectedStyle(tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            applyNormalStyle(tab)
        }

    }

    /**
     * Meant as a ViewPager page-change listener; creating it registers the selection listener on
     * tabLayout right away.
     */
    inner class PageListener(val tabLayout: TabLayout) : ViewPager.OnPageChangeListener {
        init {
            tabLayout.addOnTabSelectedListener(TabSelectListener())
        }

        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            // onPageScrolled fires many times during a swipe, and this flag limits the full
            // restyle to the first call.
            if (needsRefresh) {
                refreshTabs(tabLayout)
            }
        }

        override fun onPageSelected(position: Int) {

        }

    }

    fun refreshTabs(layout: TabLayout) {
        // If nothing is tagged under R.id.tab_select, no tab is restyled, but the flag is still
        // cleared.
        val tadStyle = layout.getTag(R.id.tab_select) as? TabStyle
        needsRefresh = false

        // Inside apply, the style calls resolve to the tagged instance, so its sizes and colours
        // are the ones used.
        tadStyle?.apply {
            (0 until layout.tabCount).forEach { index ->
                val tab = layout.getTabAt(index)
                // Example: with 3 tabs and selectedTabPosition 1, tab 1 gets selected styling and
                // tabs 0 and 2 get normal styling.
                if (index == layout.selectedTabPosition) {
                    applySelectedStyle(tab)
                } else {
                    applyNormalStyle(tab)
                }
            }
        }
    }

    fun applySelectedStyle(tab: TabLayout.Tab?) {
        // Building from the plain string drops spans from earlier passes, so styles do not pile up
        // as selection moves.
        val str = SpannableString((tab?.text?.toString()))
        if (selectSize > 0) {
            str.setSpan(
                AbsoluteSizeSpan(selectSize, true),
                0,
                str.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (normalColor != 0) {
            str.setSpan(
                ForegroundColorSpan(selectColor),
                0,
                str.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Once either style is not Typeface.NORMAL, both states carry a StyleSpan, so a tab that
        // loses selection gets its normal style back explicitly.
        if (normalStyle != 0 || selectStyle != 0) {
            str.setSpan(
                StyleSpan(selectStyle), 0,
                str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        tab?.setText(str)
        // Only the selected path tints the icon; applyNormalStyle leaves the icon tint as it is.
        tintIcon(tab)
    }

    fun applyNormalStyle(tab: TabLayout.Tab?) {
        val str = SpannableString((tab?.text?.toString()))

        if (normalSize > 0) {
            str.setSpan(
                AbsoluteSizeSpan(normalSize, true),
                0,
                str.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (normalColor != 0) {
            str.setSpan(
                ForegroundColorSpan(normalColor),
                0,
                str.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (normalStyle != 0 || selectStyle != 0) {
            str.setSpan(
                StyleSpan(normalStyle), 0,
                str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        tab?.setText(str)
    }

    /**
     * 设置icon的颜色
     */
    fun tintIcon(tab: TabLayout.Tab?) {
        // The tab view's icon is reached through a private field named iconView; if that field is
        // missing, getDeclaredField throws NoSuchFieldException.
        tab?.view?.let { tabView ->
            tabView.javaClass.getDeclaredField("iconView").run {
                isAccessible = true
                val iconView = get(tabView)
                if (iconView is ImageView) {

                    // ColorStateList.valueOf gives every view state the same colour.
                    iconView.imageTintList = ColorStateList.valueOf(tabIconTint)
                }
            }
        }
    }
}
