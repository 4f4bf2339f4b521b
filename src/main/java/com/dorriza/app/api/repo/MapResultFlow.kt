package com.dorriza.app.api.repo

import com.dorriza.app.model.TabMode
import com.dorriza.base.model.api.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/*
 * -- Chinese --
 * 将 Result<List<TabMode>> 的 flow 转换为其数据 List<TabMode> 的 flow。
 *
 * -- English --
 * Map a flow of Result<List<TabMode>> to a flow of its List<TabMode> data.
 *
 * -- Japanese --
 * Result<List<TabMode>> のフローを、そのデータ List<TabMode> のフローに変換します。
 */
class MapResultFlow(
    private val flow: Flow<Result<List<TabMode>>>
) : Flow<List<TabMode>?> {

    /**
     * Cold: each collect starts a new collection of the upstream flow, with no sharing between
     * collectors.
     */
    override suspend fun collect(collector: FlowCollector<List<TabMode>?>) {
        flow.collect(MapResultCollector(collector))
    }
}
