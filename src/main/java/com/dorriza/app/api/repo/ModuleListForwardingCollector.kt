package com.dorriza.app.api.repo

import com.dorriza.app.model.Category
import com.dorriza.base.model.api.Result
import kotlinx.coroutines.flow.FlowCollector

/*
 * -- Chinese --
 * 将上游的请求结果转发到下游收集器。
 *
 * -- English --
 * Forward each upstream module-list result to the downstream collector.
 *
 * -- Japanese --
 * 上流の結果を下流コレクターへ転送します。
 */
class ModuleListForwardingCollector(
    private val collector: FlowCollector<in Result<List<Category>>>
) : FlowCollector<Result<List<Category>>> {

    /**
     * Passes every value through unchanged, so the downstream collector sees upstream results in
     * the same order.
     */
    override suspend fun emit(value: Result<List<Category>>) {
        collector.emit(value)
    }
}
