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
        // Unknown or null types fall to the column branch; every branch passes an empty token when
        // the key is null.
        val result = when (type) {
            "follow" -> {
                repo.service.getFollowListSync(token = key ?: "", page = page)
            }

            "view" -> {
                repo.service.getViewListSync(token = key ?: "", page = page)
            }

            "category" -> {
                repo.service.getCategorySync(token = key ?: "", id = categoryId ?: "", page = page)
            }

            "topic" -> {
                repo.service.getListWithTopicSync(
                    token = key ?: "",
                    topicId = topicId,
                    page = page,
                    topic = topic
                )
            }

            "search" -> {
                repo.searchService.getSearchList(
                    token = key ?: "",
                    keyword = searchText ?: "",
                    page = page
                )
            }

            else -> {
                // A negative columnId goes through fetchContentPage with extraId instead of the
                // column endpoint; zero and up use getColumnListSync.
                if (columnId < 0) {
                    repo.fetchContentPage(
                        columnId,
                        extraId,
                        token = key ?: "",
                        page = page
                    )
                } else {
                    repo.service.getColumnListSync(token = key ?: "", columnId, page = page)
                }
            }
        } as PageResultImpl<ContentPO>
        // Runs before returning, so onPageLoaded sees every page, whichever source loaded it.
        repo.onPageLoaded(result)
        return result
    }
}
