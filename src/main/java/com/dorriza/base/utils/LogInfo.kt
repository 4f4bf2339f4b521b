package com.dorriza.base.utils

import android.util.Log

/**
 * Writes the lines of one logBlock under its tag, each behind the block's left border.
 */
class LogInfo(private val tag: String) {

    fun addLine(line: String) {
        Log.d(tag, "\u2551 $line")
    }
}
