/*
 * A user model on top of BaseUser that adds social counters, follow and block state, and invite
 * ids. It also gives formatted count text and a follow check. Count formatting is handed to
 * CountUtil. noneUser supplies a placeholder user with id 0.
 */
package com.dorriza.content.model

import android.content.Context
import android.util.Log
import com.dorriza.base.ktx.getString2
import com.dorriza.base.model.BaseUser
import com.dorriza.content.R
import com.dorriza.content.model.enumType.FollowStatus
import com.dorriza.content.model.enumType.UserListType
import com.dorriza.content.utils.CountUtil

/**
 * Description UserInfo
 */
open class ContentUser : BaseUser() {

    var followCount: Int = 0
    var fansCount: Int = 0
    var likeCount: Int = 0
    var isBlock: Int = 0

    var blockStatus: Int = 0
    var userFans: UserFans? = null
    var visitorCount: Int = 0
    var inviteUserId: Long = 0
    var inviteSysUserId: Long = 0
    var inviteRoleId: Long = 0
    var followStatus: FollowStatus = FollowStatus.none

    var contentCount: Int = 0

    var atType: String = "everyone"

    var isAudit:Int=0

    var identity:String?="normal"

    //用户列表点击后判断是什么场景下点击的用户
    var userListScene:UserListType=UserListType.none




    /**
     * Logs the nickname on every read and returns it unchanged, so it can be null.
     */
    val name: String? get() {
        Log.d("TAG", "getName: ${this.nickname}")
        return this.nickname
    }

    fun getCountStr(context: Context, count: Int): String {
        return CountUtil.formatCount(context, count)
    }


    fun getFansCountStr(context: Context): String {
        val countText = getString2(context, R.string.content_fans_count)
        // The formatted count, not the raw number, goes into the resource's format placeholder.
        return String.format(countText, getCountStr(context, this.fansCount))
    }



    /**
     * True only when this side follows the other user, one-way or mutual; follow_me alone is
     * false.
     */
    fun isFollow() = (followStatus == FollowStatus.follow_other || followStatus == FollowStatus.both)

    companion object {
        // This is a getter, so each access builds a new instance and changes to one are not seen
        // by the next.
        val noneUser: ContentUser get() {
            val user = ContentUser()
            user.id = 0
            return user
        }
    }
}
