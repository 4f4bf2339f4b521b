/*
 * Maps each trigger input through block, then either sets the result as the value or follows it
 * when it is a LiveData. trigger only stores the input until activate has been called, so only the
 * latest input given before activation is ever computed, and activate runs it. Each run detaches
 * the previous source before attaching the new one, so only the newest request feeds the value.
 */
package com.dorriza.base.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * A LiveData computed from the last input given to [trigger]: [block] maps the input either to a
 * value, which becomes this LiveData's value, or to a LiveData, whose values this one follows
 * (replacing the source of an earlier input). Inputs given before [activate] wait for it.
 */
class SimpleTrans<I, O> private constructor(private val block: (I) -> Any?) : MediatorLiveData<O>() {

    private var source: LiveData<*>? = null
    private var active = false
    private var waiting = false
    private var input: I? = null

    fun trigger(input: I) {
        this.input = input
        if (active) run(input) else waiting = true
    }

    /** Computes the input given so far, and every later one as it comes. */
    fun activate() {
        if (active) return
        active = true
        if (waiting) {
            waiting = false
            @Suppress("UNCHECKED_CAST")
            run(input as I)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun run(input: I) {
        val out = block(input)
        // Removing the old source first stops a slower earlier request from overwriting the newer
        // result.
        source?.let { removeSource(it) }
        source = null
        if (out is LiveData<*>) {
            source = out
            addSource(out) { value = it as O }
        } else {
            value = out as O
        }
    }

    companion object {
        fun <I, O> create(block: (I) -> O): SimpleTrans<I, O> = SimpleTrans(block)
    }
}
