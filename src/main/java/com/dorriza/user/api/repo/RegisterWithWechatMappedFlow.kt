/*
 * Lazily turns a Result flow into a Resource flow, collecting the source through a
 * RegisterWithWechatMapCollector only when collected.
 */
package com.dorriza.user.api.repo

import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RegisterWithWechatMappedFlow(private val source: Flow<Result<Any>>) :
    Flow<Resource<Any>> {
    override suspend fun collect(collector: FlowCollector<Resource<Any>>) {
        source.collect(RegisterWithWechatMapCollector(collector))
            }
        }
