/*
 * Flow that turns each Result from the source into a Resource. Each collect call collects the
 * source again through a new ValidSmsResultCollector.
 */
package com.dorriza.user.api.repo

import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ValidSmsMappedFlow(
    private val source: Flow<Result<Any?>>,
) : Flow<Resource<Any?>> {

    override suspend fun collect(collector: FlowCollector<Resource<Any?>>) {

        source.collect(ValidSmsResultCollector(collector))
    }


}
