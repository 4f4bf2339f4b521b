/*
 * Maps each incoming Result<Any> to a Resource and emits it downstream at once, with one output
 * for each input.
 */
package com.dorriza.user.api.repo

import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.Result
import com.dorriza.base.network.repo.ERROR
import com.dorriza.base.network.repo.SUCCESS
import kotlinx.coroutines.flow.FlowCollector

internal class QrLoginMapCollector(private val collector: FlowCollector<Resource<Any>>) :
    FlowCollector<Result<Any>> {
    override suspend fun emit(value: Result<Any>) {
        // Code 0 becomes SUCCESS and every other code ERROR; a null message is replaced by "unKnow
        // error".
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
