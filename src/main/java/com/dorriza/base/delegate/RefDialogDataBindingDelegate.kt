/*
 * Supplies a dialog fragment's data binding lazily and ties it to the container the fragment
 * reports. The init block registers a container callback. A non-null container is stored, then
 * value builds the binding and binds it to the fragment's lifecycle. A null container drops the
 * cached binding. Until a container has arrived, value stays null.
 */
package com.dorriza.base.delegate

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dorriza.base.ktx.bindLifecycle
import com.dorriza.base.ui.dialog.BaseDialogFragment

/**
 * 跟随dialog的容器创建binding,容器移除时释放binding
 */
class RefDialogDataBindingDelegate<T : ViewDataBinding>(
    val fragment: BaseDialogFragment,
    @LayoutRes val layoutRes: Int,
    val isAttach: Boolean = true
) : Lazy<T?> {
    init {
        fragment.setContainerCallback {
            if (it == null) {
                setBinding(null)
            } else {
                setContainer(it)
                // This first read of value runs createBinding, since the container was just
                // stored. The next line's read returns that cached instance.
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
            // When isAttach is true, inflation goes through fragment.inflateBinding. Otherwise
            // DataBindingUtil inflates with the fragment's layoutInflater and attachToParent set
            // to false, so the caller adds the view itself.
            val binding: T = if (isAttach) {
                fragment.inflateBinding(container, layoutRes)
            } else {
                DataBindingUtil.inflate(
                    fragment.layoutInflater,
                    layoutRes,
                    container,
                    false
                )
            }
            this.binding = binding
            return binding
        }
    }

    override val value: T?
        get() = binding ?: createBinding()

    /**
     * Only a cached binding counts here, so this is false before a container arrives and again
     * after a null container clears it.
     */
    override fun isInitialized(): Boolean = binding != null
}
