/*
 * Writes a page result into the cache under key, but only when its code counts as success.
 */
package com.dorriza.content.api.repo

import com.dorriza.base.model.api.page.PageResult
import com.dorriza.base.network.api.error.ApiError
import com.dorriza.base.network.api.error.ErrorCode
import com.dorriza.base.network.data.cache.CacheStrategy
import com.dorriza.content.model.modelPO.ContentPO

class ContentRepoGetFollowListPageCache2(
    private val strategy: CacheStrategy<PageResult<ContentPO>>?,
    private val key: String,
) {
    operator fun invoke(it: PageResult<ContentPO>) {
        // A null message is replaced so that ApiError always gets text.
        val error = ApiError(it.message ?: "unKnow error", it.code)
        // Failed results are never cached.
        if (error.error == ErrorCode.success) {
            strategy?.put(key, it)
        }
    }
}
