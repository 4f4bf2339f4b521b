/*
 * Stores a view-history page under its key only when the result counts as successful.
 */
package com.dorriza.content.api.repo

import com.dorriza.base.model.api.page.PageResult
import com.dorriza.base.network.api.error.ApiError
import com.dorriza.base.network.api.error.ErrorCode
import com.dorriza.base.network.data.cache.CacheStrategy
import com.dorriza.content.model.modelPO.ContentPO

/**
 * 缓存数据处理器
 */
class ViewPageCacheWriter(
    private val cacheStrategy: CacheStrategy<PageResult<ContentPO>>?,
    private val cacheKey: String
) {

    suspend operator fun invoke(result: PageResult<ContentPO>) {
        val errorMsg = result.message ?: "unKnow error"
        // An ApiError built from the code and message decides success; a null cacheStrategy stores
        // nothing.
        if (ApiError(errorMsg, result.code).error == ErrorCode.success) {
            cacheStrategy?.put(cacheKey, result)
        }
    }

}
