/*
 * Flow of content pages that, whenever it is collected, collects its source through a
 * BlockMapCollector, so each page is filtered by the repo before it reaches the caller.
 */
package com.dorriza.content.api.repo

import com.dorriza.base.model.api.page.PageResult
import com.dorriza.content.model.modelPO.ContentPO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BlockMappedFlow(
    val source: Flow<PageResult<ContentPO>>,
    val repo: ContentRepo
) :
    Flow<PageResult<ContentPO>> {
    override suspend fun collect(collector: FlowCollector<PageResult<ContentPO>>) {
        source.collect(BlockMapCollector(collector, repo))
    }
}
