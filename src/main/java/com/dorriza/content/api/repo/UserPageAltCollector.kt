/*
 * Relays each page result, unchanged, to the wrapped collector, and does no filtering,
 * transformation or caching of its own.
 */
package com.dorriza.content.api.repo

import com.dorriza.base.model.api.page.PageResult
import com.dorriza.content.model.modelPO.ContentPO
import kotlinx.coroutines.flow.FlowCollector

class UserPageAltCollector(private val collector: FlowCollector<PageResult<ContentPO>>): FlowCollector<PageResult<ContentPO>> {

    override suspend fun emit(value: PageResult<ContentPO>) {
        collector.emit(value)
    }
}
