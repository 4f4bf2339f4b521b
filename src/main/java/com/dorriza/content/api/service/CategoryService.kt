/*
 * Declares two Retrofit GET endpoints that return content categories as a Flow of Result-wrapped
 * lists. The column variant appends its four arguments as query parameters.
 */
package com.dorriza.content.api.service

import com.dorriza.base.model.api.Result
import com.dorriza.base.network.repo.ServicePath
import com.dorriza.content.model.modelPO.ContentCategoryPO
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Query

@ServicePath("content/category/v1")
interface CategoryService {

    @GET("top/list")
    fun getTopCategories(): Flow<Result<List<ContentCategoryPO>>>

    /**
     * All four arguments are required and have no defaults, so every call must state columnId and
     * the three flags explicitly.
     */
    @GET("column/list")
    fun getColumnCategories(
        @Query("columnId") columnId: Long,
        @Query("hasFollowStatus") hasFollowStatus: Int,
        @Query("hasLike") hasLike: Int,
        @Query("hasCollect") hasCollect: Int,
    ): Flow<Result<List<ContentCategoryPO>>>
}
