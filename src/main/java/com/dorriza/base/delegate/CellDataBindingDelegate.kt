/*
 * Lazily inflates a data binding for a BaseCell and keeps it in step with the cell's container and
 * lifecycle. When the cell reports a container, the binding is created through that container's
 * context and set as the cell's content view. It is then tied to the cell as its lifecycle owner.
 * A null container or ON_DESTROY drops the binding, so the next read inflates a new one.
 */
package com.dorriza.base.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import com.dorriza.base.ktx.bindLifecycle
import com.dorriza.base.ktx.observeLifecycle
import com.dorriza.base.ui.cell.BaseCell

class CellDataBindingDelegate<T : ViewDataBinding>(
    private val cell: BaseCell,
    private val layoutRes: Int
) : Lazy<T> {

    private var binding: T? = null

    private var rootView: ViewGroup? = null

    private fun setBinding(binding: T?) {
        this.binding = binding
    }

    init {
        cell.setContainerCallback {
            if (it == null) {
                setBinding(null)
            } else {
                this.rootView = it
                value.lifecycleOwner = cell
                value.root.bindLifecycle(cell)
            }
        }

        cell.lifecycle.observeLifecycle { event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                setBinding(null)
                rootView =null
            }
        }
    }

    private fun getLayoutInflater(): LayoutInflater {
        // Falls back to the cell's own inflater when no container or context is known yet.
        return rootView?.context?.let { LayoutInflater.from(it) } ?: cell.layoutInflater
    }


    override val value: T
        get() {
            var target = binding
            if (null == target) {
                target = DataBindingUtil.inflate(
                    getLayoutInflater(),
                    layoutRes,
                    null,
                    false
                )
                setBinding(target)
                // The view is inflated with no parent, so this call is what places the root inside
                // the cell.
                cell.setContentView(target?.root)
            }
            return target!!
        }

    override fun isInitialized(): Boolean = binding != null
}
