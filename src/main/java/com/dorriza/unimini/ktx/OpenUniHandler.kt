/*
 * Implements UniHandler by delegating to JBUniMini. openPage turns the Bundle extras into launch
 * parameters, and setShareApi passes the share API through.
 */
package com.dorriza.unimini.ktx

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.dorriza.base.power.share.ShareApi
import com.dorriza.base.power.uni.UniHandler
import com.dorriza.unimini.JBUniMini
import org.json.JSONObject

object OpenUniHandler : UniHandler {

    override fun openPage(context: Context, owner: LifecycleOwner, appId: String, version: String, extra: Bundle) {
        val params = JSONObject()
        // Each extra keeps its key; with org.json, a null value leaves that key out of params.
        extra.keySet().forEach {
            params.put(it,extra.get(it))
        }
        JBUniMini.openUniMP(context, appId, JBUniMini.instance.createConfiguration(version,params),owner)
    }

    override fun setShareApi(shareApi: ShareApi) {
        JBUniMini.instance.setShareApi(shareApi)
    }

}
