/*
 * Loads topic categories, topic details and paged topic lists through TopicService and
 * SearchService, converting TopicPO and category PO objects into Topic and TopicCategory with
 * copyFromPo. Categories and details become LiveData of Resource: each passes a default Result()
 * to onError and logs the ApiError, then code 0 becomes SUCCESS and every other code becomes
 * ERROR. Paged lists stay Flows and only have their items converted.
 */
package com.dorriza.content.api.repo

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dorriza.base.ktx.logError
import com.dorriza.base.ktx.mapData
import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.Result
import com.dorriza.base.model.api.page.PageResult
import com.dorriza.base.model.api.page.PageResultImpl
import com.dorriza.base.network.api.error.ApiError
import com.dorriza.base.network.data.copy.copyFromPo
import com.dorriza.base.network.repo.BaseRepo
import com.dorriza.base.network.repo.ERROR
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.content.api.service.SearchService
import com.dorriza.content.api.service.TopicService
import com.dorriza.content.model.Topic
import com.dorriza.content.model.TopicCategory
import com.dorriza.content.model.modelPO.TopicPO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlin.reflect.full.createInstance

class TopicRepo(context: Context) : BaseRepo(context) {

    val service: TopicService by findService()

    val searchService: SearchService by findService()

    fun copyToTopic(po: TopicPO): Topic {
        return copyFromPo<Topic>(po)
    }

    /**
     * Converts the TopicPO items of each emitted page into Topic through copyToTopic, so callers
     * of the paged methods only see model types.
     */
    fun Flow<PageResultImpl<TopicPO>>.mapPageTopics(): Flow<PageResult<Topic>> = dataMap {
        copyToTopic(it)
    }

    fun Flow<Result<TopicPO>>.mapTopics(): Flow<Result<Topic>> = mapData {
        copyToTopic(it)
    }

    fun getCategories(): LiveData<Resource<List<TopicCategory>>> {
        val categories = service.getTopicCategories().mapData {
            // With an empty list, no category is marked selected.
            it.mapIndexed { index, topicCategoryPO ->
                copyFromPo<TopicCategory>(topicCategoryPO).apply {
                    // the first category starts out selected
                    if (index == 0) {
                        isSelect = true
                    }
                }
            }
        }
        // A null message becomes "unKnow error", so Resource always gets a non-null message.
        return categories.onError(Result()) { apiError: ApiError, i: Int? ->
            categories.logError("ApiError: $apiError")
        }.map {
            // code 0 means success
            Resource(
                when {
                    it.code == 0 -> SUCCESS
                    else -> ERROR
                }, it.data, it.code, it.message ?: "unKnow error"
            )
        }.asLiveData()
    }

    fun getDetail(id: Long): LiveData<Resource<Topic>> {
        // mapTopics converts the TopicPO inside each Result to a Topic before the error and status
        // mapping, which follows the same steps as getCategories.
        val detail = service.getTopic(id).mapTopics()
        return detail.onError(Result()) { apiError: ApiError, i: Int? ->
            detail.logError("ApiError: $apiError")
        }.map {
            Resource(
                when {
                    it.code == 0 -> SUCCESS
                    else -> ERROR
                }, it.data, it.code, it.message ?: "unKnow error"
            )
        }.asLiveData()
    }


    fun getTopics(topicId: Long, page: Int): Flow<PageResult<Topic>> {
        return service.getPageWithCategory(topicId, page).mapPageTopics()
    }


    fun searchTopics(keyword: String?, page: Int): Flow<PageResult<Topic>> {
        // A null keyword is sent as an empty string, and the page size is fixed at 15.
        return searchService.searchTopics(keyword ?: "", page, 15).mapPageTopics()
    }
}
