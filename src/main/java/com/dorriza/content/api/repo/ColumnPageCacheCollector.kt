/*
 * Passes every page result straight through to the wrapped collector, with no filtering,
 * transformation or caching added.
 */
package com.dorriza.content.api.repo

import com.dorriza.base.model.api.page.PageResult
import com.dorriza.content.model.modelPO.ContentPO
import kotlinx.coroutines.flow.FlowCollector

class ColumnPageCacheCollector(private val collector: FlowCollector<PageResult<ContentPO>>): FlowCollector<PageResult<ContentPO>> {

    override suspend fun emit(value: PageResult<ContentPO>) {
        collector.emit(value)
    }
}
