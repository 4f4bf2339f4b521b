/*
 * Wraps a flow of results so that collecting it sends every upstream value through a
 * PublishImageAndTextResourceCollector.
 */
package com.dorriza.content.api.repo

import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PublishImageAndTextResourceFlow(private val source: Flow<Result<Any?>>) : Flow<Resource<Any?>> {
    override suspend fun collect(collector: FlowCollector<Resource<Any?>>) {
        // Each collect call builds a new wrapper and collects source again.
        source.collect(PublishImageAndTextResourceCollector(collector))
    }
}
