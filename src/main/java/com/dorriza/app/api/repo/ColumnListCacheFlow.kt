package com.dorriza.app.api.repo

import com.dorriza.app.model.TabMode
import com.dorriza.base.model.api.Result
import com.dorriza.base.network.data.cache.CacheStrategy
import com.dorriza.base.network.data.cache.UseCacheStrategy
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/*
 * -- Chinese --
 * 有缓存值且模式不为 0 时,先发出缓存值。
 * 没有缓存值,或模式为 0 或 2 时,再收集上游 flow。
 *
 * -- English --
 * Emit the cached value first when one exists and the mode is not 0.
 * The upstream flow is collected when there is no cached value or the mode is 0 or 2.
 *
 * -- Japanese --
 * キャッシュ値があり、モードが 0 でない場合、キャッシュ値を先に送出します。
 * キャッシュ値がない場合、またはモードが 0 か 2 の場合、上流フローを収集します。
 */
class ColumnListCacheFlow(
    private val cacheStrategy: CacheStrategy<List<TabMode>>?,
    private val key: String,
    private val type: Type,
    private val useCacheStrategy: UseCacheStrategy?,
    private val flow: Flow<Result<List<TabMode>>>
) : suspend (FlowCollector<in Result<List<TabMode>>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<in Result<List<TabMode>>>) {
        val hasCache = cacheStrategy?.contains(key) ?: false
        val cached = cacheStrategy?.get(key, type)
        // A missing UseCacheStrategy gives mode 0, which skips the cache and always collects the
        // network flow.
        val mode = useCacheStrategy?.resolveUse(key, hasCache) ?: 0
        // The cached value is emitted as a synthetic success with code 0, so callers cannot tell
        // it from a network result.
        if (cached != null && mode != 0) {
            val result = Result<List<TabMode>>()
            result.data = cached as List<TabMode>
            result.code = 0
            collector.emit(result)
        }
        // Mode 2 emits the cache and then refreshes from upstream; any other nonzero mode with a
        // cache hit stops after the cached value.
        if (cached == null || mode == 2 || mode == 0) {
            flow.collect(ColumnListForwardingCollector(collector))
        }
    }
}
