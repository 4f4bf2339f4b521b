/*
 * Declares suspend Retrofit calls to create, list, update and delete tags and to list tag info.
 * The interface has no ServicePath, so every URL begins with the caller's path argument, which
 * Retrofit substitutes for {path}. Updates and info lookups name their target through the tagType,
 * targetId and targetType query parameters, while deleteTag puts the tag id in the URL.
 */
package com.dorriza.app.api

import com.dorriza.app.model.Tag
import com.dorriza.app.model.TagForm
import com.dorriza.app.model.TagInfo
import com.dorriza.app.model.UpdateTagForm
import com.dorriza.base.model.api.Result
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The path value is URL-encoded as one segment, so deleteTag("user", 5) requests DELETE user/tag/5
 * relative to the base URL.
 */
interface TagService {
    /**
     * 创建标签
     */
    @POST("{path}/tag")
    @Headers("Content-Type:application/json")
    suspend fun createTag(@Path("path") path: String, @Body form: TagForm): Result<Tag>

    /**
     * 获取标签列表
     */
    @GET("{path}/tag/list")
    suspend fun listTags(@Path("path") path: String, @Query("type") type: String): Result<List<Tag>>

    /**
     * 更新标签
     */
    @PUT("{path}/tag/info")
    @Headers("Content-Type:application/json")
    suspend fun updateTagInfo(
        @Path("path") path: String,
        @Body form: UpdateTagForm,
        @Query("tagType") tagType: String,
        @Query("targetId") targetId: Long,
        @Query("targetType") targetType: String,
    ): Result<Any>


    /**
     * 查询标签信息列表
     */
    @GET("{path}/tag/info/list")
    suspend fun listTagInfos(
        @Path("path") path:String,
        @Query("tagType") tagType: String,
        @Query("targetId") targetId: Long,
        @Query("targetType") targetType: String,
    ): Result<List<TagInfo>>

    /**
     * 删除标签
     */
    @DELETE("{path}/tag/{id}")
    suspend fun deleteTag(@Path("path") path: String,@Path("id") id: Long): Result<Any>
}
