/*
 * Turns each Result into a Resource: its code becomes SUCCESS or ERROR, and its data and code pass
 * through unchanged.
 */
package com.dorriza.content.api.repo

import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.Result
import com.dorriza.base.network.repo.ERROR
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.network.repo.Status
import kotlinx.coroutines.flow.FlowCollector

/**
 * Converts each API result into a resource; a code of 0 means success.
 */
class PublishShortVideoResourceCollector(private val collector: FlowCollector<Resource<Any>>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Every upstream value must be a Result, and any other type throws ClassCastException and
        // ends collection.
        val result = (value as Result<Any>)
        val status: Status = if (result.code == 0) SUCCESS else ERROR
        // The fallback applies whatever the status, so code 5 with no message becomes ERROR, code
        // 5, with the fallback text.
        val message = result.message ?: "unKnow error"
        val resource = Resource<Any>(status, result.data, result.code, message)
        collector.emit(resource)
    }
}
