/*
 * Lazily inflates a BaseDialogFragment's data binding into the container the fragment reports. The
 * container callback has to run before value is first read, because rootView is lateinit. That
 * callback then creates the binding and ties it to the fragment's lifecycle. A null container or
 * ON_DESTROY clears the binding, so the next read inflates again.
 */
package com.dorriza.base.delegate

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import com.dorriza.base.ktx.bindLifecycle
import com.dorriza.base.ktx.observeLifecycle
import com.dorriza.base.ui.dialog.BaseDialogFragment

class DialogDataBindingDelegate<T : ViewDataBinding>(
    val fragment: BaseDialogFragment,
    private val layoutRes: Int,
    private val attach: Boolean = true
) : Lazy<T> {

    private var binding: T? = null

    /**
     * Reading this before the container callback has set it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rootView: ViewGroup

    init {
        fragment.setContainerCallback {
            if (it == null) {
                this.binding = null
            } else {
                this.rootView = it
                value.lifecycleOwner = fragment
                value.root.bindLifecycle(fragment)
            }
        }

        fragment.lifecycle.observeLifecycle { event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                this@DialogDataBindingDelegate.binding = null
            }
        }
    }

    private fun inflate(): T {
        val bind: T = if (attach) {
            fragment.inflateBinding(rootView, layoutRes)
        } else {
            // When attach is false, the container only supplies layout params, and the root is not
            // added to it.
            DataBindingUtil.inflate(
                fragment.layoutInflater,
                layoutRes,
                rootView,
                false
            )
        }
        this.binding = bind
        return bind
    }

    override val value: T
        get() = binding ?: inflate()

    override fun isInitialized(): Boolean = binding != null
}
