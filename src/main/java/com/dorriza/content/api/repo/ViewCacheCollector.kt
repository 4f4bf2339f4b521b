/*
 * Passes each page of view history unchanged to the wrapped collector, so the upstream flow can be
 * collected into it.
 */
package com.dorriza.content.api.repo

import com.dorriza.base.model.api.page.PageResult
import com.dorriza.content.model.modelPO.ContentPO
import kotlinx.coroutines.flow.FlowCollector

/**
 * 将访问历史分页结果转发给下游
 * */
class ViewCacheCollector(
    private val collector: FlowCollector<PageResult<ContentPO>>
) : FlowCollector<PageResult<ContentPO>> {

    override suspend fun emit(value: PageResult<ContentPO>) {
        collector.emit(value)
    }
}
