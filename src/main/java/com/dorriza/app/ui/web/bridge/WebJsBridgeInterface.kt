/*
 * Object exposed to page JavaScript; call parses params and hands everything to
 * BridgeManager.dispatchCall.
 */
package com.dorriza.app.ui.web.bridge

import android.webkit.JavascriptInterface
import org.json.JSONObject

object WebJsBridgeInterface {

    @JavascriptInterface
    fun call(module: String,name: String,params: String) {
        // If params is not a JSON object string, the JSONObject constructor throws JSONException
        // before dispatch.
        BridgeManager.dispatchCall(module,name, JSONObject(params))
    }


}
