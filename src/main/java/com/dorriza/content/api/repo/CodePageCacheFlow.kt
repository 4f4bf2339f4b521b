/*
 * Decides on each call whether the caller receives the cached page result, the upstream flow's
 * results, or both. The choice rests on the cache lookup under the fixed key and the mode resolved
 * by the use strategy. Upstream results reach the caller through a forwarding collector.
 */
package com.dorriza.content.api.repo

import com.dorriza.base.model.api.page.PageResult
import com.dorriza.base.network.data.cache.CacheStrategy
import com.dorriza.base.network.data.cache.UseCacheStrategy
import com.dorriza.content.model.modelPO.ContentPO
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CodePageCacheFlow (
    private val strategy: CacheStrategy<PageResult<ContentPO>>?,
    private val key: String,
    private val type: Type,
    private val useStrategy: UseCacheStrategy?,
    private val flow: Flow<PageResult<ContentPO>>,
) {

    suspend operator fun invoke(collector: FlowCollector<PageResult<ContentPO>>) {
        // With a null strategy, exists is false and cached is null, so only the upstream flow
        // runs.
        val exists = strategy?.contains(key) ?: false
        val cached = strategy?.get(key, type)
        // A null use strategy yields mode 0, which is network only.
        val use = useStrategy?.let { it.resolveUse(key, exists) } ?: 0

        // 1: cache only, 2: cache for the first page then network, 0: network only
        if (cached != null && (use == 1 || (use == 2 && cached.page == 1))) {
            collector.emit(cached)
        }
        // Any mode other than 0, 1 or 2 with a cached entry emits nothing at all.
        if (cached == null || use == 2 || use == 0) {
            flow.collect(CodePageCacheCollector(collector))
        }
    }
}
