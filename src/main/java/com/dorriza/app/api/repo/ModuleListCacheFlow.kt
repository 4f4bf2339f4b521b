/*
 * Emits a category list from a cache, from the network, or from both in that order, depending on
 * whether the key has a cached value and on the integer mode the use strategy resolves.
 */
package com.dorriza.app.api.repo

import com.dorriza.app.model.Category
import com.dorriza.base.model.api.Result
import com.dorriza.base.network.data.cache.CacheStrategy
import com.dorriza.base.network.data.cache.UseCacheStrategy
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ModuleListCacheFlow(
    private val strategy: CacheStrategy<List<Category>>?,
    private val key: String,
    private val type: Type,
    private val useStrategy: UseCacheStrategy?,
    private val network: Flow<Result<List<Category>>>,
): Flow<Result<List<Category>>> {
    override suspend fun collect(collector: FlowCollector<Result<List<Category>>>) {
        val hasCache = strategy?.contains(key)?: false
        val cached =  strategy?.get(key, type)
        // Any non-zero mode may emit the cached value; modes 0 and 2 also go to the network
        val use = useStrategy?.resolveUse(key, hasCache)?: 0
        // A cache hit is wrapped as a Result with code 0, so downstream treats it as a success.
        if (cached != null && use != 0) {
            collector.emit(Result<List<Category>>().also { it.data = cached; it.code = 0 })
        }
        // Example: mode 1 with a cached list emits only the cache, and mode 2 emits the cache and
        // then the network results. A null strategy, resolver or cached value always falls through
        // to the network.
        if(cached == null  || use == 2 || use == 0) {
            network.collect(ModuleListForwardingCollector(collector))
        }
    }
}
