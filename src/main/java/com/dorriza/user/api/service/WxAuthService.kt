/*
 * Declares the wx auth endpoints. login exchanges a code for a WxResult, and register posts a JSON
 * map to obtain a BaseUser. Both send localAuth defaulting to SAVE and return a Flow.
 */
package com.dorriza.user.api.service

import com.dorriza.base.model.BaseUser
import com.dorriza.base.model.api.Result
import com.dorriza.base.network.api.SAVE
import com.dorriza.base.network.repo.ServicePath
import com.dorriza.user.model.WxResult

import kotlinx.coroutines.flow.Flow

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

@ServicePath("wx/auth/v1")
interface WxAuthService {

    @POST(" ")
    @Headers("Content-Type:application/json")
    fun register(@Body map: Map<String, @JvmSuppressWildcards Any>, @Header("localAuth") localAuth:String="$SAVE"): Flow<Result<BaseUser>>

    /**
     * type and source default to wx_app and android, but appId has no default and must always be
     * supplied.
     */
    @POST("code")
    @FormUrlEncoded
    fun login(@Field("code") code: String, @Field("type") type: String = "wx_app", @Field("appId") appId:String, @Field("source") source: String = "android", @Header("localAuth") localAuth:String="$SAVE"): Flow<Result<WxResult>>

}
