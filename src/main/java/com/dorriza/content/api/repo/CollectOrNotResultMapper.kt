/*
 * Converts each incoming Result into exactly one Resource and emits it to the wrapped collector.
 */
package com.dorriza.content.api.repo

import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.Result
import com.dorriza.base.network.repo.ERROR
import com.dorriza.base.network.repo.SUCCESS
import kotlinx.coroutines.flow.FlowCollector

class CollectOrNotResultMapper<T>(private val collector: FlowCollector<Resource<T>>) :
    FlowCollector<Result<T>> {
    override suspend fun emit(value: Result<T>) {
        // A code of 0 maps to SUCCESS and any other code to ERROR. Data and code are copied as
        // they are, and a null message becomes the fixed fallback text.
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
