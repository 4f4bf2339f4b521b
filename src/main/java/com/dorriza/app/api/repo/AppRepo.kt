/*
 * Repository that turns AppService and SearchService flows into LiveData for the UI, optionally
 * caching results under keys built from the call arguments. Most methods take a remote Flow, map
 * its payload, optionally cache it, then convert it to a Resource or a plain list. getBannerList
 * handles its cache by hand. It reads any stored entry, emits a hit as code 0, then asks
 * Both.resolveUse whether to also collect the remote flow, whose successful results are written
 * back.
 */
package com.dorriza.app.api.repo

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.google.gson.reflect.TypeToken
import com.dorriza.app.api.AppService
import com.dorriza.app.api.SearchService
import com.dorriza.app.model.Category
import com.dorriza.app.model.ModulePage
import com.dorriza.app.model.SearchHot
import com.dorriza.app.model.TabMode
import com.dorriza.base.ktx.logError
import com.dorriza.base.ktx.mapData
import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.Result
import com.dorriza.base.network.data.cache.Both
import com.dorriza.base.network.data.cache.UseCacheStrategy
import com.dorriza.base.network.repo.BaseRepo
import com.dorriza.base.network.repo.ERROR
import com.dorriza.base.network.repo.SUCCESS
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlin.reflect.full.createInstance

class AppRepo(context: Context) : BaseRepo(context) {

    val service: AppService by findService()
    val searchService: SearchService by findService()

    fun getBannerList(location: String, typeId: Long?): LiveData<Resource<List<Category>>> {

        val remote = service.listBanners(location, typeId).mapData(BannerCategoryMapper.instance)
        // Commas become underscores, so location "a,b" with typeId 5 gives key "a_b-5", and a null
        // typeId gives "a_b-null".
        val key = ("$location-$typeId").replace(",", "_")
        val strategy = cacheStrategy<List<Category>>()
        // The TypeToken keeps the generic List<Category> type so the cache can rebuild the stored
        // list.
        val type = object : TypeToken<List<Category>>() {}.type

        // Only results with code 0 are stored, and only while the remote flow is being collected
        // below.
        val local = remote.onEach { result ->
            if (result.code == 0) strategy?.put(key, result.data)
        }

        val flow: Flow<Result<List<Category>>> = flow {
            val contains = strategy?.contains(key) ?: false
            val result = strategy?.get(key, type)
            // 0: ignore the cache, 1: cache only, 2: cache and then remote
            val use = Both.resolveUse(key, contains)
            // A cached list is emitted first unless use is 0.
            if (result != null && use != 0) {
                emit(Result<List<Category>>().apply {
                    data = result
                    code = 0
                })
            }
            // The remote flow runs when nothing is cached or use is 0 or 2; with a hit and use 1,
            // the cache is the only emission.
            if (result == null || use == 2 || use == 0) {
                local.collect { emit(it) }
            }
        }

        val error = flow.onError(Result<List<Category>>()) { apiError, _ ->
            logError(flow, "ApiError: $apiError")
        }
        return error.map {
            // Status depends only on code 0, and a null message becomes "unKnow error".
            Resource(
                status = if (it.code == 0) SUCCESS else ERROR,
                data = it.data,
                code = it.code,
                message = it.message ?: "unKnow error"
            )
        }.asLiveData()
    }

    fun getColumnList(
        location: String,
        typeId: Long,
        cacheStyle: UseCacheStrategy
    ): LiveData<List<TabMode>> {
        val remote = service.listColumns(location, typeId)
        return remote.cache("$location-$typeId", cacheStyle).mapResult()
    }

    /**
     * Only "short_video" and "image_text" map to "circle"; any other type passes through
     * unchanged.
     */
    fun toCircleType(type: String): String {
        return when (type) {
            "short_video", "image_text" -> "circle"
            else -> type
        }
    }

    fun getModuleList(
        menuId: Long,
        value: Int,
        tabLocation: Int
    ): LiveData<Resource<List<ModulePage>>> {
        val remote = service.listModules(menuId).mapData(ModuleListCategoryMapper())
        // One page holds value (columns) x tabLocation (rows) modules.
        return remote.cache(menuId.toString(), Both)
            .mapData(ModulePageChunker(value, tabLocation))
            .mapResource()
    }

    fun getSearchHot(): LiveData<Resource<List<SearchHot>>> {
        val remote = searchService.listHotSearches().mapData(SearchHotPositionFunction)
        return remote.mapResource()
    }

    fun getSearchTab(
        keyword: String,
        useCacheStrategy: UseCacheStrategy
    ): LiveData<List<TabMode>> {
        // The cache key is fixed at "search_tab", so every call shares one cached entry.
        val remote = searchService.getList().cache("search_tab", useCacheStrategy).mapData { po ->
            po.map {
                // Business goes through toCircleType while contentType keeps the raw type, so
                // "image_text" yields business "circle" and contentType "image_text".
                TabMode(
                    type = "other",
                    business = toCircleType(it.type),
                    location = "search",
                    contentType = it.type
                ).apply {
                    name = it.name
                    setOtherParams("type" to "search")
                }
            }
        }
        return remote.mapResult()
    }
}
