/*
 * Adds blank tabs to a TabLayout, iterates its tabs with or without an index, and attaches or
 * reads a data-binding custom view on each tab. addTabs appends the tabs first, then hands each
 * tab to body, including tabs that existed before the call.
 */
package com.dorriza.ui.ktx

import android.util.Log
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.tabs.TabLayout

/**
 * 增加tab
 */
inline fun TabLayout.addTabs(repeatTime: Int, body: (TabLayout.Tab, Int) -> Unit) {
    repeat(repeatTime) {
        addTab(newTab())
    }
    // Indices span the whole tab list, so with 2 existing tabs and repeatTime 3, body sees indices
    // 0 to 4.
    forEachTabIndexed(body)
}

/**
 * 获取[TabLayout.Tab]的[ViewDataBinding]
 */
inline fun <T : ViewDataBinding> TabLayout.Tab.getTabBinding(): T? {
    return customView?.run {
        // Returns null when the tab has no custom view; T is chosen by the caller and must match
        // the custom view's binding class.
        DataBindingUtil.bind<T>(this)
    }
}


/**
 * 设置[TabLayout.Tab]的[ViewDataBinding]
 */
inline fun TabLayout.Tab.setTabBinding(bind: ViewDataBinding) {
    customView = bind.root
}

/**
 * 遍历tab
 */
inline fun TabLayout.forEachTab(body: (TabLayout.Tab) -> Unit) {
    (0 until tabCount).forEach {
        getTabAt(it)?.run {
            body.invoke(this)
        }
    }
}

/**
 * 遍历Index Tab
 */
inline fun TabLayout.forEachTabIndexed(body: (TabLayout.Tab, Int) -> Unit) {
    Log.e("TAG", "updateTabIndexed: ---- $tabCount")
    (0 until tabCount).forEach {
        // Positions where getTabAt returns null are skipped without calling body.
        getTabAt(it)?.run {
            body.invoke(this, it)
        }
    }
}
