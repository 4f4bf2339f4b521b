/*
 * Forwards each PageResult<ContentPO> unchanged to the wrapped collector;
 * ContentWithUserPageEmitter collects its network flow through this class.
 */
package com.dorriza.content.api.repo

import com.dorriza.content.model.modelPO.ContentPO
import kotlinx.coroutines.flow.FlowCollector

class ContentWithUserCacheForwarder3(private val collector: FlowCollector<com.dorriza.base.model.api.page.PageResult<ContentPO>>) :
    FlowCollector<com.dorriza.base.model.api.page.PageResult<ContentPO>> {
    override suspend fun emit(value: com.dorriza.base.model.api.page.PageResult<ContentPO>) {
        collector.emit(value)
    }
}
