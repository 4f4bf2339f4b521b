/*
 * Loads one page of contents by passing a loader to mapPage, then emits its result. Every argument
 * is handed unchanged to ContentRepoGetListPageDatas1, which picks the service call.
 */
package com.dorriza.content.api.repo

import com.dorriza.base.ktx.mapPage
import com.dorriza.base.model.api.page.PageResult
import com.dorriza.base.model.api.page.PageResultImpl
import com.dorriza.content.model.modelPO.ContentPO
import kotlinx.coroutines.flow.FlowCollector

class ContentRepoGetList1(
    private val key: String?,
    private val type: String?,
    private val repo: ContentRepo,
    private val page: Int,
    private val topicId: Long,
    private val topic: String?,
    private val searchText: String?,
    private val categoryId: String?,
    private val columnId: Long,
    private val extraId: Long,
) {
    suspend fun collect(collector: FlowCollector<PageResult<ContentPO>>) {
        // The loader lambda builds a new ContentRepoGetListPageDatas1 and calls load each time
        // mapPage invokes g.
        val result = mapPage<ContentPO, PageResultImpl<ContentPO>>(
            g = {
                ContentRepoGetListPageDatas1(
                    key,
                    type,
                    repo,
                    page,
                    topicId,
                    topic,
                    searchText,
                    categoryId,
                    columnId,
                    extraId,
                ).load()
            },
        )
        // Exactly one value is emitted per collect call, unless loading throws first.
        collector.emit(result)
    }
}
