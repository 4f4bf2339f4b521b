/*
 * Holds a topic's counts, category, cover, description and user list, and turns them into display
 * values. The count strings come from CountUtil.formatCount, which needs a Context. Each
 * show*Avatar check tests how many users userList holds, and the matching get*Avatar call reads
 * that user's avatar only when its check passes.
 */
package com.dorriza.content.model

import android.content.Context

import com.dorriza.base.model.BaseModel
import com.dorriza.base.model.BaseUser
import com.dorriza.content.model.modelPO.ContentTopicCategory
import com.dorriza.content.utils.CountUtil

data class Topic(
    var commentCount: Int = 0,

    var contentCount: Int = 0,

    var contentTopicCategory: ContentTopicCategory? = null,

    var cover: String? = null,

    var describe: String? = null,

    var name: String = "",

    var sort: Int = 0,

    var sysUserId: Long = 0L,

    var topicCategoryId: Long = 0L,

    var userCount: Int = 0,

    var userList: List<ContentUser>? = null,

    var viewCount: Int = 0
) : BaseModel() {

    fun getUserCountStr(context: Context): String {
        return CountUtil.formatCount(context, userCount)
    }

    fun getViewCountStr(context: Context): String {
        return CountUtil.formatCount(context, viewCount)
    }

    fun showFirstAvatar(): Boolean {
        if (userList.isNullOrEmpty()) {
            return false
        }
        return true
    }

    fun showSecondAvatar(): Boolean {
        // `?:` binds tighter than `>=`, so a null list counts as 0 users and the check is false.
        // For example, 2 users shows the second avatar but not the third.
        if (userList?.count() ?: 0 >= 2) {
            return true
        }
        return false
    }

    fun showThirdAvatar(): Boolean {
        if (userList?.count() ?: 0 >= 3) {
            return true
        }

        return false
    }

    /**
     * Returns null when the list is null or empty. If the first user has no avatar, it returns an
     * empty string instead, so the slot stays shown without an image.
     */
    fun getFirstAvatar():String? {
        return if (showFirstAvatar()) {
            userList?.get(0)?.avatar ?: ""
        } else {
            return null
        }
    }

    fun getSecondAvatar():String? {
        return if (showSecondAvatar()) {
            userList?.get(1)?.avatar ?: ""
        } else {
            null
        }
    }

    fun getThirdAvatar():String? {
        return if (showThirdAvatar()) {
            userList?.get(2)?.avatar ?: ""
        } else {
            null
        }
    }

    /**
     * 展示 topic 名字
     * "# " + name
     */
    fun getShowName(): String {
        return "# $name"
    }

}
