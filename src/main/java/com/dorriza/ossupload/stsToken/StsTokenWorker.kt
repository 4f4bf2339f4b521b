/*
 * Base worker that obtains an STS token from a subclass, serializes it to JSON and returns it as
 * output data.
 */
package com.dorriza.ossupload.stsToken

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters

import com.google.gson.Gson
import com.dorriza.ossupload.model.StsToken

abstract class StsTokenWorker(context: Context, workerParam: WorkerParameters) :
    CoroutineWorker(context, workerParam) {

    val gson = Gson()

    /**
     * 获取sts token
     */
    abstract suspend fun getStsToken(): StsToken?

    /**
     * 执行任务并且返回结果
     */
    override suspend fun doWork(): Result {

        // A null token ends the work as failed, with no output.
        val stsToken = getStsToken() ?: return Result.failure()

        val data = Data.Builder()
        // The output key beginWorkData carries the whole token as a Gson JSON string.
        data.putString("beginWorkData", gson.toJson(stsToken))
        return Result.success(data.build())
    }
}
