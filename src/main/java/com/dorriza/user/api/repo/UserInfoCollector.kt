/*
 * Forwards only each Result's data downstream and drops its code and message. Data that is null is
 * emitted as null.
 */
package com.dorriza.user.api.repo

import com.dorriza.base.model.api.Result
import kotlinx.coroutines.flow.FlowCollector

class UserInfoCollector(private val collector: FlowCollector<Any?>) : FlowCollector<Result<Any>> {

    override suspend fun emit(value: Result<Any>) {
        collector.emit(value.data)
    }

}
