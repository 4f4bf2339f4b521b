/*
 * Pager adapter base for BaseAppBarFragment that keeps only the current page resumed. It holds a
 * settable page count and lets a listener fill each new page's arguments.
 */
package com.dorriza.ui.fragment.baseAppBar.viewpager

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * 配合 [BaseAppBarFragment] 使用的PagerAdapter
 */
abstract class AppBarFragmentStateAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    constructor(fragment: Fragment) : this(fragment.childFragmentManager)

    /**
     * 数量
     */
    var pageCount = 1
    /**
     * 创建页面时填充参数的回调
     */
    var bundleListener: ((Int, Bundle) -> Unit)? = null

    /**
     * Does nothing when bundleListener is unset, so the bundle is left as it is.
     */
    fun dispatchBundle(position: Int, bundle: Bundle) {
        bundleListener?.invoke(position, bundle)
    }
}
