package com.dorriza.content.model.modelPO

import com.dorriza.base.model.BaseModel
import com.dorriza.content.model.ContentUser
import com.dorriza.content.model.enumType.ContentType

/**
 * 评论
 **/
data class CommentPO(
        val content : String = "",
        val contentId : Long = 0,
        val contentObj : ContentPO? = null,
        val isEnable : Int = 0,
        val isLike : Int = 0,
        val isStep : Int = 0,
        val isTop : Int = 0,
        val likeCount : Int = 0,
        val replyComment : CommentPO? = null,
        val replyCount : Int = 0,
        val replyId : Long = 0,
        val replyList : List<Any>? = null,
        val reviewStatus : ReviewStatus = ReviewStatus.none,
        val rootComment : CommentPO? = null,
        val rootId : Long = 0,
        val targetUser : ContentUser? = null,
        val targetUserId : Long = 0,
        val user : ContentUser = ContentUser.noneUser,
        val userId : Long = 0,
        var contentType : ContentType = ContentType.all
) : BaseModel()
