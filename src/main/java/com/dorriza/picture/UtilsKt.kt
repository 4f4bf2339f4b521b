/*
 * Reads a video path and a cut time, defaulting to 0, from a result Intent.
 */
package com.dorriza.picture

import android.content.Intent

fun Intent?.parseVideoInfo(): Pair<String?, Float> {
    return this?.getStringExtra("VideoFilePath") to (this?.getFloatExtra("cut_time", 0.0f) ?: 0.0f)
}
