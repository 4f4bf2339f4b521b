package com.dorriza.app.api.repo

import com.dorriza.app.model.TabMode
import com.dorriza.base.model.api.Result
import kotlinx.coroutines.flow.FlowCollector

/*
 * -- Chinese --
 * 将 Result<List<TabMode>> 中的数据发出给下游收集器。
 *
 * -- English --
 * Emit the data of each Result<List<TabMode>> to the downstream collector.
 *
 * -- Japanese --
 * Result<List<TabMode>> のデータを下流コレクターへ送出します。
 */
class MapResultCollector(
    private val collector: FlowCollector<List<TabMode>?>
) : FlowCollector<Result<List<TabMode>>> {

    override suspend fun emit(value: Result<List<TabMode>>) {
        // Only data is forwarded, so the code and any error are dropped and a failed result
        // reaches the collector as null.
        collector.emit(value.data)
    }
}
