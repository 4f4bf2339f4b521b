/*
 * Retrofit endpoints for a single content item, its like, collect and delete actions, many paged
 * content lists, and publishing image-text or short-video posts. Each paged list and each publish
 * call exists twice: one version returns a Flow, and a suspend Sync version hits the same path
 * with the same query names. In the list pairs, the Flow versions send hasFollowStatus, hasLike
 * and hasCollect as 0 unless given, while the Sync versions send 1. Switching a caller between the
 * two therefore changes the request unless those flags are passed explicitly. Every list takes
 * types as a String and defaults hasTopic to 0 and pageSize to 10.
 */
package com.dorriza.content.api.service

import com.dorriza.base.model.api.Result
import com.dorriza.base.model.api.page.PageResultImpl
import com.dorriza.base.network.repo.ServicePath
import com.dorriza.content.model.from.ImageAndTextFrom
import com.dorriza.content.model.from.ShortVideoFrom
import com.dorriza.content.model.modelPO.ContentPO
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

@ServicePath("content/v1")
interface ContentService {

    /**
     * id replaces the {id} segment, and the item arrives wrapped in Result inside a Flow.
     */
    @GET("{id}")
    fun getContent(@Path("id") id: Long): Flow<Result<ContentPO>>

    /**
     * A form-encoded status field is posted to {id}/like, with the status value passed through
     * unchanged.
     */
    @FormUrlEncoded
    @POST("{id}/like")
    fun likeContent(@Path("id") id: Long, @Field("status") status: Int): Flow<Result<Any>>

    /**
     * Same shape as likeContent, but the status field is posted to {id}/collect.
     */
    @FormUrlEncoded
    @POST("{id}/collect")
    fun collectContent(@Path("id") id: Long, @Field("status") status: Int): Flow<Result<Any>>

    /**
     * Sends an HTTP DELETE on {id}, and the Result payload is typed only as Any.
     */
    @DELETE("{id}")
    fun deleteContent(@Path("id") id: Long): Flow<Result<Any>>

    /**
     * Example: getPublishList(t, 7, 1) requests user/page with types=t, userId=7, page=1,
     * hasTopic=0, pageSize=10 and all three flags at 0. The Kotlin parameter type is sent under
     * the plural query name types.
     */
    @GET("user/page")
    fun getPublishList(
        @Query("types") type: String,
        @Query("userId") userId: Long,
        @Query("page") page: Int,
        @Query("hasTopic") hasTopic: Int = 0,
        @Query("pageSize") pageSize: Int = 10,
        @Query("hasFollowStatus") hasFollowStatus: Int = 0,
        @Query("hasLike") hasLike: Int = 0,
        @Query("hasCollect") hasCollect: Int = 0,
    ): Flow<PageResultImpl<ContentPO>>

    /**
     * Neither view/page variant takes a user or id filter, only types, paging and the flags.
     */
    @GET("view/page")
    fun getViewList(
        @Query("types") type: String,
        @Query("page") page: Int,
        @Query("hasTopic") hasTopic: Int = 0,
        @Query("pageSize") pageSize: Int = 10,
        @Query("hasFollowStatus") hasFollowStatus: Int = 0,
        @Query("hasLike") hasLike: Int = 0,
        @Query("hasCollect") hasCollect: Int = 0,
    ): Flow<PageResultImpl<ContentPO>>

    /**
     * like/page and collect/page take the same query set as user/page, including userId.
     */
    @GET("like/page")
    fun getLikeList(
        @Query("types") type: String,
        @Query("userId") userId: Long,
        @Query("page") page: Int,
        @Query("hasTopic") hasTopic: Int = 0,
        @Query("pageSize") pageSize: Int = 10,
        @Query("hasFollowStatus") hasFollowStatus: Int = 0,
        @Query("hasLike") hasLike: Int = 0,
        @Query("hasCollect") hasCollect: Int = 0,
    ): Flow<PageResultImpl<ContentPO>>

    @GET("collect/page")
    fun getCollectList(
        @Query("types") type: String,
        @Query("userId") userId: Long,
        @Query("page") page: Int,
        @Query("hasTopic") hasTopic: Int = 0,
        @Query("pageSize") pageSize: Int = 10,
        @Query("hasFollowStatus") hasFollowStatus: Int = 0,
        @Query("hasLike") hasLike: Int = 0,
        @Query("hasCollect") hasCollect: Int = 0,
    ): Flow<PageResultImpl<ContentPO>>

