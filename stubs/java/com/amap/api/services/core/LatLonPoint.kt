// Stand-in for AMap's search SDK core types (com.amap.api.services.core): a point and a POI.
package com.amap.api.services.core

data class LatLonPoint(var latitude: Double, var longitude: Double)

class PoiItem(val poiId: String, val latLonPoint: LatLonPoint, val title: String, val snippet: String) {
    var cityName: String? = null
}
