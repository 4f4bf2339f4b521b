/*
 * Declares two Retrofit suspend endpoints that return Result-wrapped models. One posts a login
 * code as form fields, with source defaulting to android. The other looks up AuthWxInfo by key.
 */
package com.dorriza.wechat.api.service

import com.dorriza.base.model.api.Result
import com.dorriza.base.network.repo.ServicePath
import com.dorriza.wechat.model.AuthWx
import com.dorriza.wechat.model.AuthWxInfo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

@ServicePath("wx/auth/v1")
interface AuthWxService {
    /**
     * FormUrlEncoded sends code and source in the request body, not in the query string.
     */
    @FormUrlEncoded
    @POST("app")
    suspend fun wxAuth(@Field("code")code:String,@Field("source")source:String="android"):Result<AuthWx>

    @GET("info")
    suspend fun  getAuthInfo(@Query("key")key:String):Result<AuthWxInfo>
}
