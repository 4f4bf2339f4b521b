/*
 * Wraps a flow of like or unlike Results so that collecting it yields Resources; nothing runs
 * until collect is called.
 */
package com.dorriza.content.api.repo

import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 将点赞结果转换为Resource流
 * */
class LikeOrNotResourceFlow(
    private val wrapped: Flow<Result<Any?>>
) : Flow<Resource<Any?>> {

    override suspend fun collect(collector: FlowCollector<Resource<Any?>>) {
        // Each collect builds a fresh collector around the caller's one.
        wrapped.collect(
            LikeOrNotResourceCollector(
                collector = collector
            )
        )
    }

}
