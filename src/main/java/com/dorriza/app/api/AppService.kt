/*
 * Declares Retrofit GET endpoints that return Flows of Result lists: columns per location and
 * role, modules per column, and banners per location.
 */
package com.dorriza.app.api

import com.dorriza.app.model.Banner
import com.dorriza.app.model.Module
import com.dorriza.app.model.TabMode
import com.dorriza.base.model.api.Result
import com.dorriza.base.network.repo.ServicePath
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Query

@ServicePath("app/v1")
interface AppService {

    /**
     * Both query values are required here; in listBanners below, a null columnId is left out of
     * the query entirely.
     */
    @GET("column/list")
    fun listColumns(
        @Query("location") location: String, @Query("roleId") roleId: Long
    ): Flow<Result<List<TabMode>>>

    /**
     *模块列表
     */
    @GET("module/list")
    fun listModules(
        @Query("columnId") columnId: Long
    ): Flow<Result<List<Module>>>

    /**
     * banner列表
     */
    @GET("banner/list")
    fun listBanners(
        @Query("location") location: String, @Query("columnId") columnId: Long?
    ): Flow<Result<List<Banner>>>

}
