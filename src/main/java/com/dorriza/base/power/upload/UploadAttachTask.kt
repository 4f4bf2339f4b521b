package com.dorriza.base.power.upload

import android.content.Context

abstract class UploadAttachTask() : JbAfterUploadEvent {
    /**
     * Starts enabled.
     */
    var enabled: Boolean = true

    /**
     * Does nothing unless overridden.
     */
    suspend open fun attach(context: Context, tag: String, payload: Int) {
    }

}
