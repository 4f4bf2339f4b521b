/*
 * Hook registered through addAfterUploadEvent that receives the uploaded keys and JSON args.
 */
package com.dorriza.base.power.upload

import android.content.Context
import org.json.JSONObject

interface JbAfterUploadEvent {
    fun getEventName(): String
    suspend fun onAfterUpload(context: Context, keys: Array<String>, args: JSONObject)
}
