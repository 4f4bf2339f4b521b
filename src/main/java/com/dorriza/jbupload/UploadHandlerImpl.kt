package com.dorriza.jbupload

import android.content.Context
import com.dorriza.base.power.upload.JbAfterUploadEvent
import com.dorriza.base.power.upload.JbUploadHandler
import com.dorriza.upload.core.UploadConfig
import com.dorriza.upload.core.UploadHandler
import org.json.JSONObject

/**
 * Every call is a no-op or returns an empty string until init has created the handler.
 */
class UploadHandlerImpl: JbUploadHandler {

    private var uploadHandler: UploadHandler? = null

    override fun getResult(
        tag: String,
        callBack: ((Int) -> Unit)?,
        resultBody: (result: Result<Array<String>>) -> Unit
    ) {
        // A result with no data is reported as failure carrying the handler's message, so success
        // always holds at least one entry.
        uploadHandler?.observeResult(tag,callBack, observeResult = {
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

    override fun upload(
        localPaths: Array<String>,
        module: String,
        mode: String,
        isOss: Boolean,
        record: String?,
        bodyJson: JSONObject?
    ): String {
        // Returns the tag used by getResult and cancel; an empty string means init has not run.
        // The mode argument is not passed on.
        return uploadHandler?.enqueueUpload(*localPaths,module,isOss,record,bodyJson)?:""
    }

    override suspend fun getLocalPath(uri: String?): String? {
        return uploadHandler?.getLocalPath(uri)
    }

    override fun cancel(tag: String) {
        uploadHandler?.cancelByTag(tag)
    }

    /**
     * Clears the shared UploadConfig, which affects every handler instance, not only this one.
     */
    override fun reset() {
        UploadConfig.reset()
    }

    override fun setAfterUploadEvent(afterUploadEvent: JbAfterUploadEvent) {
        // Each call adds another task; calling it twice registers the same event twice.
        UploadConfig.addAttachTasks(AfterUploadEventImpl(afterUploadEvent))
    }

    override fun encodeUri(localPath: String): String {
        return uploadHandler?.encodeUri(localPath)?:""
    }

    override suspend fun getLocalPathWithSign(uri: String?): String {
        return uploadHandler?.getLocal(uri)?:""
    }

}
