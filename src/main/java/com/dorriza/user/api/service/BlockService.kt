/*
 * Declares endpoints for a user's block list: paged listing, removing one blocked user, and
 * fetching ids by a numeric type, each returned as a Flow.
 */
package com.dorriza.user.api.service

import com.dorriza.base.model.api.Result
import com.dorriza.base.model.api.page.PageResultImpl
import com.dorriza.base.network.repo.ServicePath
import com.dorriza.user.model.BlockUser

import kotlinx.coroutines.flow.Flow

import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Query

@ServicePath("user/block/v1")
interface BlockService {


    /**
     * Paging returns PageResultImpl directly, not wrapped in Result like the other two calls.
     */
    @GET("page")
    fun getPage(@Query("page") page: Int, @Query("pageSize") pageSize: Int): Flow<PageResultImpl<BlockUser>>

    @DELETE("remove")
    fun removeUser(@Query("userId") userId: Long): Flow<Result<Any>>


    @GET("user/id/list")
    fun getUserIds(@Query("type") type:Int): Flow<Result<List<Long>>>
}
