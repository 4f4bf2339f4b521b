/*
 * Declares the Retrofit GET call that fetches mini program info, with appId and version sent as
 * query parameters.
 */
package com.dorriza.unimini.api.service

import com.dorriza.base.model.api.Result
import com.dorriza.base.network.repo.ServicePath
import com.dorriza.unimini.model.UniMiniInfo
import retrofit2.http.GET
import retrofit2.http.Query

@ServicePath("app/v1")
interface UniService {

    @GET("info")
    suspend fun fetchInfo(@Query("appId") appId:String,@Query("version") version:String):Result<UniMiniInfo>

}
