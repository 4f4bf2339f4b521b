/*
 * Handles the "publish_video" after-upload event, which needs exactly two uploaded URLs: a cover
 * image and a video. It sorts them by the MIME type of the first URL. It then merges them into a
 * short-video form parsed from the JSON payload and publishes the form through the content
 * repository, which it gets from a Hilt entry point.
 */
package com.dorriza.content.ui.fragment.publish.picture

import android.content.Context
import com.dorriza.base.ktx.getMimeTypeFromUrl
import com.dorriza.base.ktx.getString2
import com.dorriza.base.ktx.logDebug
import com.dorriza.base.ktx.logError
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.power.upload.JbAfterUploadEvent
import com.dorriza.base.utils.gson
import com.dorriza.base.utils.showShortToast
import com.dorriza.content.R
import com.dorriza.content.api.repo.ContentRepo
import com.dorriza.content.model.from.ShortVideoFrom
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import org.json.JSONObject

object PublishVideoEvent:JbAfterUploadEvent{



    override suspend fun onAfterUpload(context: Context, ss: Array<String>, obj: JSONObject) {


        // Any other count, including zero, is only logged and nothing is published.
        if(ss.size != 2){
            logDebug("发布之后的数量不正确")
            return
        }


        // Example: ["a.mp4","b.jpg"]: the first URL's type has no "image", so cover=b.jpg and
        // video=a.mp4. A null MIME type also counts as "not image".
        val (cover, video) = (if (getMimeTypeFromUrl(ss[0])?.contains("image") == true) {
            ss[0] to ss[1]
        } else {
            ss[1] to ss[0]
        })

        // cover and videoUrl from the JSON are overwritten by the uploaded URLs.
        val from = gson.fromJson(obj.toString(), ShortVideoFrom::class.java)
            .copy(cover = cover, videoUrl = video)

        val publish = context.getContentRepo()
            .publishShortVideoAsync(from)

        // On failure nothing is shown; on success a toast appears only if the string is non-empty.
        if(publish.status == SUCCESS){
            logError("发布短视频成功")
            context.getString2(R.string.content_publish_success)
                .takeIf {
                    it.isNotEmpty()
                }?.let {
                    context.showShortToast(it)
                }
        }

    }


    override fun getEventName(): String = "publish_video"


    /**
     * Same lookup as the picture event, but through this object's own nested entry point.
     */
    fun Context.getContentRepo(): ContentRepo {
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
