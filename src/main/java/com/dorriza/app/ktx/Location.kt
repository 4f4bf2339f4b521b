/*
 * Turns a coordinate pair into the first matching Address via Geocoder, or null when a coordinate
 * is missing.
 */
package com.dorriza.app.ktx

import android.content.Context
import android.location.Address
import android.location.Geocoder
import java.util.Locale

fun Context.getAddressFromLocation(lat: Double?, lng: Double?): Address? {
    if (lat == null || lng == null) return null
    val geocoder = Geocoder(this, Locale.getDefault())
    //解析出来的地址列表
    val addresses: MutableList<Address> = geocoder.getFromLocation(lat, lng, 1) ?: return null
    if (addresses.isNotEmpty()) {
        return addresses[0]
    }
    return null
}
