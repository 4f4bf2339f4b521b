/*
 * Lazy-style delegate that looks up a view by id on every read. It dispatches on the owner's type
 * to that type's lookup method and casts the result to T unchecked.
 */
package com.dorriza.ui.delegate

import android.view.View
import androidx.annotation.IdRes
import androidx.lifecycle.LifecycleOwner
import com.dorriza.base.ui.activies.BaseActivity
import com.dorriza.base.ui.cell.BaseCell
import com.dorriza.base.ui.dialog.BaseDialogFragment
import com.dorriza.base.ui.fragments.BaseFragment
import com.dorriza.base.ui.fragments.PageFragment

/**
 * 按 owner 类型查找视图的代理（支持 Activity / Fragment / DialogFragment / Cell）
 */
class FindViewDelegate<T : View>(val owner: LifecycleOwner, @IdRes private val viewId: Int) : Lazy<T?> {
    @Suppress("UNCHECKED_CAST")
    public override val value: T?
        get() {
            // The first matching branch wins when an owner fits several types; an owner of none of
            // these types yields null.
            return when (val o = owner) {
                is BaseCell -> o.findViewOf<View>(viewId)
                is BaseDialogFragment -> o.findViewOf<View>(viewId)
                is PageFragment<*> -> o.findViewOf<View>(viewId)
                is BaseFragment -> o.findViewOf<View>(viewId)
                is BaseActivity -> o.findViewById<View>(viewId)
                else -> null
            } as T?
        }

    /**
     * Always reports initialized because nothing is cached, so each read repeats the lookup.
     */
    public override fun isInitialized(): Boolean = true
}
