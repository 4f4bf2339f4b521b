/*
 * Wraps a flow so that each upstream value reaches the downstream collector as a Resource built by
 * PublishShortVideoResourceCollector.
 */
package com.dorriza.content.api.repo

import com.dorriza.base.model.api.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PublishShortVideoResourceFlow(private val source: Flow<Any>) : Flow<Resource<Any>> {
    override suspend fun collect(collector: FlowCollector<Resource<Any>>) {
        // Every collect call uses a fresh converter.
        source.collect(PublishShortVideoResourceCollector(collector))
    }
}
