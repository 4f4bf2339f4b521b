/*
 * Adapts UploadHandler to the JbUploadHandler interface. init must run first, because before it
 * every call that needs the handler does nothing or returns an empty string or null. uploadFiles
 * queues paths and returns a tag. uploadWithCallbacks uses that tag to observe progress and the
 * final urls, and cancel uses it to stop the work. The shared UploadConfig calls work without
 * init.
 */
package com.dorriza.jbupload

import android.content.Context
import com.dorriza.base.power.upload.JbAfterUploadEvent
import com.dorriza.base.power.upload.JbUploadHandler
import com.dorriza.upload.core.UploadConfig
import com.dorriza.upload.core.UploadHandler
import org.json.JSONObject

class UploadHandlerImpl: JbUploadHandler {

    /**
     * Each init call replaces it with a new handler.
     */
    private var uploadHandler: UploadHandler? = null

    override fun uploadWithCallbacks(
        tag: String,
        callBack: ((Int) -> Unit)?,
        resultBody: (result: Result<Array<String>>) -> Unit
    ) {
        uploadHandler?.observeResult(tag,callBack, resultBody = {
            if (it.data.isEmpty()){
                resultBody(Result.failure(RuntimeException(it.message)))
            }else{
                resultBody(Result.success(it.data))
            }
        })
    }


    override fun init(context: Context) {
        uploadHandler = UploadHandler(context)
    }

    override fun uploadFiles(
        vararg localPaths: String,
        module: String,
        mode: String,
        isOss: Boolean,
        record: String?,
        bodyJson: JSONObject?
    ): String {
        // Returns the tag used by uploadWithCallbacks and cancel; an empty string means init has not run.
        // The mode argument is not passed on.
        return uploadHandler?.enqueueUpload(arrayOf(*localPaths),module,isOss,record,bodyJson)?:""
    }

    override suspend fun getLocalPath(uri: String?): String? {
        // A null uri returns null without calling the handler.
        return uri?.let { uploadHandler?.getLocalPath(it) }
    }

    override fun cancel(tag: String) {
        uploadHandler?.cancelByTag(tag)
    }

    override fun toBackground() {
        UploadConfig.getChangeChannel().trySend(true)
    }

    override fun clearAll() {
        UploadConfig.reset()
    }

    override fun addAfterUploadEvent(afterUploadEvent: JbAfterUploadEvent) {
        UploadConfig.addAttachTasks(AfterUploadEventImpl(afterUploadEvent))
    }

    override fun getUploadedPath(localPath: String): String {
        return uploadHandler?.encodeUri(localPath)?:""
    }

    override suspend fun getLocalWithPath(uri: String?): String {
        // Unlike getLocalPath, a null uri and a null result both give an empty string.
        return uri?.let { uploadHandler?.getLocal(it) }?:""
    }

}
