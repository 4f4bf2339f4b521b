/*
 * Turns a flow of tab Results into a flow of tab lists. Each collect starts a fresh collection of
 * the source through the unwrapping collector.
 */
package com.dorriza.app.api.repo

import com.dorriza.app.model.TabMode
import com.dorriza.base.model.api.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class SearchTabDataFlow(
    private val source: Flow<Result<List<TabMode>>>,
) : Flow<List<TabMode>> {
    override suspend fun collect(collector: FlowCollector<List<TabMode>>) {
        source.collect(SearchTabDataCollector(collector))
    }
}
