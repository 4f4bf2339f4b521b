/*
 * Finds views by id in cells, dialogs and fragments and reaches the ViewDataBinding that owns
 * them. The get functions look the view up with findViewOf and pass it to
 * DataBindingUtil.findBinding, giving null if either step finds nothing. The bind functions run
 * body only on a binding that was found. The find functions wrap the receiver and id in a
 * FindViewDelegate.
 */
package com.dorriza.ui.ktx

import android.view.View
import androidx.annotation.IdRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.dorriza.base.ui.activies.BaseActivity
import com.dorriza.base.ui.cell.BaseCell
import com.dorriza.base.ui.dialog.BaseDialogFragment
import com.dorriza.base.ui.fragments.BaseFragment
import com.dorriza.ui.delegate.FindViewDelegate

/**
 * 获取Cell中View的Binding
 */
inline fun BaseCell.getCellBinding(@IdRes id: Int): ViewDataBinding? {
    return findViewOf<View>(id)?.let {
        // findBinding returns the binding of the layout containing the view, which may belong to a
        // parent rather than to the view itself.
        DataBindingUtil.findBinding<ViewDataBinding>(it)
    }
}
/**
 * 获取Dialog中View的Binding
 */
inline fun BaseDialogFragment.getDialogBinding(@IdRes id: Int): ViewDataBinding? {
    return findViewOf<View>(id)?.let {
        DataBindingUtil.findBinding<ViewDataBinding>(it)
    }
}

/**
 * 获取Fragment中View的Binding
 */
inline fun BaseFragment.getFragmentBinding(@IdRes id: Int): ViewDataBinding? {
    return findViewOf<View>(id)?.let {
        DataBindingUtil.findBinding<ViewDataBinding>(it)
    }
}

/**
 * 获取Cell中View的Binding
 */
inline fun BaseCell.bindCell(@IdRes id: Int, body: (ViewDataBinding) -> Unit): ViewDataBinding? {
    // Returns the same binding that body received, or null without calling body.
    return getCellBinding(id)?.apply {
        body.invoke(this)
    }
}

/**
 * 获取Dialog中View的Binding
 */
inline fun BaseDialogFragment.bindDialog(@IdRes id: Int, body: (ViewDataBinding) -> Unit): ViewDataBinding? {
    return getDialogBinding(id)?.apply {
        body(this)
    }
}

/**
 * 获取Fragment中View的Binding
 */
inline fun BaseFragment.bindFragment(@IdRes id: Int, body: (ViewDataBinding) -> Unit): ViewDataBinding? {
    return getFragmentBinding(id)?.apply {
        body(this)
    }
}


/**
 * 从[BaseActivity]中获取一个View
 */
inline fun <reified V : View> BaseActivity.findActivityView(@IdRes id: Int):FindViewDelegate<V> {
    return FindViewDelegate<V>(this, id)
}

/**
 * 从[BaseCell]中获取一个View
 */
inline fun <reified V : View> BaseCell.findCellView(@IdRes id: Int): FindViewDelegate<V> {
    return FindViewDelegate<V>(this, id)
}


/**
 * 从[BaseDialogFragment]中获取一个View
 */
inline fun <reified V : View> BaseDialogFragment.findDialogView(@IdRes id: Int): FindViewDelegate<V> {
    return FindViewDelegate<V>(this, id)
}

/**
 * 从[BaseFragment]中获取一个View
 */
inline fun <reified V : View> BaseFragment.findFragmentView(@IdRes id: Int):FindViewDelegate<V> {
    return FindViewDelegate<V>(this, id)
}

/**
 * 找到[id]对应View所在的[ViewDataBinding]并在其上执行[body]；找不到时返回null
 */
inline fun LifecycleOwner.onBinding(@IdRes id: Int, body: ViewDataBinding.() -> Unit): ViewDataBinding? {
    // Works from any LifecycleOwner by reading the delegate's value at once; body runs with the
    // binding as receiver, and that binding is returned.
    return FindViewDelegate<View>(this, id).value?.let {
        DataBindingUtil.findBinding<ViewDataBinding>(it)
    }?.apply(body)
}
