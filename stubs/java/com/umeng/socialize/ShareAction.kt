// Stand-in for Umeng Share (com.umeng.socialize.*), which hands content to the WeChat/QQ/Sina/...
// apps and their cloud services; none can be had here. A share is recorded (platform, media,
// text) in ShareAction.shared and answered through the listener: start, then result, or error
// when ShareAction.failNext is set.
package com.umeng.socialize

import android.app.Activity
import android.content.Context
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMediaObject

class ShareAction(val activity: Activity) {
    var platform: SHARE_MEDIA? = null
        private set
    val medias = mutableListOf<UMediaObject>()
    var text: String? = null
        private set
    private var listener: UMShareListener? = null

    fun withMedia(media: UMediaObject?) = apply { media?.let { medias.add(it) } }
    fun withMedias(vararg images: UMImage) = apply { medias.addAll(images) }
    fun withText(text: String?) = apply { this.text = text }
    fun setPlatform(platform: SHARE_MEDIA) = apply { this.platform = platform }
    fun setCallback(listener: UMShareListener?) = apply { this.listener = listener }

    /**
     * All of the listener's calls happen before share() returns, and onCancel is never sent.
     * Umeng's share opens the chosen platform's app and reports back afterwards, with onCancel
     * when the user backs out.
     */
    fun share() {
        val media = platform
        listener?.onStart(media)
        shared.add(this)
        val error = failNext
        failNext = null
        if (error != null) listener?.onError(media, error) else listener?.onResult(media)
    }

    companion object {
        /** Every share handed to the stand-in, in order. */
        val shared = mutableListOf<ShareAction>()

        /** When set, the next share fails with it. */
        var failNext: Throwable? = null
    }
}

interface UMShareListener {
    fun onStart(platform: SHARE_MEDIA?)
    fun onResult(platform: SHARE_MEDIA?)
    fun onError(platform: SHARE_MEDIA?, t: Throwable?)
    fun onCancel(platform: SHARE_MEDIA?)
}

class UMShareAPI private constructor() {
    var released = false
        private set

    fun release() {
        released = true
    }

    companion object {
        private val instance = UMShareAPI()

        @JvmStatic
        fun get(context: Context): UMShareAPI = instance
    }
}

object PlatformConfig {
    val configs = mutableMapOf<String, Pair<String, String>>()
    var wxFileProvider: String? = null
        private set

    @JvmStatic
    fun setWeixin(appId: String, appSecret: String) {
        configs["weixin"] = appId to appSecret
    }

    @JvmStatic
    fun setWXFileProvider(authority: String) {
        wxFileProvider = authority
    }
}
