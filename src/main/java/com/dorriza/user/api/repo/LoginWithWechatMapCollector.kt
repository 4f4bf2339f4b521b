/*
 * Converts each Result<WxResult> received into a Resource and passes it straight to the wrapped
 * collector, one output per input.
 */
package com.dorriza.user.api.repo

import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.Result
import com.dorriza.base.network.repo.ERROR
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.user.model.WxResult
import kotlinx.coroutines.flow.FlowCollector

internal class LoginWithWechatMapCollector(private val collector: FlowCollector<Resource<WxResult>>) :
    FlowCollector<Result<WxResult>> {
    override suspend fun emit(value: Result<WxResult>) {
        // Code 0 gives SUCCESS and any other code ERROR; a null message becomes "unKnow error", so
        // code 401 with no message yields ERROR with that text.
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
