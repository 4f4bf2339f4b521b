/*
 * Wraps a Result flow so that collectors receive Resource values instead.
 */
package com.dorriza.user.api.repo

import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoginWithMailFlow( private val flow: Flow<Result<*>>):Flow<Resource<*>>{
    override suspend fun collect(collector: FlowCollector<Resource<*>>) {
        // The source flow is collected anew on each collect call, through a fresh converting
        // collector.
        flow.collect(LoginWithMailCollector(collector))
    }

}
