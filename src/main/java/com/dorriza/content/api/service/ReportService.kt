/*
 * Declares the report endpoints, tagged with the service path content/report/v1: one fetches the
 * report types for a given target type, the other posts a filled-in ReportFrom as the request
 * body, and both emit a Result through a Flow.
 */
package com.dorriza.content.api.service

import com.dorriza.base.model.api.Result
import com.dorriza.base.network.repo.ServicePath
import com.dorriza.content.model.ReportType
import com.dorriza.content.model.from.ReportFrom
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

@ServicePath("content/report/v1")
interface ReportService {

    @GET("type/list")
    fun getReportTypes(@Query("targetType") targetType: String): Flow<Result<List<ReportType>>>

    @POST(" ")
    fun submitReport(@Body reportFrom: ReportFrom): Flow<Result<Any>>

}
