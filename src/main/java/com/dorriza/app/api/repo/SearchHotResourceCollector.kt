/*
 * Adapts a collector of Resource hot-search lists so it can accept Result values, converting each
 * Result at the moment it is emitted.
 */
package com.dorriza.app.api.repo

import com.dorriza.app.model.SearchHot
import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.Result
import com.dorriza.base.network.repo.ERROR
import com.dorriza.base.network.repo.SUCCESS
import kotlinx.coroutines.flow.FlowCollector

class SearchHotResourceCollector(
    private val collector: FlowCollector<Resource<List<SearchHot>>>,
):FlowCollector<Result<List<SearchHot>>>{
    override suspend fun emit(value: Result<List<SearchHot>>) {
        // Only code 0 yields SUCCESS, and every other code yields ERROR. Data and code are copied
        // across, and a null message becomes "unKnow error".
        collector.emit(Resource<List<SearchHot>>(
            if (value.code == 0) SUCCESS else ERROR,
            value.data,
            value.code,
            value.message ?: "unKnow error"
        ))
    }
}
