/*
 * Contract that UploadManager delegates to. Its constructor calls init once, before any call to
 * uploadFiles, uploadWithCallbacks, cancel or the path lookups.
 */
package com.dorriza.base.power.upload

import android.content.Context
import org.json.JSONObject

interface JbUploadHandler {
    fun init(context: Context)
    /**
     * localPaths is vararg, so UploadManager spreads its array into it.
     */
    fun uploadFiles(
        vararg localPaths: String,
        bizCode: String,
        biz: String,
        encryptPrivate: Boolean,
        encryptKey: String?,
        args: JSONObject?
    ): String

    fun getUploadedPath(localPath: String): String?
    fun cancel(tag: String)
    fun toBackground()
    fun uploadWithCallbacks(
        tag: String,
        onProgress: ((Int) -> Unit)?,
        onResult: (Result<Array<String>>) -> Unit
    )

    fun clearAll()

    fun addAfterUploadEvent(event: JbAfterUploadEvent)
    suspend fun getLocalPath(path: String?): String?
    suspend fun getLocalWithPath(path: String?): String?
}
