/*
 * Presents a flow of Result hot-search lists as Resource lists. Every collect call runs the source
 * through a fresh SearchHotResourceCollector.
 */
package com.dorriza.app.api.repo

import com.dorriza.app.model.SearchHot
import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchHotResourceFlow(
    private val source: Flow<Result<List<SearchHot>>>
): Flow<Resource<List<SearchHot>>> {
    override suspend fun collect(collector: FlowCollector<Resource<List<SearchHot>>>) {
        source.collect(SearchHotResourceCollector(collector))
    }
}
