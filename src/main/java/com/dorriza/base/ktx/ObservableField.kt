/*
 * Reads values out of data-binding observables and forwards their changes to a callback only while
 * a lifecycle owner is visible. getObservableValue unwraps the primitive observable types or falls
 * back to ObservableField. observeInLifecycle uses it to read the sender on each property change.
 * The callback is registered on the owner's ON_CREATE event and removed on ON_DESTROY, so it does
 * not stay registered after the owner is destroyed. The typed wrappers only fix T.
 */
package com.dorriza.base.ktx

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableByte
import androidx.databinding.ObservableChar
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import androidx.databinding.ObservableShort
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Null gives null, and each primitive observable returns its boxed value. Any other Observable is
 * read as an ObservableField.
 */
@Suppress("UNCHECKED_CAST", "UNCHECKED_CAST")
fun getObservableValue(observable: Observable?): Any? {
    return when (observable) {
        null -> null
        is ObservableInt -> {
            observable.get()
        }

        is ObservableBoolean -> {
            observable.get()
        }

        is ObservableDouble -> {
            observable.get()
        }

        is ObservableFloat -> {
            observable.get()
        }

        is ObservableShort -> {
            observable.get()
        }

        is ObservableChar -> {
            observable.get()
        }

        is ObservableLong -> {
            observable.get()
        }

        is ObservableByte -> {
            observable.get()
        }

        else -> {
            (observable as ObservableField<Any?>).get()
        }
    }

}

fun <T> BaseObservable.observeInLifecycle(
    lifecycleOwner: LifecycleOwner,
    body: (T) -> Unit
) {
    val callback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // Changes that arrive while the owner is only CREATED, or is stopped, are dropped
            // rather than queued. propertyId is ignored, so every notification re-reads the whole
            // value.
            val state = lifecycleOwner.lifecycle.currentState
            if (state == Lifecycle.State.RESUMED || state == Lifecycle.State.STARTED) {
                body(getValue(sender) as T)
            }
        }

    }
    lifecycleOwner.addLifecycleObserver { _, event ->
        if (event == Lifecycle.Event.ON_CREATE) {
            addOnPropertyChangedCallback(callback)
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            removeOnPropertyChangedCallback(callback)
        }
    }
}

fun <T> ObservableField<T>.observeField(
    lifecycleOwner: LifecycleOwner,
    body: (T) -> Unit
) = this.observeInLifecycle(lifecycleOwner, body)

fun ObservableBoolean.observeBoolean(
    lifecycleOwner: LifecycleOwner,
    body: (Boolean) -> Unit
) = this.observeInLifecycle(lifecycleOwner, body)

fun ObservableInt.observeInt(
    lifecycleOwner: LifecycleOwner,
    body: (Int) -> Unit
) = this.observeInLifecycle(lifecycleOwner, body)

fun getValue(observable: Observable?) = getObservableValue(observable)
