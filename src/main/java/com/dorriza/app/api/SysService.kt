/*
 * Fetches the area tree in one suspend GET; a null parentCode leaves that query parameter out of
 * the request.
 */
package com.dorriza.app.api

import com.dorriza.app.model.Area
import com.dorriza.base.model.api.Result
import com.dorriza.base.network.repo.ServicePath
import retrofit2.http.GET
import retrofit2.http.Query

@ServicePath("sys")
interface SysService {

    /**
     * 地区
     */
    @GET("area/v1/tree")
    suspend fun listAreaTree(@Query("parentCode") parentCode: String?): Result<List<Area>>

}
