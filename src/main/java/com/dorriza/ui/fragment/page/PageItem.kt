/*
 * Describes one row type of a BasePageFragment: its layout, the items it accepts and how its
 * clicks are wired. A click on a view whose resource entry name contains an underscore goes
 * through a weak reference to the attached fragment's onItemClick. Once that fragment is gone,
 * dispatchClick does nothing, while the fragment property throws.
 */
package com.dorriza.ui.fragment.page

import android.view.View
import androidx.core.view.allViews
import androidx.databinding.ViewDataBinding
import com.dorriza.base.ktx.getResourceEntryName2
import com.dorriza.base.ktx.setThrottledClick
import java.lang.ref.WeakReference

abstract class PageItem<T : Any> {
    var fragmentRef: WeakReference<BasePageFragment<T>>? = null

    open fun bindClickListeners(binding: ViewDataBinding?, position: Int, item: T?) {
        binding?.root?.allViews?.filter {
            // Views without an id are dropped before the entry-name lookup.
            it.id != View.NO_ID
        }?.forEach { view ->
            if (view.context.getResourceEntryName2(view.id).contains("_") && !shouldIgnoreClick(view.id)) {
                view.setThrottledClick {
                    dispatchClick(view, view.id, position, item)
                }
            }
        }
    }


    fun dispatchClick(view: View, viewId: Int, position: Int, item: T?) {
        fragmentRef?.get()?.onItemClick(view, viewId, position, item)
    }

    val fragment: BasePageFragment<T>
        get() = fragmentRef?.get() ?: throw IllegalStateException("PageItem $this not attached to an reference?.get().")

    fun attach(fragment: BasePageFragment<T>) {
        fragmentRef = WeakReference(fragment)
    }

    abstract fun getLayoutRes(position: Int): Int

    open fun shouldIgnoreClick(viewId: Int): Boolean = false

    open fun accepts(item: T?): Boolean = true
}
