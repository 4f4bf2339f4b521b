/*
 * Declares the Retrofit suspend calls for the OAuth2 flow: first exchange a code for a token, then
 * read the user info. Both return the raw body as a String, so callers parse the JSON themselves.
 */
package com.dorriza.wechat.api.service

import com.dorriza.base.network.repo.ServicePath
import retrofit2.http.GET
import retrofit2.http.Query

@ServicePath("sns/oauth2")
interface WXAuthService {
    @GET("access_token")
    suspend fun getAssessToken(@Query("appid")appId:String, @Query("secret")secret:String, @Query("code")code:String, @Query("grant_type")grantType:String="authorization_code"):String

    @GET("userinfo")
    suspend fun getUserInfo(@Query("access_token")accessToken:String, @Query("openid")openId:String):String
}
