/*
 * Forwards each page from the network flow to the downstream collector unchanged.
 */
package com.dorriza.content.api.repo

import com.dorriza.base.model.api.page.PageResult
import com.dorriza.content.model.modelPO.ContentPO
import kotlinx.coroutines.flow.FlowCollector

class ContentRepoGetFollowListPageCache3Collector(
    private val collector: FlowCollector<PageResult<ContentPO>>,
) : FlowCollector<PageResult<ContentPO>> {
    /**
     * There is no filtering or caching here: each value goes straight through.
     */
    override suspend fun emit(value: PageResult<ContentPO>) {
        collector.emit(value)
    }
}
