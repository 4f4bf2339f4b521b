/*
 * Turns a flow of Result into a flow of Resource by collecting the source through a
 * DeleteContentResultMapper that wraps the caller's collector.
 */
package com.dorriza.content.api.repo

import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeleteContentResourceFlow<T>(private val source: Flow<Result<T>>) :
    Flow<Resource<T>> {
    override suspend fun collect(collector: FlowCollector<Resource<T>>) {
        source.collect(DeleteContentResultMapper(collector))
    }
}
