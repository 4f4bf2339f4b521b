/*
 * Turns each JS call into a sendEvent with a numeric code and a bundle of its arguments, and
 * reshapes the reply into JSON for the callback.
 */
package com.dorriza.unimini.module

import androidx.core.os.bundleOf
import com.alibaba.fastjson.JSONObject
import io.dcloud.feature.uniapp.annotation.UniJSMethod
import io.dcloud.feature.uniapp.bridge.UniJSCallback

/**
 * 通用动作模块：the host actions UniService serves, each sent with the code its handler answers
 * (upload 1, share 8, quit 15, clear cache 5, settings 14).
 */
class UniActionModule : JBUniModule() {

    @UniJSMethod(uiThread = true)
    fun uploadFiles(files: String, callback: UniJSCallback? = null) {
        // The files string is split on commas with no trimming, so "a.jpg, b.jpg" gives "a.jpg"
        // and " b.jpg". Each reply reports what, arg1 as progress, and the imageURLs array.
        sendEvent(1, bundleOf("files" to files.split(",").toTypedArray())) {
            callback?.invoke(JSONObject().apply {
                put("what", it.what)
                put("progress", it.arg1)
                put("urls", it.data?.getStringArray("imageURLs"))
            })
        }
    }

    @UniJSMethod(uiThread = true)
    fun share(params: JSONObject?, callback: UniJSCallback? = null) {
        sendEvent(8, toBundle(params)) {
            // A reply whose obj is not a Bundle hands null to toJSON.
            callback?.invoke(toJSON(it.obj as? android.os.Bundle))
        }
    }

    @UniJSMethod(uiThread = true)
    fun quit(appId: String?) {
        sendEvent(15, bundleOf("appId" to appId))
    }

    @UniJSMethod(uiThread = true)
    fun clearCache() {
        sendEvent(5)
    }

    @UniJSMethod(uiThread = false)
    fun getSetting(callback: UniJSCallback? = null) {
        sendEvent(14) {
            callback?.invoke(toJSON(it.obj as? android.os.Bundle))
        }
    }
}
