/*
 * Declares paged keyword search over users, topics and content, each call sending keyword, page
 * and pageSize as query parameters. The Flow calls emit a PageResultImpl, while the suspend
 * content search returns the PageResultImpl directly and must run inside a coroutine.
 */
package com.dorriza.content.api.service

import com.dorriza.base.model.api.page.PageResultImpl
import com.dorriza.base.network.repo.ServicePath
import com.dorriza.content.model.ContentUser
import com.dorriza.content.model.modelPO.ContentPO
import com.dorriza.content.model.modelPO.TopicPO
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Query

@ServicePath("search/v1")
interface SearchService {

    /**
     * pageSize defaults to 10 here, but searchTopics has no default, so its callers must always
     * pass one.
     */
    @GET("user/page")
    fun getUser(
        @Query("keyword") keyword: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int = 10
    ): Flow<PageResultImpl<ContentUser>>

    @GET("topic/page")
    fun searchTopics(
        @Query("keyword") keyword: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Flow<PageResultImpl<TopicPO>>

    /**
     * types goes out as one string, and the three has* flags default to 0 here but to 1 in the
     * suspend variant, so the same endpoint gets different flag values by default.
     */
    @GET("content/page")
    fun getContent(
        @Query("keyword") keyword: String,
        @Query("types") types: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int = 10,
        @Query("hasFollowStatus") hasFollowStatus: Int = 0,
        @Query("hasLike") hasLike: Int = 0,
        @Query("hasCollect") hasCollect: Int = 0,
    ): Flow<PageResultImpl<ContentPO>>

    //同步接口返回的是对象不是Result
    @GET("content/page")
    suspend fun getContentSync(
        @Query("keyword") keyword: String,
        @Query("types") types: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int = 10,
        @Query("hasFollowStatus") hasFollowStatus: Int = 1,
        @Query("hasLike") hasLike: Int = 1,
        @Query("hasCollect") hasCollect: Int = 1,
    ): PageResultImpl<ContentPO>

}
