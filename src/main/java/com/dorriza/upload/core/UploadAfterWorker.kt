/*
 * Background WorkManager job that reads file paths, an event key and optional JSON from its input
 * data. It passes them, with upload enabled, to the AttachTask registered for that event.
 */
package com.dorriza.upload.core

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class UploadAfterWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        val data = inputData.getStringArray("data")?.filterNotNull()?.toTypedArray() ?: emptyArray()
        val event = inputData.getString("event") ?: ""
        val json = inputData.getString("obj") ?: ""
        // A missing or empty obj string gives null, while malformed JSON throws and fails the
        // work.
        val obj: JSONObject? = if (json.isNotEmpty()) JSONObject(json) else null
        withContext(Dispatchers.Main) {
            // An unregistered event leaves the block without uploading, yet the worker still
            // returns success.
            val task = UploadConfig.getAttachTasks()[event] ?: return@withContext
            task.uploadFiles(applicationContext, data, obj, true)
        }
        // The file paths are passed back as output under uploadData.
        return Result.success(workDataOf("uploadData" to data))
    }
}
