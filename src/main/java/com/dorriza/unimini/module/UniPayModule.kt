/*
 * Forwards provider and orderInfo to sendEvent and passes back only the reply's what value, so the
 * JS side learns the outcome code and nothing else.
 */
package com.dorriza.unimini.module

import androidx.core.os.bundleOf
import com.alibaba.fastjson.JSONObject
import io.dcloud.feature.uniapp.annotation.UniJSMethod
import io.dcloud.feature.uniapp.bridge.UniJSCallback

/**
 * 支付模块：payment goes through the host's pay handlers in UniService (code 6).
 */
class UniPayModule : JBUniModule() {

    @UniJSMethod(uiThread = true)
    fun requestPayment(provider: String, orderInfo: String, callback: UniJSCallback? = null) {
        sendEvent(6, bundleOf("provider" to provider, "orderInfo" to orderInfo)) {
            callback?.invoke(JSONObject().apply { put("what", it.what) })
        }
    }
}
