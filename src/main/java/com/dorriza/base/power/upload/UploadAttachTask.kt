package com.dorriza.base.power.upload

import android.content.Context

abstract class UploadAttachTask() : JbAfterUploadEvent {
    /**
     * Starts enabled.
     */
    var enabled: Boolean = true

    /** The flag the upload worker passed with the current run (the upload module sets it). */
    private var failed = false
    fun setOss(flag: Boolean) { failed = flag }
    fun isFailed() = failed

    /**
     * Does nothing unless overridden.
     */
    suspend open fun attach(context: Context, tag: String, payload: Int) {
    }

}
