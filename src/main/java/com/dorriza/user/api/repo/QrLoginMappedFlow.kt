/*
 * Wraps a Result flow; collecting it collects the source through a new QrLoginMapCollector on each
 * call.
 */
package com.dorriza.user.api.repo

import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class QrLoginMappedFlow(private val source: Flow<Result<Any>>) :
    Flow<Resource<Any>> {
    override suspend fun collect(collector: FlowCollector<Resource<Any>>) {
        source.collect(QrLoginMapCollector(collector))
    }
}
