/*
 * Lazily inflates a BaseFragment's data binding. It either attaches through inflateFragmentBinding
 * with the reported container or inflates the binding detached. The fragment's container callback
 * creates the binding and binds it to the fragment lifecycle, and a null container clears it. No
 * ON_DESTROY observer is registered here, so only that callback releases the binding.
 */
package com.dorriza.base.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dorriza.base.ktx.bindLifecycle
import com.dorriza.base.ktx.inflateFragmentBinding
import com.dorriza.base.ui.fragments.BaseFragment

class FragmentDataBindingDelegate<T : ViewDataBinding>(
    val fragment: BaseFragment,
    private val layoutId: Int, private val attach: Boolean = true
) : Lazy<T> {

    private var binding: T? = null

    private var rootView: ViewGroup? = null

    init {
        fragment.setContainerCallback {
            if (it == null) {
                this.binding = null
            } else {
                rootView = it
                value.lifecycleOwner = fragment
                value.root.bindLifecycle(fragment)
            }
        }
    }

    private fun inflate(): T {
        val target: T = if (attach)
            // rootView is still null if value is read before the container callback has run.
            fragment.inflateFragmentBinding(rootView, layoutId)
        else
            DataBindingUtil.inflate(getLayoutInflater(),layoutId,null,false)
        binding = target
        return target
    }

    private fun getLayoutInflater(): LayoutInflater {
        return rootView?.context?.let {
            LayoutInflater.from(it)
        } ?: fragment.layoutInflater
    }


    override val value: T
        get() {
            val target = binding
            if (null == target) {
                return inflate()
            }
            return target
        }

    override fun isInitialized(): Boolean = binding != null
}
