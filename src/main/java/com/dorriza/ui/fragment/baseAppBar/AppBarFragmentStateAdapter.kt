/*
 * Base ViewPager2 adapter whose page count is a mutable field and which lets one registered
 * callback fill each page's argument Bundle: callbackWithBundle stores the callback, and
 * notifyBundle runs it if one is set.
 */
package com.dorriza.ui.fragment.baseAppBar

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

//调用方显示一个appbar和layout
abstract class AppBarFragmentStateAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Starts at one page; subclasses decide in getItemCount whether this field is used.
     */
    var count = 1

    constructor(fragment: Fragment) : this(
        fragment.childFragmentManager,
        fragment.lifecycle
    )

    private var bundleCallback: ((Int, Bundle) -> Unit)? = null

    /**
     * 获取传递到fragment的bundle
     */
    fun callbackWithBundle(callback: (Int, Bundle) -> Unit) {
        bundleCallback = callback
    }

    fun notifyBundle(position: Int, bundle: Bundle) {
        bundleCallback?.invoke(position, bundle)
    }

}
