/*
 * Retrofit endpoints for reading, liking, deleting, paging and posting comments. Single-item and
 * action calls return a Flow of Result, and paged reads return a Flow of PageResultImpl. The two
 * posting calls are suspend functions that return the Result directly, so they can only be called
 * from a coroutine.
 */
package com.dorriza.content.api.service

import com.dorriza.base.model.api.Result
import com.dorriza.base.model.api.page.PageResultImpl
import com.dorriza.base.network.repo.ServicePath
import com.dorriza.content.model.from.CommentPublishFrom
import com.dorriza.content.model.from.CommentReplyFrom
import com.dorriza.content.model.modelPO.CommentPO
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

@ServicePath("content/comment/v1")
interface CommentService {

    @GET("{id}")
    fun getComment(@Path("id") id: Long): Flow<Result<CommentPO>>

    @FormUrlEncoded
    @POST("{id}/like")
    fun likeComment(@Path("id") id: Long, @Field("status") status: Int): Flow<Result<Any>>

    @DELETE("{id}")
    fun deleteComment(@Path("id") id: Long): Flow<Result<Any>>

    /**
     * Omitting pageSize sends pageSize=10, so a call with id=5 and page=2 requests
     * 5/reply/page?page=2&pageSize=10.
     */
    @GET("{id}/reply/page")
    fun getReplyCommentList(
        @Path("id") id: Long,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int = 10,
    ): Flow<PageResultImpl<CommentPO>>

    @GET("page")
    fun getCommentList(
        @Query("contentId") contentId: Long,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int = 10,
    ): Flow<PageResultImpl<CommentPO>>

    /**
     * The CommentPublishFrom body is serialized by the Retrofit converter, with the JSON content
     * type declared in the header. replyComment works the same way and also puts id into the path.
     */
    @Headers("Content-Type:application/json")
    @POST(" ")
    suspend fun publishComment(@Body from: CommentPublishFrom): Result<CommentPO>

    @Headers("Content-Type:application/json")
    @POST("{id}/reply")
    suspend fun replyComment(
        @Path("id") id: Long,
        @Body from: CommentReplyFrom,
    ): Result<CommentPO>
}
