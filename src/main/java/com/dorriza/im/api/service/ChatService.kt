/*
 * Declares the chat-message HTTP calls as a Retrofit interface. There are two paged reads of
 * ChatPO messages and one form-encoded send, and each call suspends until its response arrives.
 */
package com.dorriza.im.api.service

import com.dorriza.base.model.api.Result
import com.dorriza.base.model.api.page.PageResultImpl
import com.dorriza.base.network.repo.ServicePath
import com.dorriza.im.model.po.ChatPO
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

@ServicePath("im/chat/v1")
interface ChatService {
    /**
     * sessionId may be null, and Retrofit leaves out a null query parameter, so the request then
     * carries no session filter.
     */
    @GET("page")
    suspend fun getChatPage(@Query("page") page: Int, @Query("pageSize") pageSize: Int, @Query("sessionId") sessionId: Long?): PageResultImpl<ChatPO>


    @GET("new/page")
    suspend fun getNewChatPage(@Query("sessionId") sessionId: Long, @Query("startTime") startTime: String, @Query("page") page: Int, @Query("pageSize") pageSize: Int): PageResultImpl<ChatPO>

/**
 * 发送聊天信息
 * */
    @FormUrlEncoded
    @POST("send")
    suspend fun sendMessage(@Field("content") content:String,@Field("sessionId") sessionId:Long, @Field("type") type:String): Result<ChatPO>
}
