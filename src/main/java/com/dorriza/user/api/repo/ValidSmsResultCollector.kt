/*
 * Collector that turns each incoming Result into a Resource and sends it downstream.
 */
package com.dorriza.user.api.repo

import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.Result
import com.dorriza.base.network.repo.ERROR
import com.dorriza.base.network.repo.SUCCESS
import kotlinx.coroutines.flow.FlowCollector

class ValidSmsResultCollector(
    private val collector: FlowCollector<Resource<Any?>>,
) : FlowCollector<Result<Any?>> {

    override suspend fun emit(value: Result<Any?>) {
        // Only code 0 counts as success. For example, code 0 gives SUCCESS and code 401 gives
        // ERROR.
        val status = if (value.code == 0) {
            SUCCESS
        } else {
            ERROR
        }
        // Data and code pass through unchanged. A null message is replaced by fixed fallback text.
        collector.emit(Resource(status, value.data, value.code, value.message ?: "unKnow error"))

    }
}
