/*
 * Declares session calls: suspending page and create requests, plus a delete that returns a Flow.
 */
package com.dorriza.im.api.service

import com.dorriza.base.model.api.Result
import com.dorriza.base.model.api.page.PageResultImpl
import com.dorriza.base.network.repo.ServicePath
import com.dorriza.im.model.po.SessionPO
import kotlinx.coroutines.flow.Flow
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * createSession defaults create to 0 as a Byte, so callers that pass only targetId and targetType
 * still send create=0. deleteSession puts id in the URL path, not the query.
 */
@ServicePath("im/session/v1")
interface SessionService {
    /**
     * 会话分页
     * **/
    @GET("page")
    suspend fun getSessionPage(@Query("page") page:Int,@Query("pageSize") pageSize:Int): PageResultImpl<SessionPO>

    /**
     * 创建聊天会话
     * **/
    @GET(" ")
    suspend fun createSession(@Query("create") create:Byte=0.toByte(),@Query("targetId") targetId: Long,@Query("targetType")targetType:String): Result<SessionPO>
    /**
     * 删除会话
     * **/
    @DELETE("{id}")
    fun deleteSession(@Path("id") id:Long): Flow<Result<Any?>>

}
