/*
 * Repository for follow relations: it fetches follow and fan pages from ContentFollowService, maps
 * each user into UserItemVO, and turns follow or unfollow requests into LiveData resources. The
 * service comes from FindServiceDelegate under an empty key and is resolved on every access.
 */
package com.dorriza.content.api.repo

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dorriza.base.ktx.logError
import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.Result
import com.dorriza.base.model.api.page.PageResult
import com.dorriza.base.network.repo.BaseRepo
import com.dorriza.base.network.repo.ERROR
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.content.api.service.ContentFollowService
import com.dorriza.content.model.UserItemVO
import kotlin.reflect.full.createInstance
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FollowRepo(context: Context) : BaseRepo(context) {

    val service: ContentFollowService by FindServiceDelegate<ContentFollowService, Any>(this, "")

    fun followPage(userId: Long, page: Int): Flow<PageResult<UserItemVO>> = service.getFollowPage(userId, page)
        .dataMap(FollowUserMapper)

    fun fansPage(userId: Long, page: Int): Flow<PageResult<UserItemVO>> = service.getFansPage(userId, page)
        .dataMap(FansUserMapper)

    fun followOrNot(unfollow: Int, userId: Long): LiveData<Resource<Any>> {
        val flow = service.followUser(unfollow, userId)
        // On an API error the ApiError is logged; a fresh Result is passed to onError as its
        // fallback value.
        return flow.onError(Result()) { apiError, _ ->
            flow.logError("ApiError: $apiError")
        }.map { searchResult ->
            val resultStatus = if (searchResult.code == 0) {
                // Only code 0 maps to SUCCESS; any other code, such as 500, gives ERROR while
                // data, code and message still pass through.
                SUCCESS
            } else {
                ERROR
            }
            Resource(
                resultStatus, searchResult.data,
                searchResult.code, searchResult.message ?: "unKnow error"
            )
        }.asLiveData()
    }
}
