/*
 * Holds the settings of a content list screen and turns them into paged repository queries.
 * readArguments fills the settings from a Bundle and derives two values from them: the list mode
 * in type and the comma-joined list of content kinds in contentTypes. loadPage then sends each
 * page number to the repo query that matches type. buildExtras packs the derived settings so that
 * readSavedArguments can restore the same query later, and getListWithShortVideo can reuse it to
 * collect short-video ids. Like, collect and delete requests run through SimpleTrans triggers, and
 * their LiveData results carry either the row position or the new state.
 */
package com.dorriza.content.ui.fragment.content.list

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.dorriza.base.di.dataRequest.RequestHandler
import com.dorriza.base.ktx.logError
import com.dorriza.base.ktx.mapPageResult
import com.dorriza.base.livedata.SimpleTrans
import com.dorriza.base.livedata.live
import com.dorriza.base.livedata.reset
import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.page.PageResult
import com.dorriza.base.model.api.page.PageResultImpl
import com.dorriza.base.viewmodel.UIViewModel
import com.dorriza.content.api.repo.ContentRepo
import com.dorriza.content.model.Content
import com.dorriza.content.model.enumType.ContentType
import com.dorriza.content.model.enumType.Display
import com.dorriza.content.model.enumType.Location
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CtListModel(
    app: Application,
    val repo: ContentRepo,
    handler: RequestHandler
) : UIViewModel(app) {

    /**
     * pageSize and pageNo are sent unchanged with every load call, next to the pageNumber that
     * loadPage receives.
     */
    var pageSize: Int = 1
    var pageNo: Int = 0
    var contentType: ContentType? = null
    var type: String? = null
    /**
     * Comma-joined content kinds sent to every query. updateContentType sets it,
     * readSavedArguments restores it, and loadFollowList or the user branch of loadDefaultList can
     * overwrite it.
     */
    var contentTypes: String = ""
    var columnId: Long = 0
    var location: String? = null
    var searchKeyword: String? = null
    var topicId: Long = -1
    var topicType: String = "hot_desc"
    var userId: Long = 0L
    var hasBanner: Boolean = false
    var bannerConfigKey: String? = ""
    var moduleConfigKey: String? = ""
    var hasModule: Boolean = false
    var hasCategory: Boolean = false
    var columnType: String = "other"
    var display: String = "article"
    /**
     * Written by loadPage so that buildExtras can pass on the page that was last requested.
     */
    var code: String? = null
    var page: Int = 0
    /**
     * Both positions stay -1 until the first like or collect request, and after that each holds
     * the row of the latest request.
     */
    var likePosition = -1
    var collectPosition = -1
    var sortOrder = 1

    /**
     * Display.getType maps the display string to a Display value. For example, display "article"
     * gives article and long_video joined by a comma, display long_video gives only long_video,
     * and any other value gives short_video and image_text.
     */
    fun defaultContentTypes(): String = when (Display.getType(display)) {
        Display.article -> ContentType.article.toString() + "," + ContentType.long_video
        Display.long_video -> ContentType.long_video.name
        else -> ContentType.short_video.toString() + "," + ContentType.image_text
    }

    fun ignore(index: Int) {

    }

    /**
     * 获取列表中短视频的 id
     */
    fun getListWithShortVideo(pageNumber: Int): Flow<PageResult<Long>> {

        // A null location is sent as an empty string. All other filters are taken as they
        // currently stand, so the query matches the list that readSavedArguments restored.
        val realList = repo.getList(
            location ?: "", searchKeyword, code, columnId, userId,
            contentTypes, topicId, topicType, type, pageNumber
        )
        return realList.map {
            // When code is 0, only the ids of short_video items are kept, in list order. Only data
            // is set on the new PageResultImpl, and a null list leaves data null. Any other code
            // keeps every id through mapPageResult.
            if (it.code == 0) {
                val list = it.list?.filter { item ->
                    item.type == ContentType.short_video
                }?.map { ctItem ->
                    ctItem.id
                }
                val impl = PageResultImpl<Long>()
                impl.data = list
                impl
            } else {
                it.mapPageResult { item -> item.id }
            }
        }
    }

    fun loadSearchList(pageNumber: Int): Flow<PageResult<Content>> {
        return repo.searchContents(
            searchKeyword,
            contentTypes,
            pageNumber,
            pageSize,
            pageNo,
            sortOrder
        )
    }

    fun loadViewList(pageNumber: Int): Flow<PageResult<Content>> {
        return repo.getView(
            contentTypes,
            pageNumber,
            pageSize,
            pageNo,
            sortOrder
        )
    }

    fun loadCategoryList(pageNumber: Int): Flow<PageResult<Content>> {
        return repo.getContentsWithCode(
            contentTypes,
            code,
            pageNumber,
            pageSize,
            pageNo,
            sortOrder
        )
    }

    fun loadTopicList(pageNumber: Int): Flow<PageResult<Content>> {
        return repo.getContentsByTopic(
            contentTypes,
            topicId,
            topicType,
            pageNumber,
            pageSize,
            pageNo,
            sortOrder
        )
    }

    fun loadFollowList(pageNumber: Int): Flow<PageResult<Content>> {
        // This overwrites contentTypes, so a later buildExtras also carries all four kinds.
        contentTypes = ContentType.short_video.toString() + "," + ContentType.long_video + "," +
                ContentType.image_text + "," + ContentType.article
        return repo.getFollowList(
            contentTypes,
            pageNumber,
            pageSize,
            pageNo,
            sortOrder
        )
    }

    fun loadDefaultList(pageNumber: Int): Flow<PageResult<Content>> {
        // A negative columnId switches to the per-user query with all four kinds. The default
        // columnId of 0 takes the column branch.
        return if (columnId < 0) {
            contentTypes = ContentType.short_video.toString() + "," + ContentType.long_video + "," +
                    ContentType.image_text + "," + ContentType.article
            repo.getContentWithUser(
                columnId,
                userId,
                contentTypes,
                pageNumber,
                pageSize,
                pageNo,
                sortOrder
            )
        } else {
            repo.getContentsWithColumn(
                columnId,
                contentTypes,
                pageNumber,
                pageSize,
                pageNo,
                sortOrder
            )
        }
    }

    fun updateContentType() {
        // The checks run in order, and the first match wins. For example, type "column",
        // columnType "recommend" and location home give short_video and image_text. The same case
        // at any other location gives article and long_video.
        contentTypes = if (type == "view") {
            contentType?.name ?: ContentType.article.name
        } else if (type == "column") {
            if (columnType == "recommend") {
                //推荐栏目
                if (location == Location.home.name) {
                    //首页
                    ContentType.short_video.toString() + "," + ContentType.image_text
                } else {
                    ContentType.article.toString() + "," + ContentType.long_video
                }
            } else {
                defaultContentTypes()
            }
        } else if (contentType == ContentType.short_video || contentType == ContentType.image_text) {
            contentType?.name ?: defaultContentTypes()
        } else {
            defaultContentTypes()
        }
    }

    fun readArguments(extra: Bundle) {
        val ctName = extra.getString("contentType")
        this.contentType = ContentType.getType(ctName)
        this.columnId = extra.getLong("columnId", 0)
        this.columnType = extra.getString("columnType", "other")
        this.display = extra.getString("display", "article")
        this.type = extra.getString("type", "column")
        // Later checks can overwrite type again. The last matching rule wins, so haveCategory
        // beats location, and location beats follow. For example, location "topic" together with
        // haveCategory true ends up as "category".
        if (columnType == "follow") {
            type = columnType
            // loadFollowList asks for all four kinds: cards are the rows that take every kind
            display = Display.circle.name
        }
        this.location = extra.getString("location")
        if (location == Location.search.name) {
            type = "search"
        }
        if (location == Location.topic.name) {
            type = "topic"
        }
        if (location == Location.view.name) {
            type = "view"
        }
        this.topicId = extra.getLong("topicId", -1)
        this.userId = extra.getLong("userId", 0)
        // A userId of -1 means the stored user from the "user" preferences is used. If that stored
        // value is missing, userId becomes 0.
        if (userId == -1L) {
            userId = spf.getLong("userId", 0)
        }
        this.hasBanner = extra.getBoolean("haveBanner")
        this.hasCategory = extra.getBoolean("haveCategory")
        if (hasCategory) {
            type = "category"
        }
        this.code = extra.getString("code", "")
        if (hasBanner) {
            // Banner and module both read the same "configKey" entry, so when both flags are set
            // the two keys hold the same value.
            this.bannerConfigKey = extra.getString("configKey", "")
        }
        this.hasModule = extra.getBoolean("haveModule")
        if (hasModule) {
            this.moduleConfigKey = extra.getString("configKey", "")
        }
        this.topicType = extra.getString("topicType", "hot_desc")
        // This has to run last, because it depends on the final type, columnType, location and
        // display.
        updateContentType()
        logError(
            "haveBanner:" + hasBanner + ";\ncontentType:" + ctName + ";" +
                    "\ncolumnId:" + columnId + ";\ncolumnType:" + columnType +
                    ";\ndisplay:" + display + ";\nlocation:$location;topicId:$topicId" +
                    ";\ntopicType:" + topicType +
                    ";\nuserId:" + userId + "\ntype:$type"
        )
    }

    fun loadPage(page: Int): Flow<PageResult<Content>> {
        this.page = page
        // A null type, or "column", goes to loadDefaultList.
        return when (type) {
            "topic" -> {
                loadTopicList(page)
            }
            "search" -> {
                loadSearchList(page)
            }
            "category" -> {
                loadCategoryList(page)
            }
            "follow" -> {
                loadFollowList(page)
            }
            "view" -> {
                loadViewList(page)
            }
            else -> {
                loadDefaultList(page)
            }
        }
    }

    /**
     * 读取 buildExtras 生成的参数
     */
    fun readSavedArguments(extra: Bundle) {
        // The "contentType" entry holds the joined list written by buildExtras, so it is stored
        // directly into contentTypes. updateContentType is not called, so that list is kept as it
        // is.
        this.contentTypes =
            extra.getString("contentType", ContentType.short_video.toString())
        this.columnType = extra.getString("columnType", "other")
        this.display = extra.getString("display", "article")
        // There is no default here, so a missing "type" leaves it null, and loadPage then uses the
        // default list.
        this.type = extra.getString("type")
        this.location = extra.getString("location")
        this.columnId = extra.getLong("columnId", 0)
        this.topicId = extra.getLong("topicId", -1)
        this.userId = extra.getLong("userId", 0)
        this.code = extra.getString("code", "")
        this.searchKeyword = extra.getString("searchKeyword")
        this.topicType = extra.getString("topicType", "hot_desc")
        logError(
            "haveBanner:" + hasBanner + ";\nctType:" + contentTypes +
                    ";\ncolumnId:" + columnId + ";\ncolumnType:" + columnType + ";\ndisplay:" + display +
                    ";\nlocation:$location;topicId:$topicId" + ";\ntopicType:" + topicType + ";\nuserId:$userId"
        )
    }

    /**
     * The position, ids and page entries are written here but not read back by readSavedArguments.
     */
    fun buildExtras(ids: String, position: Int) = bundleOf(
        "location" to location,
        "searchKeyword" to searchKeyword,
        "code" to code,
        "columnId" to columnId,
        "userId" to userId,
        "topicId" to topicId,
        "contentType" to contentTypes,
        "type" to type,
        "topicType" to topicType,
        "position" to position,
        "ids" to ids,
        "page" to page
    )

    val likeOrNot = SimpleTrans.live<Pair<Int, Content>, Resource<Int>> {
        val p = it.first
        val data = it.second
        likePosition = p
        // This flips a 0/1 flag. For example, isLike 1 gives abs(0) = 0 (unlike), and 0 gives
        // abs(-1) = 1 (like). The new value goes into the Resource so the observer can update the
        // row, and likePosition points to that row.
        val isLike = Math.abs(data.isLike - 1)
        repo.likeOrNot(data.id, isLike).map { item ->
            Resource(item, isLike)
        }
    }
    val collectOrNot = SimpleTrans.live<Pair<Int, Content>, Resource<Int>> {
        val p = it.first
        val data = it.second
        collectPosition = p
        // This uses the same 0/1 flip as likeOrNot, applied to isCollect. collectPosition records
        // the row being changed.
        val isCollect = Math.abs(data.isCollect - 1)
        repo.collectOrNot(data.id, isCollect).map { item ->
            Resource<Int>(item, isCollect)
        }
    }

    fun requestLike(position: Int, data: Content) {
        likeOrNot.trigger(position to data)
    }

    /**
     * reset runs on every read of this property before the same LiveData is returned, so reading
     * it is not free of side effects.
     */
    val likeResult: LiveData<Resource<Int>> get() {
        likeOrNot.reset()
        return likeOrNot
    }

    fun requestCollect(position: Int, data: Content) {
        collectOrNot.trigger(position to data)
    }

    /**
     * Like likeResult, every read calls reset on collectOrNot before returning it.
     */
    val collectResult: LiveData<Resource<Int>> get() {
        collectOrNot.reset()
        return collectOrNot
    }

    fun requestDelete(id: Long, position: Int) {
        deleteContent.trigger(id to position)
    }

    /**
     * Created on first use, for example when readArguments receives a userId of -1.
     */
    val spf: SharedPreferences by lazy {
        app.getSharedPreferences("user", Context.MODE_PRIVATE)
    }

    val deleteContent = SimpleTrans.live<Pair<Long, Int>, Resource<Int>> {
        val id = it.first
        val position = it.second
        // The Resource carries the list position instead of the id, so the observer knows which
        // row to drop.
        repo.deleteContent(id).map { item ->
            Resource(item, position)
        }
    }

    /**
     * Every read resets deleteContent before returning it, in the same way as likeResult.
     */
    val deleteResult: LiveData<Resource<Int>> get() {
        deleteContent.reset()
        return deleteContent
    }


}
