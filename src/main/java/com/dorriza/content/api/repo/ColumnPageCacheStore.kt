/*
 * Caches a page result under the fixed key only when an ApiError built from the result's message
 * and code reports ErrorCode.success. Nothing is stored when the strategy is null.
 */
package com.dorriza.content.api.repo

import com.dorriza.base.model.api.page.PageResult
import com.dorriza.base.network.api.error.ApiError
import com.dorriza.base.network.api.error.ErrorCode
import com.dorriza.base.network.data.cache.CacheStrategy
import com.dorriza.content.model.modelPO.ContentPO

class ColumnPageCacheStore (
    private val strategy: CacheStrategy<PageResult<ContentPO>>?,
    private val key: String,
) {

    suspend operator fun invoke(result: PageResult<ContentPO>) {
        // A null message falls back to a default text so that an ApiError can still be built.
        if (ApiError(result.message ?: "unKnow error", result.code).error == ErrorCode.success) {
            strategy?.put(key, result)
        }
    }
}
