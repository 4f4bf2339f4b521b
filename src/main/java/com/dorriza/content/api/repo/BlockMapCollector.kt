/*
 * Wraps a downstream page collector so that each page that is a PageResultImpl goes through the
 * repo's blocked-content filter before it is forwarded.
 */
package com.dorriza.content.api.repo

import com.dorriza.base.model.api.page.PageResult
import com.dorriza.base.model.api.page.PageResultImpl
import com.dorriza.content.model.modelPO.ContentPO
import kotlinx.coroutines.flow.FlowCollector

class BlockMapCollector(
    private val collector: FlowCollector<PageResult<ContentPO>>,
    private val repo: ContentRepo
) :
    FlowCollector<PageResult<ContentPO>> {
    override suspend fun emit(value: PageResult<ContentPO>) {
        // Other PageResult implementations skip the filter and are forwarded unchanged.
        if (value is PageResultImpl) {
            repo.filterBlocked(value)
        }
        collector.emit(value)
    }
}