    /**
     * categoryCode is a String here, whereas the column lists filter by a Long columnId.
     */
    @GET("category/page")
    fun getCategoryList(
        @Query("types") type: String,
        @Query("categoryCode") categoryCode: String,
        @Query("page") page: Int,
        @Query("hasTopic") hasTopic: Int = 0,
        @Query("pageSize") pageSize: Int = 10,
        @Query("hasFollowStatus") hasFollowStatus: Int = 0,
        @Query("hasLike") hasLike: Int = 0,
        @Query("hasCollect") hasCollect: Int = 0,
    ): Flow<PageResultImpl<ContentPO>>

    @GET("column/page")
    fun getColumnList(
        @Query("types") type: String,
        @Query("columnId") columnId: Long,
        @Query("page") page: Int,
        @Query("hasTopic") hasTopic: Int = 0,
        @Query("pageSize") pageSize: Int = 10,
        @Query("hasFollowStatus") hasFollowStatus: Int = 0,
        @Query("hasLike") hasLike: Int = 0,
        @Query("hasCollect") hasCollect: Int = 0,
    ): Flow<PageResultImpl<ContentPO>>

    /**
     * The parameter named categoryCode is a Long bound to the columnId query, so callers pass a
     * column id in it. The three flags default to 1, unlike in getColumnList.
     */
    @GET("column/page")
    suspend fun getColumnListSync(
        @Query("types") type: String,
        @Query("columnId") categoryCode: Long,
        @Query("page") page: Int,
        @Query("hasTopic") hasTopic: Int = 0,
        @Query("pageSize") pageSize: Int = 10,
        @Query("hasFollowStatus") hasFollowStatus: Int = 1,
        @Query("hasLike") hasLike: Int = 1,
        @Query("hasCollect") hasCollect: Int = 1,
    ): PageResultImpl<ContentPO>
    /**
     * Same query set as getViewList, but as a suspend call that returns PageResultImpl directly,
     * with the three flags defaulting to 1.
     */
    @GET("view/page")
    suspend fun getViewListSync(
        @Query("types") type: String,
        @Query("page") page: Int,
        @Query("hasTopic") hasTopic: Int = 0,
        @Query("pageSize") pageSize: Int = 10,
        @Query("hasFollowStatus") hasFollowStatus: Int = 1,
        @Query("hasLike") hasLike: Int = 1,
        @Query("hasCollect") hasCollect: Int = 1,
    ): PageResultImpl<ContentPO>

    /**
     * sort is required and has no default, so every topic query must state it.
     */
    @GET("topic/page")
    fun getListWithTopic(
        @Query("types") type: String,
        @Query("topicId") topicId: Long,
        @Query("page") page: Int,
        @Query("sort") sort: String,
        @Query("hasTopic") hasTopic: Int = 0,
        @Query("pageSize") pageSize: Int = 10,
        @Query("hasFollowStatus") hasFollowStatus: Int = 0,
        @Query("hasLike") hasLike: Int = 0,
        @Query("hasCollect") hasCollect: Int = 0,
    ): Flow<PageResultImpl<ContentPO>>

    /**
     * Example: getListWithTopicSync(t, 3, 1, s) sends topicId=3, page=1, sort=s, hasTopic=0,
     * pageSize=10 and flags of 1. The Flow version called with the same arguments sends flags of
     * 0.
     */
    @GET("topic/page")
    suspend fun getListWithTopicSync(
        @Query("types") type: String,
        @Query("topicId") topicId: Long,
        @Query("page") page: Int,
        @Query("sort") sort: String,
        @Query("hasTopic") hasTopic: Int = 0,
        @Query("pageSize") pageSize: Int = 10,
        @Query("hasFollowStatus") hasFollowStatus: Int = 1,
        @Query("hasLike") hasLike: Int =1,
        @Query("hasCollect") hasCollect: Int = 1,
    ): PageResultImpl<ContentPO>

