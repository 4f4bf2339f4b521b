/*
 * Handles the "publish_picture" after-upload event. The upload's JSON payload is parsed into an
 * image-and-text form, the uploaded URLs become its images, and the form is published through the
 * content repository. The repository comes from the Hilt singleton component through an entry
 * point, since this handler is a Kotlin object and not an injected class.
 */
package com.dorriza.content.ui.fragment.publish.picture

import android.content.Context
import com.dorriza.base.ktx.getString2
import com.dorriza.base.ktx.logError
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.power.upload.JbAfterUploadEvent
import com.dorriza.base.utils.gson
import com.dorriza.base.utils.showShortToast
import com.dorriza.content.R
import com.dorriza.content.api.repo.ContentRepo
import com.dorriza.content.model.from.ImageAndTextFrom
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import org.json.JSONObject

object PublishPictureEvent:JbAfterUploadEvent{



    override suspend fun onAfterUpload(context: Context, ss: Array<String>, obj: JSONObject) {

        // Any images field in the JSON is replaced by the uploaded URLs in their given order; all
        // other fields come from obj.
        val from = gson.fromJson(obj.toString(), ImageAndTextFrom::class.java)
            .copy(images = ss.toList())

        val publish = context.getContentRepo()
            .publishImageAndTextAsync(from)

        // Only the success status gets a reaction here; any other status ends the call with no
        // message.
        if(publish.status == SUCCESS){
            logError("发布图文成功")
            context.getString2(R.string.content_publish_success)
                .takeIf {
                    it.isNotEmpty()
                }?.let {
                    context.showShortToast(it)
                }
        }

    }


    override fun getEventName(): String = "publish_picture"


    /**
     * Each call looks the entry point up again from the application context; the result is not
     * cached.
     */
    fun Context.getContentRepo():ContentRepo{
        return EntryPointAccessors.fromApplication(
            this,
            ContentRepoEntryPoint::class.java
        ).getContentRepo()
    }


    /**
     * 使用 EntryPoint 安全获取 Repository
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ContentRepoEntryPoint {
        fun getContentRepo(): ContentRepo
    }
}
