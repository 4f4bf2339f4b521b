/*
 * Emits the cached page result, the upstream flow's results, or both, according to the cache
 * lookup for the key and the mode the use strategy resolves. Upstream results reach the caller
 * through UserPageAltCollector, which forwards them unchanged.
 */
package com.dorriza.content.api.repo

import com.dorriza.base.model.api.page.PageResult
import com.dorriza.base.network.data.cache.CacheStrategy
import com.dorriza.base.network.data.cache.UseCacheStrategy
import com.dorriza.content.model.modelPO.ContentPO
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPageCacheFlowAlt (
    private val strategy: CacheStrategy<PageResult<ContentPO>>?,
    private val key: String,
    private val type: Type,
    private val useStrategy: UseCacheStrategy?,
    private val flow: Flow<PageResult<ContentPO>>,
) {

    suspend operator fun invoke(collector: FlowCollector<PageResult<ContentPO>>) {
        // A null strategy leaves exists false and cached null, which forces collection from the
        // network.
        val exists = strategy?.contains(key) ?: false
        val cached = strategy?.get(key, type)
        // A missing use strategy means mode 0, which is network only.
        val use = useStrategy?.let { it.resolveUse(key, exists) } ?: 0

        // 1: cache only, 2: cache for the first page then network, 0: network only
        if (cached != null && (use == 1 || (use == 2 && cached.page == 1))) {
            collector.emit(cached)
        }
        // Mode 1 with a cache hit stops after the cached emit. Any other unlisted mode with a hit
        // emits nothing.
        if (cached == null || use == 2 || use == 0) {
            flow.collect(UserPageAltCollector(collector))
        }
    }
}
