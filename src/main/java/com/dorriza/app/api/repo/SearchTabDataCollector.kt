/*
 * Unwraps each tab Result and emits only its data downstream, whatever the code, so error Results
 * pass their data on too.
 */
package com.dorriza.app.api.repo

import com.dorriza.app.model.TabMode
import com.dorriza.base.model.api.Result
import kotlinx.coroutines.flow.FlowCollector

internal class SearchTabDataCollector(
    private val collector: FlowCollector<List<TabMode>>,
) : FlowCollector<Result<List<TabMode>>> {
    override suspend fun emit(value: Result<List<TabMode>>) {
        collector.emit(value.data)
    }
}
