/*
 * Supplies paged user lists for search, @-mention search, follows and fans, and marks the rows
 * that are the logged-in user. applyArguments must run before getList: it fills keyword,
 * targetUserId, listType and selfUserId from the Bundle and the "user" preferences. getList reads
 * those fields on every call to choose a repository call and to annotate each page.
 */
package com.dorriza.content.ui.fragment.user

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import com.dorriza.base.di.dataRequest.RequestHandler
import com.dorriza.base.ktx.mapPageResult
import com.dorriza.base.model.api.page.PageResult
import com.dorriza.base.viewmodel.UIViewModel
import com.dorriza.content.api.repo.ContentRepo
import com.dorriza.content.api.repo.FollowRepo
import com.dorriza.content.model.UserItemVO
import com.dorriza.content.model.enumType.UserListType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@HiltViewModel
class CtUserListModel @Inject constructor(
    app: Application,
    val contentRepo: ContentRepo,
    val followRepo: FollowRepo,
    handler: RequestHandler
) : UIViewModel(app) {
    /** 列表类型 */
    var listType = UserListType.search

    /**
     * Opened lazily, so the file is first read when applyArguments looks up selfUserId.
     */
    private val prefs: SharedPreferences by lazy { app.getSharedPreferences("user", Context.MODE_PRIVATE) }
    /** 当前登录用户id */
    var selfUserId = 0L

    fun isSelf(id: Long): Boolean = selfUserId == id

    var keyword: String? = null
    /** 指定用户id */
    var targetUserId = 0L

    fun getList(page: Int): Flow<PageResult<UserItemVO>> {
        val data = when (listType) {
            UserListType.search, UserListType.atUser -> {
                contentRepo.getSearchUserList(keyword, listType, page)
            }
            UserListType.follow -> {
                followRepo.followPage(targetUserId, page)
            }
            else -> {
                // Every other type, message included, loads the fans page of targetUserId.
                followRepo.fansPage(targetUserId, page)
            }
        }.map {
            // Rewrites each item in the page and copies selfUserId into the row, so item views can
            // compare ids on their own.
            it.mapPageResult {
                // isSelf compares the row's own user id with the logged-in user.
                it.isSelf = isSelf(it.id)
                it.selfId = selfUserId
                it
            }
        }
        return data
    }


    fun applyArguments(extra: Bundle) {
        keyword = extra.getString("searchKeyword")

        val type = extra.getString("type")
        val location = extra.getString("location")

        targetUserId = extra.getLong("userId")

        // The type extra wins, then location; if neither names a known scene, the list falls back
        // to search.
        listType = UserListType.getScene(type ?: "")
            ?: UserListType.getScene(location ?: "") ?: UserListType.search

        // A search keyword forces search; otherwise an @-mention keyword, if present, becomes the
        // keyword and switches the list to atUser.
        if (!keyword.isNullOrEmpty()) {
            //说明是搜索页面
            listType = UserListType.search
        } else {
            keyword = extra.getString("atUserSearchKeyword")
            if (!keyword.isNullOrEmpty()) listType = UserListType.atUser
        }

        // Stays 0 when no id is stored.
        selfUserId = prefs.getLong("userId", 0)

        //私信详情点击头像，用来区别是不是自己
        if (listType == UserListType.message) {
            // Message lists always query the logged-in user's own fans page, whatever userId was
            // passed.
            targetUserId = selfUserId
        }
    }
}
