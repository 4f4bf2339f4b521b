/*
 * Declares the Retrofit suspend calls for the QR scan flow. A client_credential token comes first,
 * then that token fetches a ticket of type 2. Both return raw String bodies for the caller to
 * parse.
 */
package com.dorriza.wechat.api.service

import com.dorriza.base.network.repo.ServicePath
import retrofit2.http.GET
import retrofit2.http.Query

@ServicePath("cgi-bin")
interface WXScanAuthService {
    @GET("token")
    suspend fun getToken(@Query("appid")appId:String, @Query("secret")secret:String, @Query("grant_type")grantType:String="client_credential"):String

    @GET("ticket/getticket")
    suspend fun getTicket(@Query("access_token")accessToken:String, @Query("type")type:Int=2):String
}
