/*
 * Exposes a flow of Result pages as a flow of Resource pages. Each collect call collects the
 * source once through a new ModuleListResourceCollector.
 */
package com.dorriza.app.api.repo

import com.dorriza.app.model.ModulePage
import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ModuleListResourceFlow(
    private val source: Flow<Result<List<ModulePage>>>
): Flow<Resource<List<ModulePage>>> {
    override suspend fun collect(collector: FlowCollector<Resource<List<ModulePage>>>) {
        source.collect(ModuleListResourceCollector(collector))
    }
}
