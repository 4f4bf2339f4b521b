/*
 * Holds two executors. By default, disk work runs in submission order on one background thread,
 * and main-thread work is posted to a Handler on the main Looper.
 */
package com.dorriza.base

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Global executor pools for the whole application.
 */
class AppExecutors(
        val diskIO: Executor,
        val mainThread: Executor
) {
    constructor() : this(Executors.newSingleThreadExecutor(), MainThreadExecutor())


    class MainThreadExecutor : Executor {
        val mainThreadHandler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            mainThreadHandler.post(command)
        }
    }
}
