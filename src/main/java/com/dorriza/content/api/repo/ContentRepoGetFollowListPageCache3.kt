/*
 * Chooses, for the follow list, whether to emit a cached page, the network flow or both, based on
 * the cache contents and the mode that useStrategy resolves. If the cache has no entry, the
 * network flow always runs, whatever the mode.
 */
package com.dorriza.content.api.repo

import com.dorriza.base.model.api.page.PageResult
import com.dorriza.base.network.data.cache.CacheStrategy
import com.dorriza.base.network.data.cache.UseCacheStrategy
import com.dorriza.content.model.modelPO.ContentPO
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContentRepoGetFollowListPageCache3(
    private val strategy: CacheStrategy<PageResult<ContentPO>>?,
    private val key: String,
    private val type: Type,
    private val useStrategy: UseCacheStrategy?,
    private val flow: Flow<PageResult<ContentPO>>,
) {
    suspend fun collect(collector: FlowCollector<PageResult<ContentPO>>) {
        val hasCache = strategy?.contains(key) ?: false
        // The cast to a nullable type lets a missing entry stay null.
        val cache = strategy?.get(key, type) as PageResult<ContentPO>?
        // 1: cache only; 2: cached first page, then network; 0: network only
        val useCache = useStrategy?.resolveUse(key, hasCache) ?: 0
        
        // Mode 1 with a cached page emits only that page and skips the network.
        if (cache != null && (useCache == 1 || 
                (useCache == 2 && cache.page == 1))) {
            collector.emit(cache as PageResult<ContentPO>)
        }
        // Mode 1 with no cached entry falls back to the network.
        if (cache == null || useCache == 2 ||
            useCache == 0) {
            flow.collect(ContentRepoGetFollowListPageCache3Collector(collector))
        }
    }
}
