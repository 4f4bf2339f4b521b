/*
 * Retrofit endpoints to change a follow status and to page through a target user's fans or
 * followed users. The paged calls return PageResultImpl of ContentUser inside a Flow.
 */
package com.dorriza.content.api.service

import com.dorriza.base.model.api.Result
import com.dorriza.base.model.api.page.PageResultImpl
import com.dorriza.base.network.repo.ServicePath
import com.dorriza.content.model.ContentUser
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

@ServicePath("content/user/fans/v1")
interface ContentFollowService {

    @FormUrlEncoded
    @POST("follow")
    fun followUser(@Field("status") status: Int, @Field("targetId") targetId: Long): Flow<Result<Any>>

    /**
     * Both page calls take the same targetId, page and pageSize query set, and pageSize falls back
     * to 10 when omitted.
     */
    @GET("fans/page")
    fun getFansPage(
        @Query("targetId") targetId: Long,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int = 10,
    ): Flow<PageResultImpl<ContentUser>>

    @GET("follow/page")
    fun getFollowPage(
        @Query("targetId") targetId: Long,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int = 10,
    ): Flow<PageResultImpl<ContentUser>>

}
