/*
 * Serves a page of column contents from the cache, the network or both, following the mode that
 * useStrategy resolves for key. A call may emit twice: first the cached page, then whatever the
 * network flow yields. With no useStrategy the mode is 0.
 */
package com.dorriza.content.api.repo

import com.dorriza.base.model.api.page.PageResult
import com.dorriza.base.network.data.cache.CacheStrategy
import com.dorriza.base.network.data.cache.UseCacheStrategy
import com.dorriza.content.model.modelPO.ContentPO
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContentRepoGetContentsWithColumnPageCache3(
    private val strategy: CacheStrategy<PageResult<ContentPO>>?,
    private val key: String,
    private val type: Type,
    private val useStrategy: UseCacheStrategy?,
    private val flow: Flow<PageResult<ContentPO>>,
) {
    suspend fun collect(collector: FlowCollector<PageResult<ContentPO>>) {
        // hasCache only feeds resolveUse; the checks below go by whether get returned a value.
        val hasCache = strategy?.contains(key) ?: false
        val cache = strategy?.get(key, type) as PageResult<ContentPO>?
        // 1: cache only; 2: cached first page, then network; 0: network only
        val useCache = useStrategy?.resolveUse(key, hasCache) ?: 0
        
        // Under mode 2 a cached page 3 is not emitted, and only the network result reaches the
        // collector.
        if (cache != null && (useCache == 1 || 
                (useCache == 2 && cache.page == 1))) {
            collector.emit(cache as PageResult<ContentPO>)
        }
        if (cache == null || useCache == 2 ||
            useCache == 0) {
            flow.collect(ContentRepoGetContentsWithColumnPageCache3Collector(collector))
        }
    }
}
