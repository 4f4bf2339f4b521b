/*
 * Lazily wraps a Result flow; each collect call runs the source again through a fresh
 * PasswordResetMapCollector.
 */
package com.dorriza.user.api.repo

import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PasswordResetMappedFlow(private val source: Flow<Result<Any>>) :
    Flow<Resource<Any>> {
    override suspend fun collect(collector: FlowCollector<Resource<Any>>) {
        source.collect(PasswordResetMapCollector(collector))
    }
}
