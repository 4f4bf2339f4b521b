/*
 * Exposes a flow of Result values as a flow of bare data values, which UserInfoCollector unwraps
 * on each collect.
 */
package com.dorriza.user.api.repo

import com.dorriza.base.model.api.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserInfoFlow(val flow: Flow<Result<Any>>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(UserInfoCollector(collector))
    }

}
