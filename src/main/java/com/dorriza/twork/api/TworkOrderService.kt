/*
 * Declares the Retrofit calls for the tw/order service path. Two paged listings, one of orders and
 * one of worker orders, come back as Flows, and a suspend call changes an order's status.
 */
package com.dorriza.twork.api

import com.dorriza.base.model.api.Result
import com.dorriza.base.model.api.page.PageResultImpl
import com.dorriza.base.network.repo.ServicePath
import com.dorriza.twork.model.TwOrder
import com.dorriza.twork.model.TwOrderWorker
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

@ServicePath("tw/order")
interface TworkOrderService {

    /**
     * Every filter except page and pageSize is nullable, and Retrofit drops a null query value, so
     * null means no filter on that field.
     */
    @GET("v1/page")
    fun fetchOrders(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("startDay") startDay: String?,
        @Query("endDay") endDay: String?,
        @Query("departId") departId: Long?,
        @Query("jobNature") jobNature: String?,
        @Query("jobType") jobType: String?,
        @Query("keyword") keyword: String?,
        @Query("keywordType") keywordType: String?,
        @Query("settleType") settleType: String?,
        @Query("status") status: String?
    ): Flow<PageResultImpl<TwOrder>>

    /**
     * Takes the same filters as fetchOrders, but the date range goes out as orderStartDate and
     * orderEndDate, and the items come back as TwOrderWorker.
     */
    @GET("worker/v1/page")
    fun fetchWorkerOrders(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("orderStartDate") orderStartDate: String?,
        @Query("orderEndDate") orderEndDate: String?,
        @Query("departId") departId: Long?,
        @Query("jobNature") jobNature: String?,
        @Query("jobType") jobType: String?,
        @Query("keyword") keyword: String?,
        @Query("keywordType") keywordType: String?,
        @Query("settleType") settleType: String?,
        @Query("status") status: String?
    ): Flow<PageResultImpl<TwOrderWorker>>

    /**
     * The order id fills the {id} path segment, so id 42 gives v1/42/status, and the new status
     * goes in the query string.
     */
    @POST("v1/{id}/status")
    suspend fun updateOrderStatus(
        @Path("id") orderId: Long,
        @Query("status") status: String
    ): Result<Any>

}
