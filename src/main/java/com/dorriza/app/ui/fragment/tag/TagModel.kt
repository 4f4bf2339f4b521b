/*
 * Keeps an in-memory list of tags for one owner, loads it through the repository, and serves it
 * filtered by the text in editText. reloadData fetches the list, gives each tag an action
 * placeholder child through prepareTag, caches the result and hands it over a channel to a waiting
 * fetchTags. fetchTags answers from the cache once it is filled, so reloadData must run first or
 * the caller suspends. addTag and deleteTag change the server and the cache together, and saveTags
 * sends a list back.
 */
package com.dorriza.app.ui.fragment.tag

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.dorriza.app.api.tag.TagRepo
import com.dorriza.app.model.Tag
import com.dorriza.app.model.tagFrom
import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.map
import com.dorriza.base.network.data.copy.DataCopy
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.viewmodel.UIViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel

class TagModel(app: Application, private val repo: TagRepo) : UIViewModel(app) {

    var targetId: Long = 0
    var tagType: String = ""
    var ownerId: String = ""
    var scope: String = ""
    val editText = ObservableField<String>()
    val mode = ObservableField<String>()
    val enabled = ObservableBoolean()
    private val tags = mutableListOf<Tag>()
    /**
     * Created without a capacity, so the send in reloadData suspends until fetchTags receives.
     */
    private val resultChannel = Channel<Resource<List<Tag>>>()

    init {
        mode.set("normal")
    }


    /**
     * Copies only the selection flag, and only onto a cached top-level tag with the same id; child
     * lists are not searched.
     */
    fun syncSelect(tag: Tag) {
        tags.forEach {
            if (it.id == tag.id) {
                it.isSelect = tag.isSelect
            }
        }
    }

    fun addTag(name: String, id: Long? = null, body: () -> Unit) {
        launchApi {
            val result = repo.addTag(ownerId, tagFrom(id, *arrayOf(name), type = tagType))
            // On failure the edit text is kept and body is not called.
            if (result.status == SUCCESS) {
                if (id != null) {
                    val parent = tags.find { it.id == id }
                    if (parent != null && parent.tagList.isNullOrEmpty()) {
                        parent.tagList = mutableListOf()
                    }
                    // The insertion index is the returned tag's own child list size minus one, so
                    // a null list gives index 0 and a list of three gives index 2.
                    result.data?.let { tag ->
                        parent?.tagList?.add((tag.tagList?.size ?: 1) - 1, tag)
                    }
                } else {
                    result.data?.let { tag ->
                        prepareTag(tag)
                        tags.add(tag)
                    }
                }
                editText.set("")
                body()
            }
        }
    }

    suspend fun deleteTag(tag: Tag, id: Long? = null) =
        run {
            // 先删除本地, 再删除服务器
            if (id != null) {
                tags.find { it.id == id }?.tagList?.remove(tag)
            } else {
                tags.remove(tag)
            }
            repo.deleteTag(ownerId, tag.id)
        }

    suspend fun fetchTags() = withContext(Dispatchers.Default) {
        // With an empty cache this waits for reloadData; nothing is sent when the load fails, so
        // the wait then goes on.
        val tagList = if (tags.isNotEmpty()) Resource.success(tags) else resultChannel.receive()
        tagList.map {
            // A null from filterTags means there is no search text, so the unfiltered list is
            // returned.
            filterTags(it) ?: it
        }
    }

    private fun prepareTags(result: List<Tag>): List<Tag> {
        result.forEach { prepareTag(it) }
        return result
    }

    fun reloadData() {
        viewModelScope.launch {
            val apiResult = repo.tagList(ownerId, tagType, targetId, scope).map { it?.also { prepareTags(it) } }
            if (apiResult.status == SUCCESS) {
                // Appended without clearing, so the cache grows with each successful reload.
                tags.addAll(apiResult.data ?: emptyList())
                resultChannel.send(Resource.success(tags))
            }
        }
    }


    private fun filterTags(apiResult: List<Tag>?): List<Tag>? {
        // Returns copies, so cached tags keep their child lists; only their isSearch flag is set
        // below.
        if (editText.get().isNullOrEmpty() || apiResult == null) return null
        return apiResult.map {
            // 0. check is search
            it.isSearch = it.name?.contains(editText.get() ?: "") ?: false
            // 1. create model new instance
            Tag(it.name).also { copy -> DataCopy.copyProperties(it, copy, arrayOf(), null) }.apply {
                if (!isSearch) {
                    tagList = it.tagList?.filter {
                        it.name?.contains(editText.get() ?: "") ?: false || it.isAction
                    }?.toMutableList()
                } else {
                    tagList = it.tagList
                }
            }
        }.filter {
            // The placeholder counts as one child, so a tag whose own name does not match stays
            // only with at least one matching real child: query "ap" keeps "fruit" with [apple,
            // placeholder].
            it.isSearch || (it.tagList?.size ?: 0) > 1
        }
    }

    suspend fun saveTags(result: List<Tag>?): Resource<Any> {
        return repo.updateTags(ownerId, result, tagType, targetId, scope)
    }

    private fun prepareTag(tag: Tag): Tag {
        if (tag.tagList.isNullOrEmpty()) {
            tag.tagList = mutableListOf()
        }
        // Copies the list into a new mutable list and adds the action placeholder as its last
        // entry.
        tag.tagList = tag.tagList?.toMutableList()?.also {
            it.add(Tag().apply { isAction = true })
        }
        return tag
    }
}
