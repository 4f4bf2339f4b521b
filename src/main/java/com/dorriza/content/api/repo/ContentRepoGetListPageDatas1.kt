/*
 * Fetches one page of contents from the service call that matches type, then passes the result to
 * repo.filterBlocked before returning it. Null strings become empty strings in each request.
 */
package com.dorriza.content.api.repo

import com.dorriza.base.model.api.page.PageResultImpl
import com.dorriza.content.model.modelPO.ContentPO

class ContentRepoGetListPageDatas1(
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
    suspend fun load(): PageResultImpl<ContentPO> {
        // A null or unlisted type falls to the else branch.
        val result = when (type) {
            "follow" -> {
                repo.service.getFollowListSync(type = key ?: "", page = page)
            }

            "view" -> {
                repo.service.getViewListSync(type = key ?: "", page = page)
            }

            "category" -> {
                repo.service.getCategorySync(type = key ?: "", categoryCode = categoryId ?: "", page = page)
            }

            "topic" -> {
                // The topic value is sent as the sort order, not as the topic id.
                repo.service.getListWithTopicSync(
                    type = key ?: "",
                    topicId = topicId,
                    page = page,
                    sort = topic ?: ""
                )
            }

            "search" -> {
                repo.searchService.getContentSync(
                    types = key ?: "",
                    keyword = searchText ?: "",
                    page = page
                )
            }

            else -> {
                // The sign of columnId picks the source: -3 goes to fetchContentPage along with
                // extraId. Both 0 and 5 go to getColumnListSync, with the id as categoryCode.
                if (columnId < 0) {
                    repo.fetchContentPage(
                        columnId,
                        extraId,
                        dataType = key ?: "",
                        pageIndex = page
                    )
                } else {
                    repo.service.getColumnListSync(type = key ?: "", categoryCode = columnId, page = page)
                }
            }
        } as PageResultImpl<ContentPO>
        // The same object that was filtered is returned.
        repo.filterBlocked(result)
        return result
    }
}
