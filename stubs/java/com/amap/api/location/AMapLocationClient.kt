// Stand-in for AMap's location SDK (com.amap.api.location.*), which needs AMap's servers and a
// device's GPS/network: startLocation() answers the listener, on the main thread, with the
// location set in AMapLocationClient.standInLocation (null means failure, errorCode 12).
package com.amap.api.location

import android.content.Context
import android.os.Handler
import android.os.Looper

fun interface AMapLocationListener {
    fun onLocationChanged(location: AMapLocation)
}

class AMapLocation(var latitude: Double = 0.0, var longitude: Double = 0.0) {
    var city: String? = null
    var province: String? = null
    var district: String? = null
    var address: String? = null
    var errorCode: Int = 0
    var errorInfo: String? = null

    override fun toString() = "AMapLocation(lat=$latitude, lng=$longitude, city=$city, errorCode=$errorCode)"
}

class AMapLocationClientOption {
    enum class AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    var locationMode: AMapLocationMode = AMapLocationMode.Hight_Accuracy
    var isOnceLocation: Boolean = false
    var httpTimeOut: Long = 30000
}

class AMapLocationClient(val context: Context) {
    private var option = AMapLocationClientOption()
    private var listener: AMapLocationListener? = null
    var isStarted = false
        private set

    fun setLocationOption(option: AMapLocationClientOption) {
        this.option = option
    }

    fun setLocationListener(listener: AMapLocationListener) {
        this.listener = listener
    }

    fun startLocation() {
        isStarted = true
        Handler(Looper.getMainLooper()).post {
            val fix = standInLocation
            val answer = if (fix != null) {
                AMapLocation(fix.latitude, fix.longitude).also {
                    it.city = fix.city; it.province = fix.province; it.district = fix.district; it.address = fix.address
                }
            } else {
                AMapLocation().also { it.errorCode = 12; it.errorInfo = "no location" }
            }
            listener?.onLocationChanged(answer)
            if (option.isOnceLocation) isStarted = false
        }
    }

    fun stopLocation() {
        isStarted = false
    }

    fun onDestroy() {
        stopLocation()
        listener = null
    }

    companion object {
        /** The location answered by every client; tests and the start command set it. */
        @JvmStatic
        var standInLocation: AMapLocation? = null
    }
}
