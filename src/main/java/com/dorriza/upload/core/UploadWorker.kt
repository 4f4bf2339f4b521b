/*
 * Runs one upload job as a WorkManager coroutine worker. doWork decodes the job from its input
 * JSON, merges each task with its stored database row and saves the job, then hands it to
 * uploadWithParallel. uploadWithParallel starts one upload per unfinished task at the same time. A
 * collector on a shared channel turns each progress report into overall progress, database
 * updates, attach callbacks and WorkManager progress data. Once this worker sees a change
 * callback, progress updates also raise a foreground notification.
 */
package com.dorriza.upload.core

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.gson.Gson
import com.dorriza.upload.core.db.UploadDb
import com.dorriza.upload.core.ktx.log
import com.dorriza.upload.core.model.TaskWork
import com.dorriza.upload.core.model.UploadTask
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext
import org.json.JSONObject

class UploadWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {

    /**
     * Overall percentage across all tasks, recomputed by the collector and read when building the
     * notification.
     */
    private var progress = 0

    /**
     * Switches to 1 once the UploadConfig change callback fires. From then on, each progress
     * report calls showForegroundNotification.
     */
    private var asyncMode = 0

    /**
     * Starts from WorkManager's run attempt count, so failures count across retries toward the
     * UploadConfig maximum.
     */
    private var retryCount = params.runAttemptCount

    private val gson = Gson()

    private val uploadDao = UploadDb.getDatabase(appContext).getUploadDao()

    private fun getUriSize(uri: Uri): Long {
        // Returns 0 when the opened stream is not file-backed, for example a stream from a
        // non-file provider.
        return (applicationContext.contentResolver.openInputStream(uri) as? FileInputStream)?.channel?.size()
            ?: 0
    }

    private fun toContentUri(path: String): String {
        // A content URI passes through unchanged. A plain path goes through the FileProvider with
        // authority packageName plus ".upload".
        if (path.startsWith("content://")) return path
        return FileProvider.getUriForFile(
            applicationContext,
            applicationContext.packageName + ".upload",
            File(path)
        ).toString()
    }

    private suspend fun showForegroundNotification(work: TaskWork) {
        val notification = uploadNotification(applicationContext)
            .setProgress(100, progress, progress <= 0)
            .build()
        // The id comes from the work tag, so every update for the same work replaces a single
        // notification.
        val foregroundInfo = ForegroundInfo(work.tag.hashCode(), notification)
        this.setForeground(foregroundInfo)
    }

    private suspend fun updateWithEvent(
        event: String,
        files: Array<String>,
        obj: JSONObject?,
        delete: Boolean = false
    ) {
        return withContext(Dispatchers.Main) {
            // Does nothing when no attach task is registered for this event name. Otherwise it
            // calls the attach task on the main thread.
            val attachTask = UploadConfig.getAttachTasks()[event]
                ?: return@withContext
            attachTask.uploadFiles(applicationContext, files, obj, delete)
        }
    }


    override suspend fun doWork(): Result {

        val data = inputData.getString("data")
        val beginWorkData = inputData.getString("beginWorkData") ?: ""

        var work = gson.fromJson(data, TaskWork::class.java)

        val target = UploadConfig.getTargets()[work.type]

        work = work.copy(task = work.task.map { task ->

            val size = if (task.totalSize == 0L) {
                getUriSize(Uri.parse(task.uri))
            } else {
                task.totalSize
            }

            val dbTask = uploadDao.getTask(task.sign)

            (dbTask ?: task).copy(url = dbTask?.url ?: "", totalSize = size)

        })

        // The job is saved before the target check, so an unknown type is still recorded.
        uploadDao.saveOrUploadWork(work)

        UploadConfig.runOnChange {
            log("---------------------- change Async")
            asyncMode = 1
        }

        // No target is registered for this work type, so the job cannot run.
        if (target == null) {
            return Result.failure()
        }
        return uploadWithParallel(target, beginWorkData, work)

    }

