/*
 * Contract for one upload backend: a key for registration, a WorkManager request builder, and a
 * suspending upload that returns the updated task.
 */
package com.dorriza.upload.core

import android.content.Context
import androidx.work.OneTimeWorkRequest
import com.dorriza.upload.core.model.UploadTask

/**
 * 上传目标抽象：定义业务、构造请求、执行上传。
 */
interface UploadTarget {
    suspend fun upload(
        context: Context, task: UploadTask, sign: String, coroutine: SuspendCoroutine<UploadTask>
    ): Result<UploadTask>


    fun getKey(): String


    fun createWorkRequestBuilder(): OneTimeWorkRequest.Builder
}
