/*
 * Declares push-subscription calls: subscribe and unsubscribe post a serviceTargetType form field,
 * and listSubscribes reads the current subscriptions. Each call returns a Flow of Result.
 */
package com.dorriza.im.api.service

import com.dorriza.base.model.api.Result
import com.dorriza.base.network.repo.ServicePath
import com.dorriza.im.model.po.PushSubscribesPO
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

@ServicePath("im/push/v1")
interface PushService {
    @FormUrlEncoded
    @POST("subscribe")
    fun subscribe(@Field("serviceTargetType") serviceTargetType: String): Flow<Result<Any>>

    @FormUrlEncoded
    @POST("unsubscribe")
    fun unsubscribe(@Field("serviceTargetType") serviceTargetType: String): Flow<Result<Any>>

    @GET("listSubscribes")
    fun listSubscribes(): Flow<Result<List<PushSubscribesPO>>>
}
