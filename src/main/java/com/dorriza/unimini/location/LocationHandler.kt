/*
 * Gives one process-wide helper that reads location from the network provider. requestLocation
 * returns the last known fix at once if there is one. Otherwise it asks for a current fix, and it
 * reports null when location is switched off. getInstance creates the instance lazily, and
 * openLocationSettings opens the system location settings screen.
 */
package com.dorriza.unimini.location

import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.core.location.LocationManagerCompat
import androidx.core.os.CancellationSignal
import androidx.core.os.ExecutorCompat
import java.util.concurrent.Executor

class LocationHandler private constructor(context: Context) {
    private val locationManager:LocationManager
    private var provider:String

    init {
        locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        provider = LocationManager.NETWORK_PROVIDER
    }


    fun isEnabled():Boolean{
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }

    fun requestLocation(looper: Looper?,callBack:(Location?) -> Unit){
        // With no looper given, the callback runs on the caller's looper, so the caller must then
        // be on a looper thread.
        val executor: Executor = if (looper == null) ExecutorCompat.create(Handler(Looper.myLooper()!!)) else ExecutorCompat.create(Handler(looper))
        if (isEnabled()){
            // A cached fix is returned as it is, without any check on its age.
            val location = locationManager.getLastKnownLocation(provider)
            if (location == null){
                // The callback may still receive null if no current fix is obtained.
                LocationManagerCompat.getCurrentLocation(locationManager, provider, CancellationSignal(), executor) {
                    callBack.invoke(it)
                }
            }else{
                callBack.invoke(location)
            }
        }else{
            callBack.invoke(null)
        }
    }

    companion object{
        private var instance:LocationHandler ?= null

        /**
         * The instance is built from the first context passed in, and contexts given in later
         * calls are ignored.
         */
        fun getInstance(context: Context):LocationHandler?{
            if (instance == null){
                synchronized(LocationHandler::class.java){
                    if (instance == null){
                        instance = LocationHandler(context)
                    }
                }
            }
            return instance
        }

        fun openLocationSettings(context: Context){
            val intent = Intent()
            intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
            context.startActivity(intent)
        }
    }
}
