/*
 * Converts each Result<Any> into a Resource and passes it on to the wrapped collector, one output
 * for each input.
 */
package com.dorriza.user.api.repo

import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.Result
import com.dorriza.base.network.repo.ERROR
import com.dorriza.base.network.repo.SUCCESS
import kotlinx.coroutines.flow.FlowCollector

internal class RegisterWithWechatMapCollector(private val collector: FlowCollector<Resource<Any>>) :
    FlowCollector<Result<Any>> {
    override suspend fun emit(value: Result<Any>) {
        // A code of 0 means SUCCESS, while any other value, such as -1, means ERROR; a null
        // message turns into "unKnow error".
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
