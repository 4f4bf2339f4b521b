/*
 * Serves a page of ContentPO from the cache, the network flow or both, chosen by whether a cache
 * entry exists and by the resolved strategy mode.
 */
package com.dorriza.content.api.repo

import com.dorriza.base.model.api.page.PageResult
import com.dorriza.base.network.data.cache.CacheStrategy
import com.dorriza.base.network.data.cache.UseCacheStrategy
import com.dorriza.content.model.modelPO.ContentPO
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContentWithUserPageEmitter(
    private val strategy: CacheStrategy<PageResult<ContentPO>>?,
    private val key: String, private val type: Type,
    private val useStrategy: UseCacheStrategy?,
    private val flow: Flow<com.dorriza.base.model.api.page.PageResult<ContentPO>>
) {
    suspend fun emitTo(collector: FlowCollector<com.dorriza.base.model.api.page.PageResult<ContentPO>>) {
        val hasCache = strategy?.contains(key) ?: false
        val cache: com.dorriza.base.model.api.page.PageResult<ContentPO>? =
            strategy?.get(key, type)as com.dorriza.base.model.api.page.PageResult<ContentPO>?
        val strategyResult = useStrategy?.resolveUse(key, hasCache)
            ?: 0
        // Mode 1 emits the cache alone; mode 2 emits it only for page 1 and then fetches; a null
        // useStrategy means mode 0.
        if (cache != null && (strategyResult == 1 || (strategyResult == 2 && cache.page == 1))) {
            collector.emit(cache)
        }
        // Without a cache the network flow always runs; with a cache, any mode other than 0 and 2
        // skips the network flow.
        if (cache == null || strategyResult == 2 || strategyResult == 0) {
            flow.collect(
                ContentWithUserCacheForwarder3(collector)
            )
        }
    }
}
