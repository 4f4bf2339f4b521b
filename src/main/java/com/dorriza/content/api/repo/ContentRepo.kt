/*
 * Repository that turns content, category and search service calls into LiveData or Flow results
 * for the app and converts each ContentPO record into a Content. The paged list methods share one
 * pipeline: the service Flow goes through pageCache with a key built from the list kind, user,
 * type and page, then block() drops items from users in the locally stored block list, then
 * dataMap converts the items. Actions and single-item calls go through mapResource into LiveData,
 * and the Async variants suspend through withApiContext instead. fetchContentPage and
 * filterBlocked are internal, so other code in the module can fetch raw pages and apply the same
 * block filter.
 */
package com.dorriza.content.api.repo

import android.content.Context
import androidx.lifecycle.LiveData
import com.google.gson.reflect.TypeToken
import com.dorriza.base.ktx.mapData
import com.dorriza.base.ktx.withApiContext
import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.Result
import com.dorriza.base.model.api.page.PageResult
import com.dorriza.base.model.api.page.PageResultImpl
import com.dorriza.base.network.data.cache.Both
import com.dorriza.base.network.data.cache.ShelfLife
import com.dorriza.base.network.data.copy.dataCopy
import com.dorriza.base.network.repo.BaseRepo
import com.dorriza.base.utils.gson
import com.dorriza.content.api.service.CategoryService
import com.dorriza.content.api.service.ContentService
import com.dorriza.content.api.service.SearchService
import com.dorriza.content.model.Content
import com.dorriza.content.model.ContentCategory
import com.dorriza.content.model.UserItemVO
import com.dorriza.content.model.enumType.UserListType
import com.dorriza.content.model.from.ImageAndTextFrom
import com.dorriza.content.model.from.ShortVideoFrom
import com.dorriza.content.model.modelPO.ContentPO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class ContentRepo(context: Context) : BaseRepo(context) {

    companion object {
        /**
         * Converts a ContentPO into a Content with dataCopy; both private dataMap overloads rely
         * on this extension.
         */
        fun ContentPO.toContent(): Content = dataCopy()
    }

    /**
     * The "block" preferences file holds the blocked user ids as a JSON array under the key
     * "userIds", which isBlock reads.
     */
    private val prefs = context.getSharedPreferences("block", Context.MODE_PRIVATE)

    /**
     * Holds the list most recently parsed by isBlock; it is reassigned on each call rather than
     * reused.
     */
    private var blockedUserIds: List<Long>? = null

    /**
     * Reads and parses the stored JSON again on every call, so filtering a page of n items parses
     * it n times. If parsing throws, the exception is printed and the list from the previous call
     * is kept; on a first call the finally block turns null into an empty list. For example, with
     * [5, 9] stored, isBlock(9) returns true and isBlock(4) returns false.
     */
    private fun isBlock(userId: Long): Boolean {
        val json = prefs.getString("userIds", "")
        try {
            blockedUserIds = gson.fromJson(
                json,
                object : TypeToken<List<Long>>() {}.type
            )
            // gson can return null instead of a list, so null is normalised to an empty list
            // before the contains check.
            if (blockedUserIds == null) {
                blockedUserIds = emptyList<Long>()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (blockedUserIds == null) {
                blockedUserIds = emptyList<Long>()
            }
        }
        return blockedUserIds?.contains(userId) ?: false
    }

    val service by findService<ContentService>()

    val categoryService by findService<CategoryService>()

    val searchService by findService<SearchService>()

    // 去掉被屏蔽用户发布的内容
    internal fun filterBlocked(page: PageResultImpl<ContentPO>): PageResultImpl<ContentPO> {
        // Mutates the given page in place and returns the same instance. A null data list stays
        // null. With authors 1, 2, 3 and user 2 blocked, only the items from users 1 and 3 remain.
        page.data = page.data?.filter { !isBlock(it.userId) }
        return page
    }

    private fun Flow<PageResult<ContentPO>>.block(): Flow<PageResult<ContentPO>> {
        return map {
            // The cast assumes every emitted page is a PageResultImpl; any other PageResult
            // implementation throws ClassCastException here.
            filterBlocked(it as PageResultImpl<ContentPO>)
        }
    }

    /**
     * 点赞或取消点赞指定内容。
     *
     * @param contentId 内容ID
     * @param type 操作类型
     * @return LiveData 包含操作结果的Resource对象。
     */
    fun likeOrNot(contentId: Long, type: Int): LiveData<Resource<Any>> {
        // type is passed through unchanged as the status of the like request.
        return service.likeContent(id = contentId, status = type)
            .mapResource()
    }

    /**
     * 发布图文（图片与文字）类型的内容。
     *
     * @param from ImageAndTextFrom类型对象，表示图文内容的提交表单。
     * @return LiveData包裹的Resource对象，表示发布操作的结果。
     */
    fun publishImageAndText(from: ImageAndTextFrom): LiveData<Resource<Any>> {
        val resp = service.publishImageText(from)
        return resp
            .mapResource()
    }

    /**
     * Returns the Resource directly from the suspend call instead of wrapping a LiveData;
     * publishShortVideoAsync follows the same pattern.
     */
    suspend fun publishImageAndTextAsync(from: ImageAndTextFrom): Resource<Any> = withApiContext {
        service.publishImageTextSync(from)
    }


    /**
     * 发布短视频的方法。
     *
     * @param from ShortVideoFrom对象，包含短视频相关的内容信息。
     * @return LiveData包裹的Resource对象，表示短视频的发布结果。
     */
    fun publishShortVideo(from: ShortVideoFrom): LiveData<Resource<Any>> {
        val resp = service.publishShortVideo(from)
        return resp
            .mapResource()
    }

    suspend fun publishShortVideoAsync(from: ShortVideoFrom): Resource<Any> = withApiContext {
        service.publishShortVideoSync(from)
    }

    /**
     * 收藏或取消收藏内容。
     *
     * @param contentId 内容ID
     * @param type 操作类型
     * @return LiveData包裹的Resource，表示此次操作的结果。
     */
    fun collectOrNot(contentId: Long, type: Int): LiveData<Resource<Any>> {
        return service.collectContent(id = contentId, status = type)
            .mapResource()
    }


    /**
     * 获取指定ID的内容详情。
     *
     * @param id 内容ID（Long类型）
     * @return 返回一个LiveData对象，封装了Resource<Content>，表示内容的详细数据信息
     */
    fun getContentDetail(id: Long): LiveData<Resource<Content>> {
        // The single-result dataMap overload converts the ContentPO. No block filtering is applied
        // to a detail.
        return service.getContent(id)
            .dataMap()
            .mapResource()
    }

    // listId：-3 收藏的内容，-2 赞过的内容，其他为发布的内容
    fun getContentWithUser(
        listId: Long,
        userId: Long,
        type: String,
        pageIndex: Int,
        isServer: Int,
        currUserId: Int,
        currentTime: Int,
    ): Flow<PageResult<Content>> {
        // listId -3 selects collected content, -2 liked content and any other value published
        // content. Each kind has its own cache key, so listId -3 with user 42, type "video" and
        // page 1 caches under "ct_collect_42_video_1" and never collides with the like or publish
        // pages.
        if (listId == -3L) {
            return service.getCollectList(type = type, userId = userId, page = pageIndex)
                .pageCache(
                    "ct_collect_${userId}_${type}_${pageIndex}",
                    Both
                )
                .block()
                .dataMap()

        } else if (listId == -2L) {
            return service.getLikeList(type = type, userId = userId, page = pageIndex)
                .pageCache(
                    "ct_like_${userId}_${type}_${pageIndex}",
                    Both
                )
                .block()
                .dataMap()
        } else {
            // block() runs after pageCache, so both cached and freshly fetched pages are filtered
            // against the block list as stored at collection time.
            return service.getPublishList(type = type, userId = userId, page = pageIndex)
                .pageCache("ct_publish_${userId}_${type}_${pageIndex}", Both)
                .block()
                .dataMap()
        }
    }

    /**
     * Uses the same listId branching as getContentWithUser, but as a single suspend call with no
     * cache, no block filtering and no conversion; a null dataType is sent as an empty type.
     * Callers that need blocked users removed must pass the result through filterBlocked.
     */
    internal suspend fun fetchContentPage(
        listId: Long, userId: Long, dataType: String?, pageIndex: Int,
    ): PageResultImpl<ContentPO> {
        return if (listId == -3L) {
            //收藏列表
            service.getCollectListSync(dataType ?: "", userId, pageIndex)
        } else if (listId == -2L) {
            //点赞列表
            service.getLikeListSync(dataType ?: "", userId, pageIndex)
        } else {
            //发布列表
            service.getPublishListSync(dataType ?: "", userId, pageIndex)
        }
    }

    /**
     * 获取分类内容数据。
     *
     * @param code 内容代码
     * @param categoryId 分类ID
     * @return PageResult<Content> 流形式返回分类下的内容列表。
     */
    fun getContentsWithCode(
        code: String?,
        categoryId: String?,
        pageIndex: Int,
        isServer: Int,
        currUserId: Int,
        currentTime: Int,
    ) = service.getCategoryList(type = code ?: "", categoryCode = categoryId ?: "", page = pageIndex).
    pageCache(
        "content_list_with_category_${code}_${categoryId}_${pageIndex}",
        Both
    )
        .block()
        .dataMap()

    /**
     * 根据栏目ID获取相关内容列表的函数。
     *
     * @param columnId 栏目的ID，Long类型。
     * @param code 栏目对应的代码。
     * @param pageIndex 分页索引。
     * @param isServer 是否为服务调用
     * @param currUserId 当前用户的ID。
     * @param currentTime 当前时间。
     * @return PageResult<Content> 内容列表的分页数据，属于Flow类型。
     */
    fun getContentsWithColumn(
        columnId: Long,
        code: String?,
        pageIndex: Int,
        isServer: Int,
        currUserId: Int,
        currentTime: Int,
    ) =
        service.getColumnList(type = code ?: "", columnId = columnId, page = pageIndex)
            .pageCache(
                "content_list_with_column_${columnId}_${code}_${pageIndex}",
                Both
            )
            .block()
            .dataMap()

    /**
     * 获取关注或好友的内容列表。
     *
     * @param code 内容获取的分类，字符串类型。
     * @param pageIndex 分页索引，用于获取特定页的数据，整数类型。
     * @param isServer 是否服务端调用。
     * @param currUserId 当前用户ID。
     * @param currentTime 当前时间。
     * @return 返回内容页列表，Flow<PageResult<Content>>类型，表示一个内容页的数据流结果。
     */
    fun getFollowList(
        code: String?,
        pageIndex: Int,
        isServer: Int,
        currUserId: Int,
        currentTime: Int,
    ) =
        service.getFollowList(type = code ?: "", page = pageIndex)
            .pageCache(
                "follow_list_${code}_${pageIndex}",
                Both
            )
            .block()
            .dataMap()


    /**
     * 获取浏览内容列表的函数。
     *
     * @param uid 用户ID，用于标识特定用户的浏览内容。
     * @param pageIndex 分页索引，表示要获取第几页的数据。
     * @param isServer 是否服务端调用，整数类型。
     * @param currUserId 当前用户ID。
     * @param currentTime 当前时间。
     * @return 返回包含浏览内容的分页数据，PageResult类型。
     */
    fun getView(
        uid: String?,
        pageIndex: Int,
        isServer: Int,
        currUserId: Int,
        currentTime: Int,
    ) =
        service.getViewList(type = uid ?: "", page = pageIndex)
            .pageCache("view_list_${uid}_${pageIndex}", Both)
            .block()
            .dataMap()


    /**
     * A page of any list by its type ([code]: follow, view, category, topic, search, else the
     * column or, for a negative column, the user's list): the short-video stream's ids.
     */
    fun getList(
        location: String,
        keyword: String?,
        status: String?,
        startAt: Long,
        userId: Long,
        dataType: String?,
        listId: Long,
        topicType: String,
        code: String?,
        pageIndex: Int
    ): Flow<PageResult<Content>> =
        flow<PageResult<ContentPO>> {
            // The flow is cold: each collection builds a new ContentRepoGetList1 from the
            // arguments and this repository, and forwards its ContentPO pages into this flow's
            // collector before the page dataMap converts them.
            ContentRepoGetList1(dataType, code, this@ContentRepo, pageIndex, listId, topicType, keyword, status, startAt, userId)
                .collect(this)
        }.dataMap()

    /**
     * 根据专题类型获取相关内容列表。
     *
     * @param appId 应用ID的字符串表示。如果为null，则默认使用"all"作为应用ID。
     * @param id 用户ID
     * @param topicType 专题类型。
     * @param pageIndex 当前页码。
     * @param isServer 是否是服务端调用的标志。
     * @param currUserId 当前用户ID。
     * @param currentTime 当前时间。
     * @return 返回包含内容页的Flow对象，内容页类型为PageResult<Content>。
     */
    fun getContentsByTopic(
        appId: String?,
        id: Long,
        topicType: String,
        pageIndex: Int,
        isServer: Int,
        currUserId: Int,
        currentTime: Int,
    ) =
        service.getListWithTopic(type = appId ?: "all", topicId = id, page = pageIndex, sort = topicType).block().dataMap()

    /**
     * 搜索内容的方法，将搜索关键词和内容类型传递给后台服务进行内容搜索。
     *
     * @param value 搜索关键词
     * @param type 内容类型
     * @param pageIndex 分页索引
     * @param isServer 是否是服务端搜索
     * @param currUserId 当前用户ID
     * @param currentTime 当前时间
     * @return 返回包含搜索结果内容的PageResult类型。
     */
    fun searchContents(
        value: String?,
        type: String?,
        pageIndex: Int,
        isServer: Int,
        currUserId: Int,
        currentTime: Int,
    ) =
        searchService.getContent(keyword = value ?: "", types = type ?: "", page = pageIndex).block().dataMap()


    /**
     * 获取搜索用户列表。
     *
     * @param value 搜索关键词。
     * @param scene 用户列表场景。
     * @param pageIndex 分页页码。
     * @return 返回用户列表，分页结果包含用户数据。
     */
    fun getSearchUserList(value: String?, scene: UserListType, pageIndex: Int): Flow<PageResult<UserItemVO>> =
        searchService.getUser(value ?: "", pageIndex)
            .dataMap { it.applyUserListScene(scene) }
            .dataMap { it.toUserItemVo() }

    /**
     * The overload for single results maps only the data inside each Result and leaves the rest of
     * the Result to mapData.
     */
    private fun Flow<Result<ContentPO>>.dataMap(): Flow<Result<Content>> {
        return mapData {
            it.toContent()
        }
    }

    /**
     * Both dataMap extensions erase to the same JVM signature taking a Flow, so this one needs a
     * distinct JVM name to compile.
     */
    @JvmName("pageDataMap")
    private fun Flow<PageResult<ContentPO>>.dataMap(): Flow<PageResult<Content>> {
        // This resolves to the lambda-taking dataMap on page flows rather than recursing into this
        // no-argument overload, and converts each item on the page.
        return dataMap {
            it.toContent()
        }
    }


    /**
     * Deletion result is delivered as LiveData through mapResource, like the other action calls.
     */
    fun deleteContent(contentId: Long): LiveData<Resource<Any>> {
        return service.deleteContent(id = contentId)
            .mapResource()
    }

    fun getContentCategoryList(): LiveData<Resource<List<ContentCategory>>> {
        // Top-level categories are converted by toContentCategories and are not cached, unlike
        // getContentCategory.
        return categoryService.getTopCategories().mapData { list -> list.toContentCategories() }
            .mapResource()
    }

    fun getContentCategory(
        id: Long,
        pageIndex: Int = 0,
        pageSize: Int = 0,
        isServer: Int = 0,
    ): LiveData<List<ContentCategory>> {
        // pageIndex, pageSize and isServer are forwarded as hasFollowStatus, hasLike and
        // hasCollect, and all default to 0. The converted list is cached under "content_category_"
        // plus the column id with a ShelfLife policy, and mapResult then delivers the plain list
        // rather than a Resource.
        return categoryService.getColumnCategories(columnId = id, hasFollowStatus = pageIndex, hasLike = pageSize, hasCollect = isServer)
            .mapData {
                ContentCategoryListMapper(it)
            }
            .cache(
                "content_category_$id",
                ShelfLife(context)
            )
            .mapResult()
    }

}
