/*
 * Base cell for an app bar inside a parent fragment. On start it reserves the bar height as bottom
 * blank in either app-bar fragment type and forwards that fragment's scroll offset to
 * onScrollOffset. closeAppBar relays to a listener that only this module can set.
 */
package com.dorriza.ui.cell

import android.view.View
import androidx.annotation.CallSuper
import com.dorriza.base.ui.cell.BaseCell
import com.dorriza.ui.fragment.baseAppBar.BaseAppBarFragment

abstract class AppBarCell : BaseCell() {

    private var closeListener: ((View?) -> Unit)? = null

    fun closeAppBar(view: View? = null) {
        closeListener?.invoke(view)
    }

    internal fun setCloseListener(body: ((View?) -> Unit)?) {
        closeListener = body
    }

    open fun onScrollOffset(offset: Float) {}

    open fun getAppBarHeight(): Int {
        return 0
    }

    fun setActionListener(listener: ((View?) -> Unit)?) {
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        val f = requireParentFragment()
        if (f is BaseAppBarFragment) {
            f.setBottomBlank(getAppBarHeight())
            f.setOnScrollListener {
                onScrollOffset(it)
            }
        }
        // This is a different class from the one checked above, so a parent of neither type gets
        // no blank and no scroll forwarding.
        if(f is com.dorriza.ui.fragment.baseAppBar.viewpager.BaseAppBarFragment) {
            f.setBottomBlank(getAppBarHeight())
            f.setOffsetListener {
                onScrollOffset(it)
            }
        }
    }
}
