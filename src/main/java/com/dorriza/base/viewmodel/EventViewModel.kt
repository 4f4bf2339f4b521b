/*
 * Routes EventAction values from setData to callbacks registered per LifecycleOwner. Callbacks are
 * stored under the owner's hashCode. getData starts one collector per owner on a shared flow. For
 * each action, the collector runs every callback of that owner whose key hashCode, written as a
 * decimal string, equals the action string. The flow has no replay, so callbacks must be
 * registered and getData called before setData; an action emitted with no active collector is
 * lost.
 */
package com.dorriza.base.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.dorriza.base.ktx.logDebug
import com.dorriza.base.model.EventAction
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EventViewModel(app: Application) : UIViewModel(app) {

    private val dataFlowChannel = MutableSharedFlow<EventAction>()

    /**
     * The outer key is the owner's hashCode; onEventGetData hashes each inner key again before
     * matching.
     */
    private val eventGetDataList =
        mutableMapOf<Int, MutableMap<Any, (Bundle?) -> Unit>>()

    /**
     * Holds one collector Job per owner, so getData can cancel the earlier one.
     */
    private val getDataJobs = mutableMapOf<LifecycleOwner, Job>()

    private fun onEventGetData(
        lifecycleOwner: LifecycleOwner,
        body: (Pair<Any, (Bundle?) -> Unit>) -> Unit
    ) {
        // Stops at the first matching owner; an owner with nothing registered never reaches body.
        eventGetDataList.forEach { (t, u) ->
            if (lifecycleOwner.hashCode() == t) {
                u.forEach {
                    // An Int's hashCode is the Int itself, so a key stored as an object and one
                    // stored as its hashCode match in the same way.
                    body(it.key.hashCode() to it.value)
                }
                return
            }
        }
    }

    fun addEventGetData(lifecycleOwner: LifecycleOwner, data: Pair<Any, (Bundle?) -> Unit>) {
        // The first registration for an owner creates its inner map. Later ones add or replace by
        // the key's hashCode, so registering the same key twice keeps only the newest callback.
        eventGetDataList[lifecycleOwner.hashCode()].apply {
            if (isNullOrEmpty()) {
                eventGetDataList[lifecycleOwner.hashCode()] = mutableMapOf(
                    data
                )
            } else {
                this[data.first.hashCode()] = data.second
            }
        }
    }

    fun clearEventGetData(lifecycleOwner: LifecycleOwner) {
        // Empties the owner's callbacks; its collector keeps running but finds nothing to call.
        eventGetDataList.remove(lifecycleOwner.hashCode())?.clear()
    }

    //<editor-fold desc="事件传递" >
    internal fun getData(owner: LifecycleOwner) {

        // Each call replaces the owner's previous collector, and the collector ends when the
        // owner is destroyed.
        getDataJobs.remove(owner)?.cancel()
        // Running in viewModelScope, the collector also ends when the ViewModel is cleared.
        val job = viewModelScope.launch {
            dataFlowChannel.collect { value ->
                val where = value.action
                // Example: a key whose hashCode is 42 receives only actions whose action string is
                // "42".
                onEventGetData(owner) { onGet ->
                    if (where == onGet.first.hashCode().toString()) {
                        this@EventViewModel.logDebug("send data to ${onGet.first} : ${value.bundle}")
                        onGet.second.invoke(value.bundle)
                    }
                }
            }
        }
        getDataJobs[owner] = job
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                    job.cancel()
                    // The entry is removed only if it still holds this job, so a collector started
                    // by a later getData stays tracked.
                    if (getDataJobs[owner] === job) getDataJobs.remove(owner)
                }
            }
        })
    }

    internal fun setData(eventAction: EventAction) {
        viewModelScope.launch {
            // Launching a coroutine lets non-suspending callers send an action.
            dataFlowChannel.emit(eventAction)
        }
    }

    //</editor-fold>
}
