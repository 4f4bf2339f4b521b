/*
 * Defines a kind of attachment task: it can queue local file paths for upload, with optional JSON
 * extras, or attach a network file for a request id.
 */
package com.dorriza.upload.core

import android.content.Context
import org.json.JSONObject

interface AttachTask {
    /**
     * 任务类型
     */
    fun getTaskType(): String

    /**
     * 插入一个新的本地文件到上传计划
     * */
    suspend fun uploadFiles(context: Context, file: Array<String>, obj: JSONObject? = null, isUpload: Boolean)

    /**
     * 插入一个新的网络附件
     * */
    suspend fun attachFile(context: Context, file: String, requestId: Int)

}
