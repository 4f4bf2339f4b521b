/*
 * Small wrappers over the Jetpack lifecycle: an observer for every event, a guard that runs code
 * only when the owner is visible, and a coroutine launch tied to the owner.
 */
package com.dorriza.base.ktx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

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
    // isAtLeast(STARTED) holds in STARTED and RESUMED; a call during onCreate or after onStop is
    // dropped, not deferred.
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
        body()
    }
}

/**
 * Launches [block] in the owner's lifecycle scope, cancelled when the owner is destroyed.
 */
fun LifecycleOwner.lifecycleLaunch(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch(block = block)
