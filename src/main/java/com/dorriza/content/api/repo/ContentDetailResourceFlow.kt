/*
 * Presents an untyped flow as a flow of Resource<Content> by collecting it through
 * ContentDetailResourceCollector, converting each upstream value.
 */
package com.dorriza.content.api.repo

import com.dorriza.base.model.api.Resource
import com.dorriza.content.model.Content
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContentDetailResourceFlow(private val flow: Flow<*>) : Flow<Resource<Content>> {
    override suspend fun collect(collector: FlowCollector<Resource<Content>>) {
        flow.collect(ContentDetailResourceCollector(collector))
    }
}
