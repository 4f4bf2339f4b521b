/*
 * Declares topic endpoints: one topic by an id placed in the URL path, a page of topics for a
 * category id, and the full category list.
 */
package com.dorriza.content.api.service

import com.dorriza.base.model.api.Result
import com.dorriza.base.model.api.page.PageResultImpl
import com.dorriza.base.network.repo.ServicePath
import com.dorriza.content.model.modelPO.TopicCategoryPO
import com.dorriza.content.model.modelPO.TopicPO
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

@ServicePath("content/topic/v1")
interface TopicService {

    @GET("{id}")
    fun getTopic(@Path("id") id: Long): Flow<Result<TopicPO>>

    /**
     * pageSize defaults to 15, and the page is emitted as PageResultImpl itself rather than
     * wrapped in Result.
     */
    @GET("page")
    fun getPageWithCategory(
        @Query("categoryId") categoryId: Long,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int = 15
    ): Flow<PageResultImpl<TopicPO>>

    @GET("category/list")
    fun getTopicCategories(): Flow<Result<List<TopicCategoryPO>>>

}
