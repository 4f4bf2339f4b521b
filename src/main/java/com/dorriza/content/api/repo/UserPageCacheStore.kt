/*
 * Stores a page result in the cache under the fixed key when an ApiError built from its message
 * and code reports ErrorCode.success. A null strategy means nothing is stored.
 */
package com.dorriza.content.api.repo

import com.dorriza.base.model.api.page.PageResult
import com.dorriza.base.network.api.error.ApiError
import com.dorriza.base.network.api.error.ErrorCode
import com.dorriza.base.network.data.cache.CacheStrategy
import com.dorriza.content.model.modelPO.ContentPO

class UserPageCacheStore (
    private val strategy: CacheStrategy<PageResult<ContentPO>>?,
    private val key: String,
) {

    suspend operator fun invoke(result: PageResult<ContentPO>) {
        // The fallback text stands in for a null message so that the ApiError can be constructed.
        if (ApiError(result.message ?: "unKnow error", result.code).error == ErrorCode.success) {
            strategy?.put(key, result)
        }
    }
}
