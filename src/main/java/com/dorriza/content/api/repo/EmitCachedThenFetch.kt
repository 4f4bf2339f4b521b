/*
 * Emits a cached category list, the fetched results, or both, choosing by the strategy's answer
 * for this key.
 */
package com.dorriza.content.api.repo

import com.dorriza.base.model.api.Result
import com.dorriza.base.network.data.cache.CacheStrategy
import com.dorriza.base.network.data.cache.UseCacheStrategy
import com.dorriza.content.model.ContentCategory
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 分发缓存命中并决定是否收集请求 Flow.
 */
internal suspend fun FlowCollector<Result<List<ContentCategory>>>.emitCachedThenFetch(
    resolveCacheStrategy: CacheStrategy<List<ContentCategory>>?,
    cacheKey: String,
    cacheType: Type,
    useCacheStrategy: UseCacheStrategy?,
    fetchFlow: Flow<Result<List<ContentCategory>>>,
) {
    val hasCachedValue = resolveCacheStrategy?.contains(cacheKey) == true
    val cachedData = resolveCacheStrategy?.get(cacheKey, cacheType)
    // 0：不使用缓存；2：缓存之后仍请求
    val strategy = useCacheStrategy?.resolveUse(cacheKey, hasCachedValue) ?: 0
    // For example, a cache hit with strategy 1 emits only the cache, while strategy 2 emits the
    // cache and then fetches.
    if (cachedData != null && strategy != 0) {
        emit(Result<List<ContentCategory>>().apply {
            data = cachedData
            code = 0
        })
    }
    if (cachedData == null || strategy == 2 || strategy == 0) {
        fetchFlow.collect { emit(it) }
    }
}
