/*
 * Emits cached view-history pages and then fetches fresh ones, as the mode from useCacheStrategy
 * directs; fetched pages go out through ViewCacheCollector.
 */
package com.dorriza.content.api.repo

import com.dorriza.base.model.api.page.PageResult
import com.dorriza.base.network.data.cache.CacheStrategy
import com.dorriza.base.network.data.cache.UseCacheStrategy
import com.dorriza.content.model.modelPO.ContentPO
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 按缓存策略先发出缓存，再视情况请求新数据
 */
class ViewCacheFlowBuilder(
    private val cacheStrategy: CacheStrategy<PageResult<ContentPO>>?,
    private val cacheKey: String,
    private val cacheType: Type,
    private val useCacheStrategy: UseCacheStrategy?,
    private val wrappedFlow: Flow<PageResult<ContentPO>>
) {
    suspend operator fun invoke(collector: FlowCollector<PageResult<ContentPO>>) {
        // use only reports whether the key exists; a null cacheStrategy counts as absent.
        val use = cacheStrategy?.contains(cacheKey) ?: false
        val cache =
            cacheStrategy?.get(cacheKey, cacheType) as PageResult<ContentPO>?
        val needCache = useCacheStrategy?.resolveUse(cacheKey, use) ?: 0
        //缓存优先策略
        if (cache != null
            && (needCache == 1 || (needCache == 2 && cache.page == 1))
        ) {
            // In mode 1 a cached page is emitted and no fetch follows; in mode 2 only a page-1
            // cache is emitted before fetching.
            collector.emit(cache)
        }
        //更新数据
        if (cache == null || needCache == 2 || needCache == 0) {
            // Fetches when nothing was cached, or in mode 0 (also the default for a null
            // useCacheStrategy), or in mode 2.
            wrappedFlow.collect(
                ViewCacheCollector(
                    collector = collector
                )
            )
        }
    }
}
