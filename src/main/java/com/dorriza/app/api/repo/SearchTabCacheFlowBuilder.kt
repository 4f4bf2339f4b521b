/*
 * Builds a search-tab flow that can emit a cached tab list before the network source, or in place
 * of it. It reads the cache entry and a use mode, and emits the cached list as a code-0 Result
 * when the mode allows it. It then forwards the source's results unless the cache alone is enough.
 */
package com.dorriza.app.api.repo

import com.dorriza.app.model.SearchTabPO
import com.dorriza.base.model.api.Result
import com.dorriza.base.network.data.cache.CacheStrategy
import com.dorriza.base.network.data.cache.UseCacheStrategy
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class SearchTabCacheFlowBuilder(
    private val strategy: CacheStrategy<List<SearchTabPO>>?,
    private val key: String,
    private val type: Type,
    private val useStrategy: UseCacheStrategy?,
    private val source: Flow<Result<List<SearchTabPO>>>,
) : suspend (FlowCollector<Result<List<SearchTabPO>>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Result<List<SearchTabPO>>>) {
        val isCached = strategy?.contains(key) ?: false
        val cached = strategy?.get(key, type)
        // Mode 0 skips the cache; mode 2 also refreshes from the source after emitting the cached value.
        val mode = useStrategy?.resolveUse(key, isCached) ?: 0

        if (cached != null && mode != 0) {
            val cachedResult = Result<List<SearchTabPO>>()
            cachedResult.data = cached
            cachedResult.code = 0
            collector.emit(cachedResult)
        }

        // For example, a cached list with mode 1 emits only the cache, and mode 2 emits the cache
        // and then the source. A missing entry always falls through to the source.
        if (cached == null || mode == 2 || mode == 0) {
            source.collect(SearchTabForwardingCollector(collector))
        }
    }
}
