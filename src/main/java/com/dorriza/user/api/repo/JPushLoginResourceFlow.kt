/*
 * Presents a flow of Result values as a flow of Resource values, in the same order.
 */
package com.dorriza.user.api.repo

import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JPushLoginResourceFlow(val flow: Flow<Result<Any>>) : Flow<Resource<Any>> {

    override suspend fun collect(collector: FlowCollector<Resource<Any>>) {
        // Each collect call wraps the downstream collector anew.
        flow.collect(JPushLoginResourceCollector(collector))
    }

}
