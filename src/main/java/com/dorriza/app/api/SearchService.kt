/*
 * Declares two GET calls without parameters that each return a Flow of Result: search tabs from
 * list and suggested searches from hot.
 */
package com.dorriza.app.api

import com.dorriza.app.model.SearchHot
import com.dorriza.app.model.SearchTabPO
import com.dorriza.base.model.api.Result
import com.dorriza.base.network.repo.ServicePath
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET

/**
 *搜索服务
 */
@ServicePath("search/v1")
interface SearchService {

    @GET("list")
    fun getList(): Flow<Result<List<SearchTabPO>>>

    /**
     * 推荐搜索
     */
    @GET("hot")
    fun listHotSearches(): Flow<Result<List<SearchHot>>>

}
