package com.dorriza.base.ktx

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Helpers the im module (chat manager, DAOs) calls.

/** Runs [block] on the IO dispatcher and returns its value; errors propagate to the caller. */
suspend fun <T> withIOContext(block: suspend CoroutineScope.() -> T): T =
    withContext(Dispatchers.IO, block)
