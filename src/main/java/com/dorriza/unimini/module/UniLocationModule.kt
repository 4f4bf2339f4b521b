/*
 * Asks for coarse and fine location whatever the request code. It then answers getLocation with
 * success and, when a fix came back, with latitude and longitude as well.
 */
package com.dorriza.unimini.module

import android.Manifest
import com.alibaba.fastjson.JSONObject
import com.dorriza.unimini.location.LocationHandler
import io.dcloud.feature.uniapp.annotation.UniJSMethod
import io.dcloud.feature.uniapp.bridge.UniJSCallback

/**
 * 定位模块：the device location through LocationHandler, after the location permission.
 */
class UniLocationModule : JBUniModule() {

    override fun matchPermissions(requestCode: Int): Array<String> {
        return arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @UniJSMethod(uiThread = true)
    fun getLocation(callback: UniJSCallback? = null) {
        requestPermission {
            // If getInstance returns null, the safe call skips the request and the callback is
            // never invoked. A null location gives success false alone.
            LocationHandler.getInstance(context)?.requestLocation(null) { location ->
                callback?.invoke(JSONObject().apply {
                    put("success", location != null)
                    location?.let {
                        put("latitude", it.latitude)
                        put("longitude", it.longitude)
                    }
                })
            }
        }
    }

    @UniJSMethod(uiThread = true)
    fun openLocationSettings() {
        LocationHandler.openLocationSettings(context)
    }
}
