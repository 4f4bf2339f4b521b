/*
 * Wraps the block-list service and keeps a local copy of blocked user ids in the private "block"
 * preferences. Remote calls are logged on error and exposed as LiveData, except the paged query,
 * which is returned as a raw Flow. The local list is stored as JSON under "userIds", and every
 * local removal also sets "shouldUpdate".
 */
package com.dorriza.user.api.repo

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.google.gson.reflect.TypeToken
import com.dorriza.base.ktx.logError
import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.Result
import com.dorriza.base.model.api.page.PageResultImpl
import com.dorriza.base.network.repo.BaseRepo
import com.dorriza.base.network.repo.ERROR
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.utils.jsonGson
import com.dorriza.user.api.service.BlockService
import com.dorriza.user.model.BlockUser
import kotlin.reflect.full.createInstance
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class BlockRepo(context: Context) : BaseRepo(context) {


    private val service by findService<BlockService>()
    private val prefs = context.getSharedPreferences("block", Context.MODE_PRIVATE)

    //加载黑名单用户
    fun getBlockList(page: Int = 0): LiveData<List<Long>> {
        val flow = service.getUserIds(page)
        // On error the flow's logError records the ApiError, and observers receive only each
        // result's data list.
        return flow.onError(Result()) { apiError, _ -> flow.logError("ApiError: $apiError") }
            .map { it.data }
            .asLiveData()
    }

    //分页获取黑名单用户
    fun getBlockUsers(page: Int, pageSize: Int = 10): Flow<PageResultImpl<BlockUser>> {
        // The service flow is returned unchanged, so callers handle failures themselves.
        return service.getPage(page, pageSize)
    }

    //获取本地的黑名单
    fun getLocalBlockList(): MutableList<Long> {
        return prefs.getString("userIds", "").run {
            // A null parse result becomes an empty list. The list is mutable so removeLocalBlock
            // can edit it in place.
            jsonGson().fromJson<List<Long>>(this, object : TypeToken<List<Long>>() {}.type)?.toMutableList() ?: mutableListOf()
        }
    }

    //移除黑名单
    fun removeBlock(userId: Long): LiveData<Resource<Any>> {
        val flow = service.removeUser(userId)
        return flow.onError(Result()) { apiError, _ -> flow.logError("ApiError: $apiError") }.map { result ->
            if (result.code == 0) {
                Resource(SUCCESS, result.data, result.code, result.message ?: "unKnow error")
            } else {
                Resource(ERROR, result.data, result.code, result.message ?: "unKnow error")
            }
        }.asLiveData()
    }

    //移除本地黑名单数据
    fun removeLocalBlock(userId: Long) {
        getLocalBlockList().let {
            // This removes the first matching id. If the id is absent, the list is written back
            // unchanged and "shouldUpdate" is still set.
            it.remove(userId)
            // apply() saves the edit asynchronously.
            prefs.edit().putString("userIds", jsonGson().toJson(it, object : TypeToken<List<Long>>() {}.type)).putBoolean("shouldUpdate", true).apply()
        }
    }

}
