/*
 * Obtains a one-shot location fix through the AMap location client and reverse-geocodes
 * coordinates to a city, all from one shared instance. obtain builds that instance once under a
 * class lock, so the context passed first is the one kept, held in a SoftReference. Once that
 * reference is cleared, locate does nothing and reverseGeocodeCity returns null. Each locate call
 * makes its own client with the shared locationOption. Its listener hands the fix to
 * deliverLocation, which turns any fix with a non-zero error code into null.
 */
package com.dorriza.amap.location

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.dorriza.amap.R
import java.lang.ref.SoftReference

class AmapLocationHandler private constructor(context: Context) {

    private val contextReference = SoftReference(context)

    init {
        createSettingDialog()
    }

    /**
     * Every locate call uses this option, and it is public, so a change made here applies to all
     * later clients too.
     */
    val locationOption = AMapLocationClientOption().apply {
        //设置定位模式为高精度模式
        locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        //只定位一次
        isOnceLocation = true
        //设置网络请求超时时间为20秒
        httpTimeOut = 20000
    }

    fun locate(callBack: (AMapLocation?) -> Unit) {
        contextReference.get()?.let {
            // Each call gets a new client, and the listener below destroys it after its single
            // result, so overlapping calls never share a client.
            AMapLocationClient(it).apply {
                setLocationOption(locationOption)
                // With isOnceLocation set, this listener fires once per locate call; the client is
                // then released.
                setLocationListener {
                    deliverLocation(callBack, it)
                    onDestroy()
                }
                startLocation()
            }
        }

    }

    fun reverseGeocodeCity(latitude: Double, longitude: Double): String? {
        val ctx = contextReference.get()
        if (ctx == null) {
            return null
        }
        // Runs the query on the calling thread and returns the city of the resolved address; the
        // query asks for results within 1000 metres, with the coordinates read in AMap's own
        // coordinate system.
        return GeocodeSearch(ctx).getFromLocation(
            RegeocodeQuery(
                LatLonPoint(latitude, longitude),
                1000f,
                "autonavi"
            )
        ).city
    }

    private fun createSettingDialog():AlertDialog{
        val builder = AlertDialog.Builder(contextReference.get()!!)
        builder.setTitle(R.string.amap_setting_dialog_title)
        builder.setMessage(R.string.amap_setting_dialog_content)
        builder.setNegativeButton(R.string.cancel, ::dismissDialog)
        builder.setPositiveButton(R.string.amap_setting_dialog_comfier){dialog, which ->
            onSettingsConfirm(dialog, which)
        }
        return builder.create()
    }

    private fun onSettingsConfirm(dialog: DialogInterface, which: Int){
        dialog.dismiss()
        openLocationSettings()
    }

    private fun openLocationSettings(){
        val intent = Intent()
        intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
        contextReference.get()!!.startActivity(intent)
    }


    /**
     * A failed fix (one with an error code) reaches the callback as null, as no fix does.
     */
    private fun deliverLocation(callBack: (AMapLocation?) -> Unit, location: AMapLocation) {
        callBack(location.takeIf { it.errorCode == 0 })
    }

    companion object {
        @Volatile
        private var instance: AmapLocationHandler? = null

        fun obtain(context: Context): AmapLocationHandler {
            // Double-checked: once the instance exists the volatile read skips the lock, and the
            // second check inside the lock stops two threads from both constructing it.
            return instance ?: synchronized(AmapLocationHandler::class.java) {
                instance ?: AmapLocationHandler(context).also {
                    instance = it
                }
            }
        }

        private fun dismissDialog(dialog: DialogInterface, which:Int){
            dialog.dismiss()
        }
    }
}
