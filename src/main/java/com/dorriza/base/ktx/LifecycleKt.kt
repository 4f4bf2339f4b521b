package com.dorriza.base.ktx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Calls [body] for every lifecycle event of this owner.
 */
fun LifecycleOwner.addLifecycleObserver(body: (LifecycleOwner, Lifecycle.Event) -> Unit) {
    lifecycle.addObserver(LifecycleEventObserver { source, event -> body(source, event) })
}

/**
 * Runs [body] only while the owner is at least started; otherwise it is dropped.
 */
fun LifecycleOwner.onLifecycle(body: () -> Unit) {
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
        body()
    }
}
