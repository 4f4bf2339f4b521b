/*
 * Chooses on each call between emitting the cached page result, collecting the upstream flow, or
 * doing both. The choice follows the cache lookup for the key and the mode that the use strategy
 * resolves. Upstream results are collected through UserPageCacheCollector, which wraps the
 * caller's collector.
 */
package com.dorriza.content.api.repo

import com.dorriza.base.model.api.page.PageResult
import com.dorriza.base.network.data.cache.CacheStrategy
import com.dorriza.base.network.data.cache.UseCacheStrategy
import com.dorriza.content.model.modelPO.ContentPO
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPageCacheFlow (
    private val strategy: CacheStrategy<PageResult<ContentPO>>?,
    private val key: String,
    private val type: Type,
    private val useStrategy: UseCacheStrategy?,
    private val flow: Flow<PageResult<ContentPO>>,
) {

    suspend operator fun invoke(collector: FlowCollector<PageResult<ContentPO>>) {
        // contains and get are separate lookups, and resolveUse receives only the presence flag.
        val exists = strategy?.contains(key) ?: false
        val cached = strategy?.get(key, type)
        // Without a use strategy the mode defaults to 0, so the network is always collected.
        val use = useStrategy?.let { it.resolveUse(key, exists) } ?: 0

        // 1: cache only, 2: cache for the first page then network, 0: network only
        if (cached != null && (use == 1 || (use == 2 && cached.page == 1))) {
            collector.emit(cached)
        }
        // A cache miss always falls through to the network. A cached entry under any unlisted mode
        // emits nothing.
        if (cached == null || use == 2 || use == 0) {
            flow.collect(UserPageCacheCollector(collector))
        }
    }
}
