/*
 * Converts each upstream Result into a Resource and passes it straight on to the wrapped
 * collector.
 */
package com.dorriza.user.api.repo

import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.Result
import com.dorriza.base.network.repo.ERROR
import com.dorriza.base.network.repo.SUCCESS
import kotlinx.coroutines.flow.FlowCollector

class LoginWithMailCollector (private val collector : FlowCollector<Resource<*>>): FlowCollector<Result<*>>{
        override suspend fun emit(value: Result<*>) {
            // Code 0 gives SUCCESS and any other code, null included, gives ERROR, for example
            // code 401 gives ERROR; a null message becomes "unKnow error".
            val resource = Resource    (value.code.takeIf { it == 0}?.let { SUCCESS}?: ERROR, value.data, value.code, value.message?:"unKnow error")
             collector.emit(resource)
        }
    }
