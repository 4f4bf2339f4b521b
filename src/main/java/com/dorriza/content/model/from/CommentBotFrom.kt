/*
 * Holds a target's comment count, optional comment, like and collect flags and owner id, and turns
 * its CommentLocation into show or hide decisions. Each helper switches on location alone, except
 * isShowCommentCount, which also needs a nonzero count.
 */
package com.dorriza.content.model.from

import android.content.Context
import android.util.Log
import com.dorriza.base.model.BaseModel
import com.dorriza.content.model.Comment
import com.dorriza.content.model.enumType.CommentLocation
import com.dorriza.content.utils.CountUtil

data class CommentBotFrom(
    val targetId: Long,
    val location: CommentLocation,
    val commentCount: Int = 0,//评论数目
    val comment: Comment? = null,
    val isCollect: Boolean = false,
    val isLike: Boolean = false,
    val contentUserId: Long = 0,
) : BaseModel() {


    /**
     * Collect shows only for article and image_text; each call also writes the location name to
     * the error log.
     */
    fun showCollect(): Boolean {
        Log.e("TAG", "showCollect: ${location.name}", )
        return when (location) {
            CommentLocation.article, CommentLocation.image_text -> true
            else -> false
        }
    }

    fun isComment(): Boolean = when (location) {
        CommentLocation.reply -> true
        CommentLocation.commentList -> true
        else -> false
    }

    /**
     * Like is hidden for both video locations and commentList; hideShare covers the same three.
     */
    fun hideLike(): Boolean = when (location) {
        CommentLocation.longVideo -> true
        CommentLocation.shortVideo -> true
        CommentLocation.commentList -> true
        else -> false
    }

    fun hideShare(): Boolean = when (location) {
        CommentLocation.longVideo -> true
        CommentLocation.shortVideo -> true
        CommentLocation.commentList -> true
        else -> false
    }

    fun isShortVideo(): Boolean {
        return location == CommentLocation.shortVideo
    }

    /**
     * Any location other than image_text and article falls back to "reply", not only the reply
     * location.
     */
    fun getMoreLocation(): String {
        return when (location) {
            CommentLocation.image_text -> "imageAndTextDetailBottom"
            CommentLocation.article -> "articleDetailBottom"
            else -> "reply"
        }
    }
    fun getUserId():Long{
        return contentUserId
    }

    /**
     * For example, a count of 5 at shortVideo gives false, because showCollect rejects that
     * location.
     */
    fun isShowCommentCount(): Boolean{
        return commentCount!=0&&showCollect()
    }

    fun getCommentCount( context: Context):String{
        return CountUtil.formatCount(context,commentCount)
    }
}
