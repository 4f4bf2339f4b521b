/*
 * Lets a JbAfterUploadEvent run as an AttachTask. Per-file attach calls reach only events that are
 * also UploadAttachTask, while uploadFiles passes such events the OSS flag before handing over the
 * urls.
 */
package com.dorriza.jbupload

import android.content.Context
import com.dorriza.base.power.upload.JbAfterUploadEvent
import com.dorriza.base.power.upload.UploadAttachTask
import com.dorriza.upload.core.AttachTask
import org.json.JSONObject

class AfterUploadEventImpl(
    private val jbEvent: JbAfterUploadEvent
) : AttachTask {
    override suspend fun attachFile(context: Context, record: String, index: Int) {
        if (jbEvent is UploadAttachTask){
            jbEvent.attach(context,record,index)
        }
    }


    override suspend fun uploadFiles(
        context: Context,
        urls: Array<String>,
        config: JSONObject?,
        isOss: Boolean
    ) {
        if (jbEvent is UploadAttachTask){
            jbEvent.setOss(isOss)
        } else if (!isOss) {
            // a plain event can't read the flag: it runs once, with every url (not per file)
            return
        }
        // A null config becomes an empty JSONObject, so the event never receives null.
        jbEvent.onAfterUpload(context,urls,config ?: JSONObject())
    }

    override fun getTaskType(): String = jbEvent.getEventName()



}
