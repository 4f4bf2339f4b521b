/*
 * Holds the state of the topic screens and turns it into repo calls. restoreArguments sets
 * topicId, location, keyword and categoryId from a bundle. getTopicPage then chooses between a
 * category listing and a keyword search based on categoryId. Topic detail comes from a transform
 * that calls repo.getDetail with the current topicId. getTopicDetail resets it before returning
 * it, and clearTopicDetail triggers it with null.
 */
package com.dorriza.content.ui.fragment.topic

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.dorriza.base.ktx.getStringArray2
import com.dorriza.base.livedata.SimpleTrans
import com.dorriza.base.livedata.live
import com.dorriza.base.livedata.reset
import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.page.PageResult
import com.dorriza.base.viewmodel.UIViewModel
import com.dorriza.content.R
import com.dorriza.content.api.repo.TopicRepo
import com.dorriza.content.model.Topic
import com.dorriza.content.model.TopicTab
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

@HiltViewModel
class CtTopicModel @Inject constructor(app: Application, private val repo: TopicRepo) :
    UIViewModel(app) {
    val tabNames = app.getStringArray2(R.array.content_topic_tabs)
    var topicId = 0L
    var topic: Topic? = null

    /**
     * A value of -1 means no category, and getTopicPage then searches by keyword instead.
     */
    private var categoryId: Long = -1

    fun clearSearchKeyword() {
        searchKeyword.set(null)
    }

    var searchKeyword = ObservableField<String?>()

    var location = ""

    fun getCategories() = repo.getCategories()

    fun getTopicPage(page: Int): Flow<PageResult<Topic>> {
        // For example, categoryId 5 calls getTopics(5, page), while -1 calls searchTopics with the
        // keyword, which may be null.
        return if (categoryId == -1L) {
            repo.searchTopics(searchKeyword.get(), page)
        } else {
            repo.getTopics(categoryId, page)
        }
    }

    fun getTabs() = liveData {
        // Each resource string becomes one TopicTab with that name, in array order.
        emit(tabNames.map { TopicTab().apply { name = it } })
    }

    /**
     * The lambda reads topicId when it runs, not when it is built, so topicId must be set before
     * the detail is requested.
     */
    private val topicDetailTrans = SimpleTrans.live<Any?, Resource<Topic>> { repo.getDetail(topicId) }

    fun getTopicDetail(): LiveData<Resource<Topic>> {
        topicDetailTrans.reset()
        return topicDetailTrans
    }

    fun restoreArguments(extra: Bundle) {
        // A missing id gives 0, and a missing location gives an empty string.
        topicId = extra.getLong("id", 0L)
        location = extra.getString("location", "")

        // The keyword arrives as text, as the app's search sends it; a missing value clears it.
        searchKeyword.set(extra.getString("searchKeyword"))

        // A missing categoryId gives -1, so the list falls back to keyword search.
        categoryId =
            extra.getLong("categoryId", -1)
    }

    fun clearTopicDetail() {
        topicDetailTrans.trigger(null)
    }
}
