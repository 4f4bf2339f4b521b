/*
 * Passes every search-tab Result to the wrapped collector unchanged. The cache flow builder uses
 * it to forward source results downstream.
 */
package com.dorriza.app.api.repo

import com.dorriza.app.model.SearchTabPO
import com.dorriza.base.model.api.Result
import kotlinx.coroutines.flow.FlowCollector

internal class SearchTabForwardingCollector(
    private val collector: FlowCollector<Result<List<SearchTabPO>>>,
) : FlowCollector<Result<List<SearchTabPO>>> {
    override suspend fun emit(value: Result<List<SearchTabPO>>) {
        collector.emit(value)
    }
}
