/*
 * Converts each upstream Result<Content> into a Resource and emits it to the wrapped collector,
 * treating result code 0 as success.
 */
package com.dorriza.content.api.repo

import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.Result
import com.dorriza.base.network.repo.ERROR
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.content.model.Content
import kotlinx.coroutines.flow.FlowCollector

class ContentDetailResourceCollector(private val collector: FlowCollector<Resource<Content>>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Each upstream value must be a Result, or this cast fails.
        val result = value as Result<Content>
        collector.emit(
            Resource(
                status = if (result.code == 0) {
                    SUCCESS
                } else {
                    ERROR
                },
                data = result.data,
                code = result.code,
                message = result.message ?: "unKnow error"
            )
        )
    }
}
