package com.dorriza.app.api.repo

import com.dorriza.app.model.TabMode
import com.dorriza.base.model.api.Result
import kotlinx.coroutines.flow.FlowCollector

/*
 * -- Chinese --
 * 将上游的请求结果转发到下游收集器。
 *
 * -- English --
 * Forward each upstream column-list result to the downstream collector.
 *
 * -- Japanese --
 * 一覧の上流の結果を下流コレクターへ転送します。
 */
class ColumnListForwardingCollector(
    private val collector: FlowCollector<in Result<List<TabMode>>>
) : FlowCollector<Result<List<TabMode>>> {

    /**
     * Passes every value through unchanged, so the downstream collector sees upstream results in
     * the same order.
     */
    override suspend fun emit(value: Result<List<TabMode>>) {
        collector.emit(value)
    }
}
