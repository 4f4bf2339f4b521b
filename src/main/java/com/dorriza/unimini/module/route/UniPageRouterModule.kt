/*
 * Exposes page navigation to uni-app script. navigateToPage opens a page directly through openPage
 * on the UI thread. navigateToUniPage instead packs its target into a Bundle and hands it to the
 * module's sendEvent. In both methods, the JSON params are converted with toBundle first.
 */
package com.dorriza.unimini.module.route

import androidx.core.os.bundleOf
import com.alibaba.fastjson.JSONObject
import com.dorriza.unimini.ktx.openPage
import com.dorriza.unimini.module.JBUniModule
import io.dcloud.feature.uniapp.annotation.UniJSMethod
import io.dcloud.feature.uniapp.bridge.UniJSCallback

/**
 * 路由模块
 */

class UniPageRouterModule : JBUniModule() {

    /**
     * 打开页面
     */
    @UniJSMethod(uiThread = true)
    fun navigateToPage(path: String, params: JSONObject? = null, callback: UniJSCallback? = null) {

        // A null params is passed through toBundle, and callback is forwarded unchanged so the
        // caller's callback can be invoked.
        openPage(path = path, params = toBundle(params), callback = callback)
    }

    @UniJSMethod
    fun navigateToUniPage(targetId: String, targetPath: String, params: JSONObject?) {

        // The Bundle keys targetId, targetPath and param are the contract with whatever consumes
        // this event code, so renaming any of them changes what the receiver reads.
        sendEvent(
            16, bundleOf(
                "targetId" to targetId,
                "targetPath" to targetPath,
                "param" to toBundle(params),
            )
        )
    }

}