    /**
     * follow/page takes no userId, only types, paging and the flags.
     */
    @GET("follow/page")
    fun getFollowList(
        @Query("types") type: String,
        @Query("page") page: Int,
        @Query("hasTopic") hasTopic: Int = 0,
        @Query("pageSize") pageSize: Int = 10,
        @Query("hasFollowStatus") hasFollowStatus: Int = 0,
        @Query("hasLike") hasLike: Int = 0,
        @Query("hasCollect") hasCollect: Int = 0,
    ): Flow<PageResultImpl<ContentPO>>

    /**
     * The ImageAndTextFrom body is serialized by the Retrofit converter. publishImageTextSync
     * posts to the same path and returns the Result directly inside a coroutine.
     */
    @POST("image-text")
    fun publishImageText(@Body from: ImageAndTextFrom): Flow<Result<Any>>

    @POST("image-text")
    suspend fun publishImageTextSync(@Body from: ImageAndTextFrom): Result<Any>

    /**
     * Follows the same pair pattern as image-text: both the Flow and suspend versions post a
     * ShortVideoFrom to short-video.
     */
    @POST("short-video")
    fun publishShortVideo(@Body from: ShortVideoFrom): Flow<Result<Any>>

    @POST("short-video")
    suspend fun publishShortVideoSync(@Body from: ShortVideoFrom): Result<Any>

    /**
     * Suspend twin of getCategoryList on category/page, which sends the three flags as 1 unless
     * overridden.
     */
    @GET("category/page")
    suspend fun getCategorySync(
        @Query("types") type: String,
        @Query("categoryCode") categoryCode: String,
        @Query("page") page: Int,
        @Query("hasTopic") hasTopic: Int = 0,
        @Query("pageSize") pageSize: Int = 10,
        @Query("hasFollowStatus") hasFollowStatus: Int = 1,
        @Query("hasLike") hasLike: Int = 1,
        @Query("hasCollect") hasCollect: Int = 1,
    ): PageResultImpl<ContentPO>

    /**
     * Suspend twin of getLikeList. Because it returns the body type directly, Retrofit throws from
     * the suspend call when a request fails, so callers need their own exception handling.
     */
    @GET("like/page")
    suspend fun getLikeListSync(
        @Query("types") type: String,
        @Query("userId") userId: Long,
        @Query("page") page: Int,
        @Query("hasTopic") hasTopic: Int = 0,
        @Query("pageSize") pageSize: Int = 10,
        @Query("hasFollowStatus") hasFollowStatus: Int = 1,
        @Query("hasLike") hasLike: Int = 1,
        @Query("hasCollect") hasCollect: Int = 1,
    ): PageResultImpl<ContentPO>

    /**
     * Suspend twin of getCollectList, with the same userId filter and flag defaults of 1.
     */
    @GET("collect/page")
    suspend fun getCollectListSync(
        @Query("types") type: String,
        @Query("userId") userId: Long,
        @Query("page") page: Int,
        @Query("hasTopic") hasTopic: Int = 0,
        @Query("pageSize") pageSize: Int = 10,
        @Query("hasFollowStatus") hasFollowStatus: Int = 1,
        @Query("hasLike") hasLike: Int = 1,
        @Query("hasCollect") hasCollect: Int = 1,
    ): PageResultImpl<ContentPO>

    /**
     * Suspend twin of getFollowList, and like it, this call sends no userId.
     */
    @GET("follow/page")
    suspend fun getFollowListSync(
        @Query("types") type: String,
        @Query("page") page: Int,
        @Query("hasTopic") hasTopic: Int = 0,
        @Query("pageSize") pageSize: Int = 10,
        @Query("hasFollowStatus") hasFollowStatus: Int = 1,
        @Query("hasLike") hasLike: Int = 1,
        @Query("hasCollect") hasCollect: Int = 1,
    ): PageResultImpl<ContentPO>

    /**
     * Suspend twin of getPublishList on user/page. Passing hasLike=0 explicitly reproduces the
     * Flow version's default for that flag.
     */
    @GET("user/page")
    suspend fun getPublishListSync(
        @Query("types") type: String,
        @Query("userId") userId: Long,
        @Query("page") page: Int,
        @Query("hasTopic") hasTopic: Int = 0,
        @Query("pageSize") pageSize: Int = 10,
        @Query("hasFollowStatus") hasFollowStatus: Int = 1,
        @Query("hasLike") hasLike: Int = 1,
        @Query("hasCollect") hasCollect: Int = 1,
    ): PageResultImpl<ContentPO>
}
