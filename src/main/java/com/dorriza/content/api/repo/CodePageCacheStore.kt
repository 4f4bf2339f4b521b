/*
 * Writes a page result into the cache under the fixed key, but only when an ApiError built from
 * its message and code reports ErrorCode.success. A null strategy stores nothing.
 */
package com.dorriza.content.api.repo

import com.dorriza.base.model.api.page.PageResult
import com.dorriza.base.network.api.error.ApiError
import com.dorriza.base.network.api.error.ErrorCode
import com.dorriza.base.network.data.cache.CacheStrategy
import com.dorriza.content.model.modelPO.ContentPO

class CodePageCacheStore (
    private val strategy: CacheStrategy<PageResult<ContentPO>>?,
    private val key: String,
) {

    suspend operator fun invoke(result: PageResult<ContentPO>) {
        // A null message is replaced by a fallback text before the check.
        if (ApiError(result.message ?: "unKnow error", result.code).error == ErrorCode.success) {
            strategy?.put(key, result)
        }
    }
}
