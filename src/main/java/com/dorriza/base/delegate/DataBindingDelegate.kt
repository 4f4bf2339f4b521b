/*
 * Lazily creates an activity's data binding against the flContainer view. When attach is true it
 * goes through BaseActivity.inflateView; otherwise it inflates without attaching. The activity's
 * layout callback forces creation and binds the binding to the activity's lifecycle, and
 * ON_DESTROY clears it.
 */
package com.dorriza.base.delegate

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import com.dorriza.base.R
import com.dorriza.base.ktx.bindLifecycle
import com.dorriza.base.ktx.observeLifecycle
import com.dorriza.base.ui.activies.BaseActivity

class DataBindingDelegate<T : ViewDataBinding>(
    private val activity: BaseActivity,
    private val layoutRes: Int,
    private val attach: Boolean = true
) : Lazy<T> {

    private var binding: T? = null

    init {
        this.activity.setLayoutCallback {
            value.lifecycleOwner = activity
            value.root.bindLifecycle(activity)
        }

        activity.lifecycle.observeLifecycle { event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                // After this, a later read of value inflates a new binding.
                this@DataBindingDelegate.binding = null
            }
        }
    }


    override val value: T
        get() = binding ?: let {
            val target: T = if (attach)
                activity.inflateView(
                    activity.findViewById(R.id.flContainer),
                    layoutRes
                )
            else
                DataBindingUtil.inflate(
                    activity.layoutInflater,
                    layoutRes,
                    activity.findViewById(R.id.flContainer),
                    false
                )
            binding = target
            target
        }

    override fun isInitialized(): Boolean = binding != null
}
