/*
 * Caches a page result under a fixed key only when the ApiError built from its code and message
 * reports success.
 */
package com.dorriza.content.api.repo

import com.dorriza.base.network.api.error.ApiError
import com.dorriza.base.network.api.error.ErrorCode
import com.dorriza.base.network.data.cache.CacheStrategy

class ContentWithUserCachePut5(private val strategy: CacheStrategy<com.dorriza.base.model.api.page.PageResult<*>>?, private val key: String) {
    suspend fun invokeWithResult(value: com.dorriza.base.model.api.page.PageResult<*>) {
        value.apply {
            val error = ApiError(message = message ?: "unKnow error", code = code).error
            // Failed results are never written, so they cannot replace an earlier successful
            // entry.
            if (error == ErrorCode.success) {
                strategy?.put(key, this)
            }
        }
    }
}
