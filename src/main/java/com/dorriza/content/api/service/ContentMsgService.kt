/*
 * Retrofit GET endpoints that page through three message lists: mentions, comments and
 * like/collect entries. Each returns a Flow of PageResultImpl, and the element type differs per
 * list.
 */
package com.dorriza.content.api.service

import com.dorriza.base.model.api.page.PageResultImpl
import com.dorriza.base.network.repo.ServicePath
import com.dorriza.content.model.modelPO.AtPO
import com.dorriza.content.model.modelPO.CollectAndLikePO
import com.dorriza.content.model.modelPO.CommentPO
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Query

@ServicePath("content/message/v1")
interface ContentMsgService {

    /**
     * Only page is required in all three calls, so a call with page=1 sends page=1&pageSize=10.
     */
    @GET("at/page")
    fun getAtPage(@Query("page") page: Int, @Query("pageSize") pageSize: Int = 10): Flow<PageResultImpl<AtPO>>

    @GET("comment/page")
    fun getCommentPage(@Query("page") page: Int, @Query("pageSize") pageSize: Int = 10): Flow<PageResultImpl<CommentPO>>

    @GET("like-collect/page")
    fun getCollectAndLike(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int = 10,
    ): Flow<PageResultImpl<CollectAndLikePO>>

}
