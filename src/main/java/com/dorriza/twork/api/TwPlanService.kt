/*
 * Declares the Retrofit call that fetches plan listings a page at a time under the tw/plan service
 * path, each page delivered as a Flow.
 */
package com.dorriza.twork.api

import com.dorriza.base.model.api.page.PageResultImpl
import com.dorriza.base.network.repo.ServicePath
import com.dorriza.twork.model.TwPlan
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Query

@ServicePath("tw/plan")
interface TwPlanService {


    /**
     * Nullable filters may be passed as null, since Retrofit leaves out a null query value, and
     * each jobTypes entry is sent as its own jobTypes parameter.
     */
    @GET("v1/page")
    fun fetchPlans(
        @Query("city") city: String?,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("isCollect") isCollect: Int,
        @Query("keyword") keyword: String?,
        @Query("jobNature") jobNature: String?,
        @Query("jobTypes") jobTypes: Array<String>,
        @Query("lat") lat: Double?,
        @Query("lng") lng: Double?,
        @Query("settleType") settleType: String?,
        @Query("sort") sort: String?,
        @Query("sortBy") sortBy: String?,
    ): Flow<PageResultImpl<TwPlan>>

}
