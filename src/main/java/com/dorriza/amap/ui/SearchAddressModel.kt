/*
 * Runs AMap POI searches for an address picker and publishes every page through one StateFlow.
 * searchAddresses picks a nearby search when keyword is null or empty and a keyword search
 * otherwise, then returns results at once. The page arrives later, when the SDK calls the listener
 * from attachListener, which maps POIs to AddressVO, wraps them with buildPageResult or
 * ErrorPageResult, and emits on viewModelScope.
 */
package com.dorriza.amap.ui

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.dorriza.amap.R
import com.dorriza.amap.model.AddressVO
import com.dorriza.base.ktx.emptyPage
import com.dorriza.base.ktx.getString2
import com.dorriza.base.ktx.logError
import com.dorriza.base.model.api.page.ErrorPageResult
import com.dorriza.base.model.api.page.PageImpl
import com.dorriza.base.model.api.page.PageResult
import com.dorriza.base.model.api.page.PageResultImpl
import com.dorriza.base.viewmodel.UIViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SearchAddressModel(app: Application) : UIViewModel(app) {
    /**
     * Latitude first, longitude second, as passed to LatLonPoint; null leaves the nearby search
     * with no bound.
     */
    var location: Pair<Double, Double>? = null
    val keyword = ObservableField<String>()

    /**
     * Shared by both searches: each callback replaces the value, so the last response to arrive is
     * what collectors see.
     */
    val results: MutableStateFlow<PageResult<AddressVO>> =
        MutableStateFlow(emptyPage())

    /**
     * Wraps a list as a success page with code 0; a null total becomes 0.
     */
    fun buildPageResult(
        page: Int,
        pageSize: Int,
        total: Int?,
        list: List<AddressVO>
    ): PageResultImpl<AddressVO> {
        val pageResultImpl = PageResultImpl<AddressVO>()
        pageResultImpl.code = 0
        pageResultImpl.data = list
        val pageImpl = PageImpl()
        pageImpl.page = page
        pageImpl.pageSize = pageSize
        pageImpl.total = total ?: 0
        pageResultImpl.pagination = pageImpl
        return pageResultImpl
    }

    fun searchAddresses(page: Int): Flow<PageResult<AddressVO>> {
        if (keyword.get().isNullOrEmpty()) {
            // 没有关键字时查询附近
            searchNearby(page)
        } else {
            searchByKeyword(page)
        }
        // Returned before the asynchronous search finishes, so a collector first gets the current
        // value and the new page later.
        return results
    }

    fun searchByKeyword(page: Int = 1, pageSize: Int = 15, category: String = "", city: String = "") {
        // 构建查询对象
        val query = PoiSearch.Query(keyword.get(), category, city)
        query.pageNum = page
        query.pageSize = pageSize

        // 创建 PoiSearch 对象
        val poiSearch = PoiSearch(getApplication(), query)

        // 发起异步查询
        poiSearch.searchPOIAsyn()

        // 设置监听器
        attachListener(poiSearch, page, pageSize)
    }

    /**
     * searchAddresses routes here only with a null or empty keyword, which is still passed to the
     * query.
     */
    fun searchNearby(page: Int, pageSize: Int = 15, category: String = "", city: String = "") {
        // 构建查询对象
        val query = PoiSearch.Query(keyword.get(), category, city)
        query.pageNum = page
        query.pageSize = pageSize

        // 创建 PoiSearch 对象
        val poiSearch = PoiSearch(getApplication(), query)
        // 设置搜索区域（以位置为中心，半径为50公里）; without a location (no permission) the search is unbounded
        poiSearch.bound = location?.let { PoiSearch.SearchBound(LatLonPoint(it.first, it.second), 50000) }

        // 发起异步查询
        poiSearch.searchPOIAsyn()

        // 设置监听器
        attachListener(poiSearch, page, pageSize)
    }

    fun attachListener(poiSearch: PoiSearch, page: Int, pageSize: Int) {
        poiSearch.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            override fun onPoiItemSearched(p0: PoiItem?, p1: Int) {
            }

            // Only errorCode 1000 yields a data page; any other code becomes an ErrorPageResult
            // carrying that code and no data.
            override fun onPoiSearched(poiResult: PoiResult?, errorCode: Int) {
                logError("errorCode:${errorCode} \n  size:${poiResult?.pois?.size} \n total:${poiResult?.pageCount}")
                val pageResult = if (errorCode == 1000) {
                    // A null result or null POI list gives an empty success page, not an error.
                    val poiItems: List<PoiItem> =
                        poiResult?.pois ?: emptyList<PoiItem>()
                    var results =
                        poiItems.map { item ->
                            AddressVO().apply {
                                lat = item.latLonPoint.latitude
                                lng = item.latLonPoint.longitude
                                name = item.title
                                subName = item.snippet
                            }
                        }
                    // Page 1 gets an extra first entry holding only a name from resources, so the
                    // first page can hold pageSize + 1 entries.
                    if (page == 1) {
                        results = results.toMutableList()
                            .apply {
                                add(
                                    0,
                                    AddressVO().apply {
                                        name = getString(R.string.amap_serach_none)
                                    })
                            }
                    }
                    // The result's pageCount is stored as total.
                    buildPageResult(
                        page,
                        pageSize,
                        poiResult?.pageCount,
                        results
                    )
                } else {
                    ErrorPageResult<AddressVO>().also {
                        it.code = errorCode
                    }
                }
                // Here results is the class's StateFlow; the local list of that name exists only
                // inside the success branch.
                viewModelScope.launch {
                    results.emit(pageResult)
                }
            }
        })
    }
}
