/*
 * Checks payment state: queryPayState suspends for one GET with the order number in the num query
 * parameter.
 */
package com.dorriza.app.api

import com.dorriza.app.model.PayState
import com.dorriza.base.model.api.Result
import com.dorriza.base.network.repo.ServicePath
import retrofit2.http.GET
import retrofit2.http.Query

@ServicePath("pay/notify")
interface PayCheckService {

    @GET("v1/query")
    suspend fun queryPayState(@Query("num") num: String): Result<PayState>

}
