/*
 * Turns each Result<Any> into a Resource and emits it to the wrapped collector, one output for
 * each input.
 */
package com.dorriza.user.api.repo

import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.Result
import com.dorriza.base.network.repo.ERROR
import com.dorriza.base.network.repo.SUCCESS
import kotlinx.coroutines.flow.FlowCollector

internal class PasswordResetMapCollector(private val collector: FlowCollector<Resource<Any>>) :
    FlowCollector<Result<Any>> {
    override suspend fun emit(value: Result<Any>) {
        // Only code 0 counts as SUCCESS; a missing message falls back to "unKnow error", while
        // data and code pass through as they are.
        collector.emit(
            Resource(
                if (value.code == 0) SUCCESS else ERROR,
                value.data,
                value.code,
                value.message ?: "unKnow error"
            )
        )
        }
    }
