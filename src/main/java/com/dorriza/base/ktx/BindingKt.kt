/*
 * Gives activities, fragments and dialogs their content as a data binding. Property delegates
 * inflate a layout once the host's content container is set up, and inflateFragmentBinding
 * inflates straight into a given container. Container callbacks inflate again each time the
 * container is created. The delegate classes do the inflating and hold the binding; these
 * functions only choose the class and pass on the layout id and the attach flag, which defaults to
 * true.
 */
package com.dorriza.base.ktx

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dorriza.base.delegate.DataBindingDelegate
import com.dorriza.base.delegate.DialogDataBindingDelegate
import com.dorriza.base.delegate.FragmentDataBindingDelegate
import com.dorriza.base.delegate.RefDialogDataBindingDelegate
import com.dorriza.base.delegate.RefFragmentDataBindingDelegate
import com.dorriza.base.ui.activies.BaseActivity
import com.dorriza.base.ui.dialog.BaseDialogFragment
import com.dorriza.base.ui.fragments.BaseFragment

/**
 * The activity's content layout as a binding, inflated into flContainer when the content is set up.
 */
fun <T : ViewDataBinding> BaseActivity.dataBinding(@LayoutRes layoutId: Int, attach: Boolean = true) =
    DataBindingDelegate<T>(this, layoutId, attach)

/**
 * fragmentBinding below builds the identical delegate under another name.
 */
fun <T : ViewDataBinding> BaseFragment.dataBinding(@LayoutRes layoutId: Int, attach: Boolean = true) =
    FragmentDataBindingDelegate<T>(this, layoutId, attach)

/**
 * Dialog form; per createBindingDelegate's use, attach false leaves the inflated view out of the
 * content container.
 */
fun <T : ViewDataBinding> BaseDialogFragment.dataBinding(@LayoutRes layoutId: Int, attach: Boolean = true) =
    DialogDataBindingDelegate<T>(this, layoutId, attach)

fun <T : ViewDataBinding> BaseFragment.fragmentBinding(@LayoutRes layoutId: Int, attach: Boolean = true) =
    FragmentDataBindingDelegate<T>(this, layoutId, attach)

/**
 * Declares [layoutId] as the activity's content: it is inflated into flContainer when the base
 * layout is set up.
 */
fun initLayout(activity: BaseActivity, @LayoutRes layoutId: Int): DataBindingDelegate<ViewDataBinding> =
    DataBindingDelegate(activity, layoutId)

/**
 * Inflates [layoutId] into the fragment's content container and ties it to the fragment.
 */
fun <T : ViewDataBinding> BaseFragment.inflateFragmentBinding(container: ViewGroup?, @LayoutRes layoutId: Int): T {
    // Inflating with the container's context gives the views its theme; with no container, the
    // fragment's own layoutInflater is used.
    val inflater = container?.context?.let { LayoutInflater.from(it) } ?: layoutInflater
    // Attaches only when a container exists; with null, the root stays detached for the caller to
    // add.
    val binding: T = DataBindingUtil.inflate(inflater, layoutId, container, container != null)
    // Lets LiveData read in the layout's expressions update the views while the fragment is
    // active.
    binding.lifecycleOwner = this
    return binding
}

/**
 * A binding that follows the dialog's content container: made when the container is created and
 * dropped when it is removed.
 */
fun <T : ViewDataBinding> BaseDialogFragment.refDataBinding(@LayoutRes layoutId: Int, attach: Boolean = true) =
    RefDialogDataBindingDelegate<T>(this, layoutId, attach)

/**
 * Fragment form of refDataBinding, backed by RefFragmentDataBindingDelegate.
 */
fun <T : ViewDataBinding> BaseFragment.refDataBinding(@LayoutRes layoutId: Int, attach: Boolean = true) =
    RefFragmentDataBindingDelegate<T>(this, layoutId, attach)

/**
 * A container callback that inflates [layoutId] into the container each time it is created; a
 * binding layout gets its binding, which bindFragment finds.
 */
fun inflateInto(@LayoutRes layoutId: Int): (ViewGroup?) -> Unit = { parent ->
    parent?.let { DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(it.context), layoutId, it, true) }
}

/**
 * Inflates [layoutId] into the dialog's content container through the dialog's inflateBinding,
 * which sizes the dialog's window by the layout's own width and height (a match_parent sheet
 * spans the screen).
 */
fun BaseDialogFragment.setContentLayout(@LayoutRes layoutId: Int) =
    setContainerCallback { parent -> parent?.let { inflateBinding<ViewDataBinding>(it, layoutId) } }

/** Inflates [layoutId] into the fragment's content container (see [inflateInto]). */
fun BaseFragment.setContentLayout(@LayoutRes layoutId: Int) = setContainerCallback(inflateInto(layoutId))
