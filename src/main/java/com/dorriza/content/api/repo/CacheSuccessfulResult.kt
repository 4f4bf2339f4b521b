/*
 * Writes a successful result's category list into the cache when both the cache and the data
 * exist.
 */
package com.dorriza.content.api.repo

import com.dorriza.base.model.api.Result
import com.dorriza.base.network.data.cache.CacheStrategy
import com.dorriza.content.model.ContentCategory

/**
 * 成功响应入缓存.
 */
internal suspend fun CacheStrategy<List<ContentCategory>>?.cacheSuccessfulResult(key: String, result: Result<List<ContentCategory>>) {
    // Results with a non-zero code or null data are never cached.
    if (result.code == 0) {
        result.data?.let { this?.put(key, it) }
    }
}
