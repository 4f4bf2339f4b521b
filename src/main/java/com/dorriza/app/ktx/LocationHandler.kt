/*
 * Provides one shared helper that delivers a single device location to a callback. requestLocation
 * first checks the location switch, then tries the network provider's last known fix. Only if no
 * fix exists does it ask LocationManagerCompat for a fresh one, delivered on the caller's looper.
 * The callback receives null when location is switched off.
 */
package com.dorriza.app.ktx

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import androidx.annotation.RequiresPermission
import androidx.core.location.LocationManagerCompat
import androidx.core.os.CancellationSignal
import androidx.core.os.ExecutorCompat

/**
 * 获取位置信息辅助类
 *
 *使用示例
 *var crl1: String? = null
 *LocationHandler.obtain(requireContext()).requestLocation{
 *    if(crl1 == null){
 *        vm.getAddressFromPoint(it?.longitude.toString(),it?.latitude.toString())
 *        crl1 = "233"
 *    }
 *}
 */
class LocationHandler(context: Context) {
    companion object {
        private fun notifyLocation(
            callBack: (location: Location?) -> Unit, location: Location?
        ) {
            callBack(location)
        }

        private var instance: LocationHandler? = null
        fun obtain(context: Context): LocationHandler {
            // Double-checked locking: the first Context passed is kept, and contexts given on
            // later calls are ignored.
            if (instance == null) synchronized(LocationHandler::class.java) {
                if (instance == null) instance = LocationHandler(context)
            }
            return instance!!
        }
    }

    private val locationManager: LocationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private var provider = LocationManager.NETWORK_PROVIDER

    /**
     * 请求位置信息
     */
    @RequiresPermission(
        Manifest.permission.ACCESS_FINE_LOCATION
    )
    fun requestLocation(
        looper: Looper? = null,
        callBack: (location: Location?) -> Unit
    ) {
        // Falls back to the current thread's looper; on a thread without one the !! throws.
        val executor = ExecutorCompat.create(Handler(looper ?: Looper.myLooper()!!))
        if (!isLocationEnabled()) { //没有打开位置开关直接回调空
            callBack.invoke(null)
        } else {
            // A cached fix, whatever its age, is handed back directly without a new request.
            val lastKnownLocation = locationManager.getLastKnownLocation(provider)
            if (lastKnownLocation == null) {
                // The result, possibly null, arrives through the executor on that looper's thread.
                LocationManagerCompat.getCurrentLocation(
                    locationManager, provider, CancellationSignal(), executor
                ) { location -> notifyLocation(callBack, location) }
            } else {
                callBack.invoke(lastKnownLocation)
            }
        }
    }

    /**
     * 是否打开了位置开关
     */
    fun isLocationEnabled(): Boolean {
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }
}
