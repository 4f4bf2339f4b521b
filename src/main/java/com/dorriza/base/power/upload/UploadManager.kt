/*
 * Wraps the upload handler from Config. It calls init once at construction and forwards every
 * call. When no handler is configured, the string calls return empty strings and the other calls
 * return null.
 */
package com.dorriza.base.power.upload

import android.content.Context
import com.dorriza.base.Config
import org.json.JSONObject

class UploadManager(context: Context) {


    /**
     * Read once at construction, so a handler set in Config later does not reach this instance.
     */
    val handler = Config.instance.uploadHandler

    init {
        handler?.init(context)
    }

    fun uploadFiles(
        localPaths: Array<String>,
        module: String = "project",
        mode: String = "parallel",
        encryptPrivate: Boolean = true,
        encryptKey: String? = null,
        args: JSONObject? = null
    ): String {
        // The array is spread into the vararg; module maps to bizCode and mode maps to biz.
        return handler?.uploadFiles(
            *localPaths, bizCode = module, biz = mode, encryptPrivate = encryptPrivate, encryptKey = encryptKey, args = args
        ) ?: ""
    }

    fun getRemotePath(localPath: String): String {
        return handler?.getUploadedPath(localPath) ?: ""
    }

    fun addAfterUploadEvent(afterUploadEvent: JbAfterUploadEvent) =
        this.handler?.addAfterUploadEvent(afterUploadEvent)

    fun upload(
        tag: String,
        onProgress: ((Int) -> Unit)?,
        resultBody: (Result<Array<String>>) -> Unit
    ) = this.handler?.uploadWithCallbacks(tag, onProgress, resultBody)

    fun cancelUpload(tag: String) = this.handler?.cancel(tag)

    /**
     * The running upload goes on without the caller watching it: the worker switches to its
     * notification.
     */
    fun toBackground() = this.handler?.toBackground()

    fun clearAll() = this.handler?.clearAll()

    /**
     * A null result from the handler and a missing handler both come back as an empty string.
     */
    suspend fun getLocalPath(remote: String?): String{
       return  this.handler?.getLocalPath(remote) ?: ""
    }
    suspend fun getLocalWithPath(remote: String?): String{
        return  this.handler?.getLocalWithPath(remote) ?: ""
    }

}
