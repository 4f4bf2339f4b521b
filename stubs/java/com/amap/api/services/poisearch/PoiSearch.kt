// Stand-in for AMap's POI search (com.amap.api.services.poisearch), which needs AMap's servers:
// searchPOIAsyn() answers the listener, on the main thread, with the POIs in PoiSearch.pois whose
// title or snippet holds the keyword (and, with a bound, lie within its radius), paged by the
// query; code 1000 is success as in the SDK.
package com.amap.api.services.poisearch

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem

class PoiResult(val query: PoiSearch.Query, val pois: ArrayList<PoiItem>, val pageCount: Int)

class PoiSearch(val context: Context, var query: Query) {

    class Query(val queryString: String?, val category: String?, val city: String?) {
        var pageNum: Int = 1
        var pageSize: Int = 20
    }

    class SearchBound(val center: LatLonPoint, val radiusInMeters: Int)

    interface OnPoiSearchListener {
        fun onPoiSearched(result: PoiResult?, errorCode: Int)
        fun onPoiItemSearched(item: PoiItem?, errorCode: Int)
    }

    var bound: SearchBound? = null
    private var listener: OnPoiSearchListener? = null

    fun setOnPoiSearchListener(listener: OnPoiSearchListener?) {
        this.listener = listener
    }

    /**
     * The query's category and city are ignored, and every answer is code 1000, while AMap's
     * search asks its servers and can report failures.
     */
    fun searchPOIAsyn() {
        val q = query
        val keyword = q.queryString.orEmpty()
        val found = pois.filter {
            (keyword.isEmpty() || it.title.contains(keyword) || it.snippet.contains(keyword)) &&
                (bound == null || roughMetres(bound!!.center, it.latLonPoint) <= bound!!.radiusInMeters)
        }
        val size = q.pageSize.coerceAtLeast(1)
        val pageCount = (found.size + size - 1) / size
        val page = ArrayList(found.drop((q.pageNum - 1).coerceAtLeast(0) * size).take(size))
        Handler(Looper.getMainLooper()).post {
            listener?.onPoiSearched(PoiResult(q, page, pageCount), 1000)
        }
    }

    companion object {
        /** The POIs the stand-in searches. */
        @JvmStatic
        val pois = mutableListOf<PoiItem>()

        private fun roughMetres(a: LatLonPoint, b: LatLonPoint): Double {
            val dy = (a.latitude - b.latitude) * 111_000
            val dx = (a.longitude - b.longitude) * 111_000 * Math.cos(Math.toRadians(a.latitude))
            return Math.sqrt(dx * dx + dy * dy)
        }
    }
}
