/*
 * Lazily supplies a Bar for a lifecycle owner, taken by type from the owner's SystemBar and
 * configured once by the initializer. Every ON_RESUME reads the value and calls its onResume, so
 * the bar exists by the first resume.
 */
package com.jalvolix.exbar

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.jalvolix.exbar.bar.Bar

class BarDelegate(
    private val owner: LifecycleOwner,
    private val barType: Int,
    private val initializer: ((Bar) -> Unit)?
) : Lazy<Bar> {

    private var bar: Bar? = null

    init {
        owner.lifecycle.addObserver(LifecycleEventObserver { source, event ->
            if (event == Lifecycle.Event.ON_RESUME) value.onResume()
        })
    }
    override val value: Bar
        get() {
            bar=bar
                ?:ExSystemBar.systemBarFor(owner).getBar(barType).also { initializer?.invoke(it) }
            return bar!!
        }

    override fun isInitialized(): Boolean = bar != null

}
