/*
 * Presents a Result flow as a Resource flow: nothing runs until collect is called, which then
 * collects the source through a LoginWithWechatMapCollector.
 */
package com.dorriza.user.api.repo

import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.Result
import com.dorriza.user.model.WxResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LoginWithWechatMappedFlow(private val source: Flow<Result<WxResult>>) :
    Flow<Resource<WxResult>> {
    override suspend fun collect(collector: FlowCollector<Resource<WxResult>>) {
        source.collect(LoginWithWechatMapCollector(collector))
    }
}
