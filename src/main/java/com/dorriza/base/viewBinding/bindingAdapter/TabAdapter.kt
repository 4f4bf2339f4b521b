/*
 * Links tabs to a ViewPager, first adding a TabStyle page listener when one is stored under the
 * tab_select tag.
 */
package com.dorriza.base.viewBinding.bindingAdapter

import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.dorriza.base.R

fun TabLayout.bindTabs(viewPager: ViewPager?) {
    this.getTag(R.id.tab_select).let { tag ->
        if (tag is TabStyle && viewPager != null) {
            viewPager.addOnPageChangeListener(tag.PageListener(this@bindTabs))
        }
        setupWithViewPager(viewPager)
    }
}
