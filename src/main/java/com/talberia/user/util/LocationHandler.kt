/*
 * Wraps one AMap handler built from a context. locate copies three settings from a given option
 * onto the handler's own option, then asks for a fix.
 */
package com.talberia.user.util

import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClientOption
import com.dorriza.amap.location.AmapLocationHandler

/**
 * The app's location source: one fix from AMap's location handler, with its settings unless a
 * call gives its own.
 */
class LocationHandler private constructor(private val amap: AmapLocationHandler) {

    fun locate(option: AMapLocationClientOption?, callBack: (AMapLocation?) -> Unit) {
        // Only the mode, the once flag and the HTTP timeout are copied. They stay on the handler,
        // so a later call that passes null keeps them.
        option?.let {
            amap.locationOption.locationMode = it.locationMode
            amap.locationOption.isOnceLocation = it.isOnceLocation
            amap.locationOption.httpTimeOut = it.httpTimeOut
        }
        amap.locate(callBack)
    }

    companion object {
        fun obtain(context: Context): LocationHandler? = LocationHandler(AmapLocationHandler.obtain(context))
    }
}
