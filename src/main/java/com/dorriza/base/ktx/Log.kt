/*
 * Logging extensions. The single-value helpers tag each message with the simple class name of the
 * receiver and log value.toString(). logBlock frames the caller's lines between two border lines
 * under one tag.
 */
package com.dorriza.base.ktx

import android.util.Log
import com.dorriza.base.utils.LogInfo

inline fun <R> Any.logError(value: R) {
    Log.e(this::class.simpleName, value.toString())
}

inline fun <R> Any.logWarn(value: R) {
    Log.w(this::class.simpleName, value.toString())
}

inline fun <R> Any.logDebug(value: R) {
    Log.d(this::class.simpleName, value.toString())
}

inline fun <R> Any.logVerbose(value: R) {
    Log.v(this::class.simpleName, value.toString())
}

inline fun <R> Any.logInfo(value: R) {
    Log.i(this::class.simpleName, value.toString())
}

inline fun logBlock(tag: String = "", msg: LogInfo.() -> Unit) {
    // Locking on the Log class keeps two logBlock calls from interleaving their lines.
    synchronized(Log::class) {
        var logTag = tag
        if (logTag.isEmpty()) {
            // An empty tag falls back to "TAG".
            logTag = "TAG"
        }
        val topBorder = "\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550"
        val bottomBorder = "\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550"

        /* 拼接顶部边框 */
        Log.d(logTag, topBorder)
        // The caller's block runs between the two borders, with a LogInfo built on the same tag as
        // its receiver.
        msg(LogInfo(logTag))
        /* 拼接底部边框 */
        Log.d(logTag, bottomBorder)
    }
}
