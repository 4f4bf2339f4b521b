// Stand-in for AMap's reverse geocoding (com.amap.api.services.geocoder), which needs AMap's
// servers: answers from the places set in GeocodeSearch.places, the nearest one within the
// query's radius (metres); none found gives an address with no city.
package com.amap.api.services.geocoder

import android.content.Context
import com.amap.api.services.core.LatLonPoint
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class RegeocodeQuery(val point: LatLonPoint, val radius: Float, val latLonType: String)

class RegeocodeAddress(val city: String?, val formatAddress: String?)

class GeocodeSearch(val context: Context) {

    class Place(val point: LatLonPoint, val city: String, val address: String)

    /**
     * Searches only the places list; AMap's method asks its servers and can throw AMapException,
     * which this never does.
     */
    fun getFromLocation(query: RegeocodeQuery): RegeocodeAddress {
        val nearest = places.minByOrNull { distance(it.point, query.point) }
            ?.takeIf { distance(it.point, query.point) <= query.radius }
        return RegeocodeAddress(nearest?.city, nearest?.address)
    }

    companion object {
        const val AMAP = "autonavi"
        const val GPS = "gps"

        /** Known places answered by getFromLocation. */
        @JvmStatic
        val places = mutableListOf<Place>()

        private fun distance(a: LatLonPoint, b: LatLonPoint): Double {
            val r = 6371000.0
            val dLat = Math.toRadians(b.latitude - a.latitude)
            val dLon = Math.toRadians(b.longitude - a.longitude)
            val h = sin(dLat / 2) * sin(dLat / 2) +
                cos(Math.toRadians(a.latitude)) * cos(Math.toRadians(b.latitude)) * sin(dLon / 2) * sin(dLon / 2)
            return 2 * r * atan2(sqrt(h), sqrt(1 - h))
        }
    }
}
