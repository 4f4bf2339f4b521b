// Stand-in for Umeng Share's media objects (com.umeng.socialize.media.*): plain holders of what
// the app attaches to a share.
package com.umeng.socialize.media

import android.content.Context

abstract class UMediaObject(val url: String?) {
    var title: String? = null
    var description: String? = null
    var thumb: UMImage? = null
}

class UMImage private constructor(url: String?, val bytes: ByteArray?) : UMediaObject(url) {
    constructor(context: Context, url: String?) : this(url, null)
    constructor(context: Context, bytes: ByteArray?) : this(null, bytes)
}

class UMWeb(url: String?) : UMediaObject(url)

class UMVideo(url: String?) : UMediaObject(url)

class UMusic(url: String?) : UMediaObject(url) {
    var targetUrl: String? = null
        private set

    fun setmTargetUrl(url: String?) {
        targetUrl = url
    }
}

class UMMin(url: String?) : UMediaObject(url) {
    var path: String? = null
    var userName: String? = null
}

class UMQQMini(url: String?) : UMediaObject(url) {
    var path: String? = null
    var miniAppId: String? = null
}
