/*
 * Creates tabs on a TabLayout and binds list items to them by index.
 */
package com.dorriza.base.ktx

import com.google.android.material.tabs.TabLayout

fun TabLayout.addTabs(count: Int) {
    for (i in 1..count) {
        val tab = newTab()
        addTab(tab)
    }
}

fun <T> TabLayout.bindTabs(
    source: List<T>,
    body: (data: T, tab: TabLayout.Tab) -> Unit
) {
    // Tabs are created only when there are none. Existing tabs are reused as they are, and items
    // beyond the last tab are skipped because getTabAt returns null.
    if (tabCount == 0) {
        addTabs(source.size)
    }
    for ((index, data) in source.withIndex()){
        val tab = getTabAt(index)
        if (tab != null) {
            body(data,tab)
        }
    }


}
