/*
 * Alternate entry points over SimpleTrans: reset and start call activate, execute and request pass
 * an input to trigger, and live builds a trans from a block that returns LiveData.
 */
package com.dorriza.base.livedata

/** Starts computing inputs: the one waiting and every later one. */
fun <I, O> SimpleTrans<I, O>.reset() {
    activate()
}

/** Gives [input] to the trans (the request runs once it is started). */
fun <I, O> SimpleTrans<I, O>.execute(input: I) = trigger(input)

/** The trans, started: the LiveData a screen observes. */
fun <I, O> SimpleTrans<I, O>.start(): SimpleTrans<I, O> {
    reset()
    return this
}

/**
 * A SimpleTrans whose [block] maps each input to a LiveData (a request), whose values it follows;
 * SimpleTrans computes such a block's LiveData the same way as a plain value.
 */
fun <I, O> SimpleTrans.Companion.live(block: (I) -> androidx.lifecycle.LiveData<O>): SimpleTrans<I, O> =
    @Suppress("UNCHECKED_CAST")
    SimpleTrans.create<I, O> { block(it) as O }

/** Gives [input] to the trans, as [execute]; a trans whose block ignores its input takes null. */
@Suppress("UNCHECKED_CAST")
fun <I, O> SimpleTrans<I, O>.request(input: I?) = trigger(input as I)

/** Starts the trans and gives it [input]. */
fun <I, O> SimpleTrans<I, O>.start(input: I) {
    // Activating first runs any input left waiting, then trigger runs the new input at once and
    // replaces that source. For example, execute(a) followed by start(b) runs a, then b.
    activate()
    trigger(input)
}