    private suspend fun uploadWithParallel(target: UploadTarget, beginWorkData: String, work: TaskWork): Result {

        val event = inputData.getString("event") ?: ""
        val objData = inputData.getString("obj") ?: ""
        val obj = if (objData.isNotEmpty()) JSONObject(objData) else null

        log("上传开始")
        val tasks = work.task

        progress = 0
        asyncMode = 0

        val channel = SuspendCoroutine<UploadTask>()
        val currentSize = mutableMapOf<String, Long>()

        val collectJob = channel.collectInScope(CoroutineScope(coroutineContext)) {

            // Keyed by sign, so repeated reports for a task replace its byte count rather than add
            // to it.
            currentSize[it.sign] = it.currentSize

            // Bytes uploaded so far across all tasks
            val totalCurrentSize = currentSize.values.sum()

            // For example, 50 of 200 total bytes gives 25.
            progress = (totalCurrentSize * 1.0f / work.totalSize * 100).toInt()

            if (asyncMode == 1) {
                showForegroundNotification(work)
            }

            uploadDao.updateProgress(it)

            val taskProgress = (it.currentSize * 1.0f / it.totalSize * 100).toInt()
            UploadConfig.getAttachTasks()[event]?.attachFile(
                applicationContext,
                it.uri,
                taskProgress
            )

            this.setProgress(
                workDataOf(
                    "progress" to progress,
                    "uri" to it.uri,
                    "taskProgress" to taskProgress
                )
            )

            // Closing at 100% ends the collector, which lets collectJob.await return.
            if (progress == 100) {
                channel.close()
            }
        }

        val mapTasks = tasks.map { task ->
            CoroutineScope(coroutineContext).async {
                // Tasks already marked successful are not uploaded again.
                val result = if (task.isSuccess) {
                    kotlin.Result.success(task)
                } else {
                    target.upload(applicationContext, task.copy(uri = toContentUri(task.uri)), beginWorkData, channel)
                }

                if (result.isFailure) {
                    return@async result
                } else {
                    result.getOrNull()?.let {
                        uploadDao.saveOrUpdate(it)
                    }
                    // On success, the attach callback receives the uploaded url, or empty if the
                    // result holds no task.
                    updateWithEvent(event, arrayOf(result.getOrNull()?.url ?: ""), obj)
                    return@async result
                }
            }
        }

        val unmapTasks = mutableListOf<UploadTask>()

        // Results are awaited in task order, and the first failure ends the whole job.
        mapTasks.forEach { mapTask ->
            val result = mapTask.await()
            if (result.isFailure) {
                // For example, with a maximum of 3 and runAttemptCount 2, the count becomes 3 and
                // the job fails. A lower count asks WorkManager to retry.
                if (++retryCount >= UploadConfig.getMaxRetries()) {
                    retryCount = 0
                    // On final failure, every task's uri is passed to the attach callback with
                    // delete set.
                    updateWithEvent(event, tasks.map { it.uri }.toTypedArray(), obj, true)
                    return Result.failure()
                } else {
                    return Result.retry()
                }
            }

            result.getOrThrow().let {
                // Sending each finished task, skipped ones included, adds its bytes to the
                // collector's totals.
                channel.send(it)
                uploadDao.saveOrUpdate(it)
                unmapTasks.add(it)
            }
        }

        // Saves the job again with the finished tasks, passing true.
        uploadDao.saveOrUploadWork(work.copy(task = unmapTasks), true)

        collectJob.await()

        // Returns the url of each task, in task order.
        return Result.success(workDataOf("data" to unmapTasks.map {
            it.url
        }.toTypedArray()))

    }

    private fun uploadNotification(context: Context): Notification.Builder {

        // From Android O, the builder uses the "upload" channel id.
        val builder = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            Notification.Builder(context, "upload")
        else
            Notification.Builder(context))
            .setContentTitle(context.resources.getString(R.string.upload_notification_title))

        val content = context.resources.getString(R.string.upload_notification_content)
        if (content.isNotEmpty()) {
            builder.setContentText(content)
        }

        // The notification is tappable only when an activity class is configured. It uses request
        // code 1.
        if (UploadConfig.getActivityClass() != null) {
            val pendingIntent = PendingIntent.getActivity(
                context,
                1,
                Intent(context, UploadConfig.getActivityClass()?.java),
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            builder.setContentIntent(pendingIntent)
        }
        return builder.setSmallIcon(R.mipmap.ic_launcher)

    }

}
