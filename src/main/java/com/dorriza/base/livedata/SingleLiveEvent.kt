/*
 * Each observer is wrapped so that a value reaches it only while pending is true, and the first
 * wrapper to receive the value clears the flag.
 */
package com.dorriza.base.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData for one-shot events: each value set is delivered once, to one observer, and is not
 * delivered again when an observer comes back (after a configuration change, for example).
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        // The flag is set before dispatch, so the wrappers called inside super.setValue find it
        // true. An observer that comes back later finds it false and is skipped.
        pending.set(true)
        super.setValue(value)
    }
}
