/*
 * Lets a collector of Resource values receive the Result values emitted by an upstream flow.
 */
package com.dorriza.user.api.repo

import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.Result
import com.dorriza.base.network.repo.ERROR
import com.dorriza.base.network.repo.SUCCESS
import kotlinx.coroutines.flow.FlowCollector

class JPushLoginResourceCollector(private val collector: FlowCollector<Resource<Any>>) : FlowCollector<Result<Any>> {

    override suspend fun emit(value: Result<Any>) {
        // Code 0 maps to SUCCESS and any other code to ERROR. For example, code 401 with a null
        // message becomes ERROR with "unKnow error".
        collector.emit(Resource(if (value.code == 0) SUCCESS else ERROR, value.data, value.code, value.message ?: "unKnow error"))
    }

}
