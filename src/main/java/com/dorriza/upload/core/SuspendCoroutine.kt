/*
 * Turns callback-style producers into values on one shared rendezvous channel that a single
 * consumer drains. launchCallback runs the block inside a callbackFlow and forwards each value
 * through send. When that flow closes, the shared channel closes too, which ends the
 * collectInScope loop. Once the channel is closed, send and runIfOpen skip their work.
 */
package com.dorriza.upload.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

class SuspendCoroutine<T : Any> {

    fun launchCallback(
        block: (ProducerScope<T>) -> Unit,
    ) {
        // This scope is tied to no caller's lifecycle, and because no dispatcher is given, launch
        // runs on Dispatchers.Default.
        CoroutineScope(EmptyCoroutineContext).launch {
            callbackFlow<T> {
                block(this)
                // Closing the producer also closes the shared channel, so the consumer's for loop
                // ends once it has drained.
                awaitClose { this@SuspendCoroutine.channel.close() }
            }.collect { send(it) }
        }
    }

    /**
     * A rendezvous channel by default, so each send suspends until collectInScope takes the value;
     * nothing is buffered.
     */
    private val channel = Channel<T>()
    fun close() {
        runIfOpen { this.channel.close() }
    }

    fun runIfOpen(function: () -> Unit) {
        if (!channel.isClosedForSend && !channel.isClosedForReceive) {
            function.invoke()
        }
    }

    suspend fun collectInScope(
        coroutine: CoroutineScope,
        block: suspend (T) -> Unit
    ): Deferred<Unit> {
        return coroutine.async {
            // Drains until the channel is closed and empty: a send still waiting when the block
            // closed the channel is taken too, so its sender goes on.
            for (receive in channel) {
                block(receive)
            }
        }
    }

    suspend fun send(t: T) {
        // A value sent after close is dropped here instead of being sent.
        if (!channel.isClosedForSend && !channel.isClosedForReceive) {
            channel.send(t)
        }
    }

}
