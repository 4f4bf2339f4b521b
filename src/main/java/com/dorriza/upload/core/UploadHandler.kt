/*
 * Queues file uploads as WorkManager chains and reports their outcome to UI callbacks.
 * enqueueUpload turns local paths into UploadTask entries (content URI, encrypted sign, dated
 * storage key, size) and passes them as Gson JSON to UploadWorker. It chains an optional
 * target-supplied request before that worker and UploadAfterWorker after it, all under one tag.
 * The chain's ids go into UploadConfig, and observeResult polls the tag's WorkInfo list against
 * them to emit progress and one final result. Because enqueueUpload cancels the stored observer
 * job, observeResult must be called after it.
 */
package com.dorriza.upload.core

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.work.Constraints
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.await
import androidx.work.workDataOf
import com.google.gson.Gson
import com.dorriza.upload.core.db.UploadDao
import com.dorriza.upload.core.db.UploadDb
import com.dorriza.upload.core.ktx.encrypt
import com.dorriza.upload.core.ktx.formatDate
import com.dorriza.upload.core.ktx.getExtension
import com.dorriza.upload.core.ktx.getMimeType
import com.dorriza.upload.core.ktx.logUpload
import com.dorriza.upload.core.ktx.getNotificationManager
import com.dorriza.upload.core.model.TaskWork
import com.dorriza.upload.core.model.UploadResult
import com.dorriza.upload.core.model.UploadTask
import java.io.File
import java.io.FileInputStream
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class UploadHandler(val context: Context) {
    private val packName = context.packageName
    private val workManager: WorkManager =WorkManager.getInstance(context)
    private val gson = Gson()
    /**
     * DAO that maps signs to stored remote URLs and local paths, read by getLocal and
     * getLocalPath.
     */
    private val uploadDao: UploadDao = UploadDb.getDatabase(context).getUploadDao()



    /**
     * Channels exist only from API 26, so older versions skip this step; notifications must name
     * the id "upload" to use this channel.
     */
    init {
        //通知
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.resources.getString(R.string.upload_notification_channel_name)
            val importance = NotificationManager.IMPORTANCE_LOW
            val channel = NotificationChannel(
                "upload",
                name,
                importance
            )
            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            context.getNotificationManager()?.createNotificationChannel(channel)
        }
    }


    /**
     * Cancels every request carrying the tag, such as the one enqueueUpload returns; a running
     * observeResult then sees CANCELLED for a tracked id and reports "cancel".
     */
    fun cancelByTag(tag: String) {
        workManager.cancelAllWorkByTag(tag)
    }


    /**
     * 清除配置
     */
    private fun clearUploadConfig() {
        // Once all three ids are null, later WorkInfo entries can no longer match in
        // observeResult, so only one final result is delivered per chain.
        UploadConfig.apply {
            setCurrentUploadId(null)
            setLastUploadId(null)
            setActiveWorkId(null)
        }
    }


    /**
     * 建立上传路径
     */
    private fun buildDatedPath(uri: Uri): String {
        // A null MIME type falls through to the "file" folder; for example "image/png" gives
        // "image/<yyyyMMdd>/" with today's date.
        val mimeType = uri.getMimeType(context)
        val end = "/" + formatDate(Date(), "yyyyMMdd") + "/"
        return if (mimeType?.startsWith("image") == true) {
            "image$end"
        } else if (mimeType?.startsWith("video") == true) {
            "video$end"
        } else if (mimeType?.startsWith("audio") == true) {
            "audio$end"
        } else {
            "file$end"
        }
    }

    //获取文件大小
    private fun getFileSize(uri: Uri): Long {
        // Only a file-backed stream reports its size through its channel; any other provider
        // stream yields 0, so totalSize is 0 for those uploads.
        val openInputStream = context.contentResolver.openInputStream(uri)
        return if (openInputStream is FileInputStream) {
            openInputStream.channel.size()
        } else {
            0
        }

    }


    /**
     * The argument is looked up as a sign, such as one from encodeUri, and an empty string is
     * returned instead of null when nothing is stored.
     */
    suspend fun getLocal(url: String): String =
        withContext(Dispatchers.IO) {
            val findUrl = uploadDao.findUrlBySign(url)
            findUrl ?: ""
        }

    /**
     * 获取本地路径
     */
    suspend fun getLocalPath(sign: String): String? =
        withContext(Dispatchers.IO) {
            uploadDao.findPathBySign(sign)
        }

    /**
     * 建立路径
     */
    private fun buildUploadKey(module:String,uri:Uri,sign:String):String{
        // For example, an empty module and a PNG image give
        // "project/image/<yyyyMMdd>/<millis>_<sign>.png". The file's sign keeps apart the files
        // of one upload, which are named within the same millisecond.
        return buildFolderPath(module,uri)+System.currentTimeMillis()+"_"+sign+getFileExtension(uri)

    }

    /**
     * 建立路径
     */
    private fun buildFolderPath(module:String,uri:Uri):String{
        // For example, module "avatar" and an audio URI give "avatar/audio/<yyyyMMdd>/".
        val datedPath = buildDatedPath(uri)
        //没有使用到模块的时候默认使用project
        val path = if (module.isEmpty())"project" else module
        return "$path/$datedPath"
    }

    /**
     * 接受观察结果，用于UI回调
     */
    fun observeResult(
        tag: String,
        onProgress: ((index: Int) -> Unit)?,
        resultBody: (uploadResult: UploadResult) -> Unit,

        ) {
        // The coroutine runs on the main dispatcher so callbacks can touch UI; storing the job in
        // UploadConfig lets the next enqueueUpload cancel it.
        UploadConfig.setUploadJob(CoroutineScope(Dispatchers.Main).launch {
            var progress = 0
            var finish = false
            // Each pass queries all work under the tag, with no pause between queries, until a
            // tracked request reaches a final state.
            loop@ do {
                val infos = workManager.getWorkInfosByTag(tag).await()

                infos.forEach { workInfo ->
                    when (workInfo.state) {
                        // Success is reported only for currentUploadId, the after-worker at the
                        // end of the chain, and only if its output holds the "uploadData" string
                        // array; without it, finish stays false.
                        WorkInfo.State.SUCCEEDED -> {
                            //成功
                            if (workInfo.id == UploadConfig.getCurrentUploadId()) {
                                clearUploadConfig()
                                val uploadData = workInfo.outputData.getStringArray("uploadData")
                                logUpload("result:-- success:$uploadData")
                                uploadData?.let {
                                    finish = true
                                    resultBody.invoke(
                                        UploadResult(
                                            it,
                                            "success"
                                        )
                                    )
                                }
                            }

                        }
                        // Cancelling any of the three chained requests ends observation;
                        // WorkManager also cancels the dependents of a cancelled request, and the
                        // cleared ids keep this to a single report.
                        WorkInfo.State.CANCELLED -> {
                            //取消
                            if (workInfo.id == UploadConfig.getLastUploadId() || workInfo.id == UploadConfig.getActiveWorkId() || workInfo.id == UploadConfig.getCurrentUploadId()) {
                                clearUploadConfig()
                                logUpload("result:-- cancel")
                                finish = true
                                resultBody.invoke(UploadResult(arrayOf(), "cancel"))
                            }
                        }
                        // A failed prerequisite also fails its dependents, but the ids are cleared
                        // at the first matching entry, so "fail" is delivered once.
                        WorkInfo.State.FAILED -> {
                            //失败
                            if (workInfo.id == UploadConfig.getLastUploadId() || workInfo.id == UploadConfig.getActiveWorkId() || workInfo.id == UploadConfig.getCurrentUploadId()) {
                                clearUploadConfig()
                                logUpload("result:-- fail")
                                finish = true
                                resultBody.invoke(UploadResult(arrayOf(), "fail"))
                            }
                        }
                        // Progress is read only from the upload worker (lastUploadId), under the
                        // "progress" key, with 0 as the default.
                        WorkInfo.State.RUNNING -> {
                            //运行中
                            if (workInfo.id == UploadConfig.getLastUploadId()) {
                                val jobProgress = workInfo.progress.getInt("progress", 0)
                                // Only increases are forwarded; for example, 40 arriving after 55
                                // is dropped, so the callback sees a non-decreasing sequence.
                                if (progress < jobProgress) {
                                    progress = jobProgress
                                    logUpload("result:-- progress-$jobProgress")
                                    onProgress?.invoke(progress)
                                }
                            }
                        }
                        else -> {

                        }
                    }

                }
            } while (!finish)
            return@launch

        })
    }


    /**
     * 加密
     */
    fun encodeUri(uri: String): String {
        // Gives the same sign that buildTasks stores for a path, so callers can derive the key for
        // getLocal and getLocalPath from a file path or a content URI.
        return encrypt(toContentUri(uri))
    }


    private fun getFileExtension(uri: Uri): String {
        val extension = uri.getExtension(context)
        // With no extension the key ends right after the sign; otherwise a dot is prefixed, so
        // "jpg" becomes ".jpg".
        return if (extension.isNullOrEmpty()) {
            ""
        } else ".$extension"
    }

    /**
     * 创建任务列表
     */
    private fun buildTasks(
        localPaths: Array<String>,
        module: String
    ): List<UploadTask> {
        val list = ArrayList<UploadTask>(localPaths.size)

        localPaths.forEach {
            val uri = Uri.parse(toContentUri(it))
            val sign = encrypt(toContentUri(it))
            logUpload("makeUrl:$it")
            val fileSize = getFileSize(uri)
            // The key is built from the path as given, not from the content URI used for the sign
            // and size, so its MIME folder and extension come from Uri.parse(it).
            val buildSign = buildUploadKey(module, Uri.parse(it), sign)
            val uploadTask = UploadTask(it, sign, buildSign)
            uploadTask.totalSize = fileSize
            list.add(uploadTask)
        }
        return list
    }

    /**
     * Content URIs pass through unchanged; file paths go through the FileProvider authority
     * "<package>.upload", which throws IllegalArgumentException for files outside that provider's
     * configured roots.
     */
    private fun toContentUri(localPath: String): String {
        return if (localPath.startsWith("content://")) {
            localPath
        } else FileProvider.getUriForFile(
            context,
            "$packName.upload",
            File(localPath)
        ).toString()

    }

    /**
     * 提交上传任务
     * @param obj 额外的数据，用于辅助执行
     * @param localPaths 上传的地方
     * @param module 存到的模块
     * @param isConstraints 添加约束
     * @param event 上传完成后用于触发成功的事件（也用于引用逻辑）
     */
    fun enqueueUpload(
        localPaths: Array<String>,
        module: String,
        isConstraints: Boolean,
        event: String?,
        obj: JSONObject?,
    ): String {

        // The previous observer job is cancelled and its reference dropped.
        UploadConfig.cancelUploadJob()
        // Because the job is cleared here, an observer attached before this call is stopped, so
        // observeResult belongs after enqueueUpload.
        UploadConfig.setUploadJob(null)
        // The target is picked by the current upload type, and a missing entry throws before any
        // work is built.
        val target = UploadConfig.getTargets()[UploadConfig.getUploadType()]

        if (target == null) {
            throw RuntimeException("缺少上传目标，请通过setTargetUpload方法设置")
        }

        val tasks = buildTasks(localPaths, module)
        // The tag text is obj's JSON followed by every path in order; for example, a null obj with
        // ["/a", "/b"] gives encrypt("/a/b"). Repeating the same obj and paths reproduces that
        // text, and old work under the tag is cancelled below.
        var taskTag = ""
        obj?.let {
            taskTag += it.toString()
        }
        localPaths.forEach {
            taskTag += it
        }
        val oneTag = encrypt(taskTag)

        var msg = ""
        localPaths.forEach {
            msg += "," + it
        }
        logUpload("param:localPaths=${msg};type=${UploadConfig.getUploadType()}")


        //取消相同标签的旧任务
        workManager.cancelAllWorkByTag(oneTag)


        //约束条件
        val constraints = Constraints.Builder().apply {
            //约束配置回调
            UploadConfig.getConstraintsConfigurer()?.invoke(this,oneTag)
        }.build()
        //取消任务的单元工作
        val cancelWorkRequest = target.createWorkRequestBuilder()?.apply {
            // The optional first request shares the tag, so cancelByTag and observeResult cover it
            // too; when createWorkRequestBuilder returns null, the chain has no first step.
            addTag(oneTag)
            // The configurer callback gets the builder and the tag; the resulting constraints go
            // on all three requests only when isConstraints is true.
            if (isConstraints) setConstraints(constraints)
        }?.build()


        // UploadWorker receives the tasks, tag and type as JSON under "data", with event and obj
        // alongside; a null obj is sent as "".
        val taskWork = TaskWork(tasks, oneTag, type = UploadConfig.getUploadType())
        val toJson = gson.toJson(taskWork)
        logUpload("work====\n" + toJson)

        //上传的单元工作
        val uploadWorkRequest = OneTimeWorkRequest.Builder(
            UploadWorker::class.java
        ).setInputData(workDataOf("data" to toJson, "event" to event, "obj" to (obj?.toString() ?: "")))
            .addTag(oneTag)
            .apply {
                if (isConstraints) {
                    setConstraints(constraints)
                }
            }.build()


        //上传完成之后的单元工作
        val uploadAfterRequest = OneTimeWorkRequest.Builder(
            UploadAfterWorker::class.java
        )
            .addTag(oneTag)
            .setInputData(workDataOf("event" to event, "obj" to (obj?.toString() ?: "")))
            .apply {
                if (isConstraints) setConstraints(constraints)
            }.build()

        // observeResult compares against these ids: current is the last step (success), last is
        // the upload step (progress), and active is the optional first step, null when absent.
        UploadConfig.setCurrentUploadId(uploadAfterRequest.id)
        UploadConfig.setLastUploadId(uploadWorkRequest.id)
        UploadConfig.setActiveWorkId(cancelWorkRequest?.id)

        // Each step runs only after the one before it succeeds, so the upload worker never runs if
        // the first request fails.
        if (cancelWorkRequest != null) {
            workManager.beginWith(cancelWorkRequest)
                .then(uploadWorkRequest).then(uploadAfterRequest)
                .enqueue()
        } else workManager
            .beginWith(uploadWorkRequest)
            .then(uploadAfterRequest)
            .enqueue()

        // The returned tag is the one observeResult and cancelByTag expect.
        return oneTag

    }
}
