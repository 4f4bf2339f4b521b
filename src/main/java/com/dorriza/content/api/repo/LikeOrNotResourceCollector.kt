/*
 * Turns each like or unlike Result into a Resource and passes it straight on to the downstream
 * collector.
 */
package com.dorriza.content.api.repo

import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.Result
import com.dorriza.base.network.repo.ERROR
import com.dorriza.base.network.repo.SUCCESS
import kotlinx.coroutines.flow.FlowCollector

class LikeOrNotResourceCollector(
    private val collector: FlowCollector<Resource<Any?>>
) : FlowCollector<Result<Any?>> {

    override suspend fun emit(it: Result<Any?>) {
        // Only code 0 counts as SUCCESS; any other code, e.g. 500, becomes ERROR while its data
        // still passes through.
        val status = if (it.code == 0) SUCCESS else ERROR
        val message: String = it.message ?: "unKnow error"
        val resource = Resource(status, it.data, it.code, message)
        collector.emit(resource)
    }
}
