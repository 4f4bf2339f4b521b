/*
 * Lets a collector of Resource pages receive Result pages by converting each emitted Result as it
 * arrives.
 */
package com.dorriza.app.api.repo

import com.dorriza.app.model.ModulePage
import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.Result
import com.dorriza.base.network.repo.ERROR
import com.dorriza.base.network.repo.SUCCESS
import kotlinx.coroutines.flow.FlowCollector

class ModuleListResourceCollector(
    private val collector: FlowCollector<Resource<List<ModulePage>>>,
):FlowCollector<Result<List<ModulePage>>>{
    override suspend fun emit(value: Result<List<ModulePage>>) {
        // Code 0 becomes SUCCESS and any other code becomes ERROR. Data and code pass through
        // unchanged, and a missing message is replaced with "unKnow error".
        collector.emit(Resource<List<ModulePage>>(
            if (value.code == 0) SUCCESS else ERROR,
            value.data,
            value.code,
            value.message ?: "unKnow error"
        ))
    }
}
