/*
 * Retrofit endpoint that returns an STS token, possibly null, inside a Result wrapper.
 */
package com.dorriza.ossupload.api

import com.dorriza.base.model.api.Result
import com.dorriza.ossupload.model.StsToken

import retrofit2.http.GET

interface StsTokenService {

    @GET("oss/v1/sts")
    suspend fun fetchStsToken(): Result<StsToken?>

}
