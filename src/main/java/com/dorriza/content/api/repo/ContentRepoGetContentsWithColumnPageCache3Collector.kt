/*
 * Passes each page result it receives on to the wrapped collector unchanged, suspending until that
 * collector has taken it.
 */
package com.dorriza.content.api.repo

import com.dorriza.base.model.api.page.PageResult
import com.dorriza.content.model.modelPO.ContentPO
import kotlinx.coroutines.flow.FlowCollector

class ContentRepoGetContentsWithColumnPageCache3Collector(private val collector: FlowCollector<PageResult<ContentPO>>): FlowCollector<PageResult<ContentPO>> {

    override suspend fun emit(value: PageResult<ContentPO>) {
        collector.emit(value)
    }
}
