/*
 * Creates a fragment's data binding lazily from the container the fragment reports through its
 * container callback, and releases it when the container goes away. A non-null container is
 * stored, after which value inflates the binding, sets the fragment as lifecycle owner and binds
 * the root view to it. A null container clears the cached binding. value returns the cached
 * binding or builds one, and yields null while no container has been stored.
 */
package com.dorriza.base.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dorriza.base.ktx.bindLifecycle
import com.dorriza.base.ktx.inflateBinding
import com.dorriza.base.ui.fragments.BaseFragment

/**
 * 跟随fragment的容器创建binding,容器移除时释放binding
 *
 * 没有container时binding为null
 */
class RefFragmentDataBindingDelegate<T : ViewDataBinding>(
    val fragment: BaseFragment,
    @LayoutRes val layoutRes: Int,
    val isAttach: Boolean = true
) : Lazy<T?> {

    init {
        fragment.setContainerCallback {
            if (it == null) {
                setBinding(null)
            } else {
                setContainer(it)
                // Reading value right after setContainer is what triggers inflation. Both reads
                // share the one instance cached by createBinding.
                value?.setLifecycleOwner(fragment)
                value?.root?.bindLifecycle(fragment)
            }
        }
    }

    private var binding: T? = null
    private fun setBinding(binding: T?) {
        this.binding = binding
    }

    private var container: ViewGroup? = null
    private fun setContainer(container: ViewGroup) {
        this.container = container
    }

    private fun createBinding(): T? {
        val container = container
        if (container == null) {
            return null
        } else {
            val binding: T = if (isAttach) {
                fragment.inflateBinding(container, layoutRes)
            } else {
                // The non-attach path inflates with getInflater and attachToParent false, so the
                // root is not added to the container here.
                DataBindingUtil.inflate(
                    getInflater(),
                    layoutRes,
                    container,
                    false
                )
            }
            this.binding = binding
            return binding
        }
    }

    /**
     * Prefers an inflater built from the container's context and falls back to the fragment's
     * layoutInflater when no container or context is available.
     */
    fun getInflater(): LayoutInflater {
        return container?.context?.let { LayoutInflater.from(it) } ?: fragment.layoutInflater
    }

    override val value: T?
        get() = binding ?: createBinding()

    /**
     * True only while a binding is cached. Reading value may still create one if a container is
     * stored.
     */
    override fun isInitialized(): Boolean = binding != null


}
