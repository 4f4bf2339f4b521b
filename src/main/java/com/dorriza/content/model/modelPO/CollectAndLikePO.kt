/*
 * Holds a collect or like record as a BaseModel, with an optional comment and content, user,
 * status, target and type fields.
 */
package com.dorriza.content.model.modelPO

import com.dorriza.base.model.BaseModel
import com.dorriza.content.model.ContentUser
import com.dorriza.content.model.enumType.ContentType

/**
 * Only targetType lacks a default, so callers must supply it; contentId is the one var field and
 * can change after construction.
 */
data class CollectAndLikePO (
    val comment: CommentPO? = null,
    val content: ContentPO? = null,
    val user: ContentUser = ContentUser.noneUser,
    val contentType: ContentType? = null,
    val status : Int = 0,
    val targetId: Long = 0,
    val targetType: String,
    val targetUserId : Long = 0,
    var contentId : Long = 0,
    val userId : Long = 0,
    val type : String = "",
): BaseModel()
