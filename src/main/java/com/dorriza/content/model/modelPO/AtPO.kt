/*
 * Holds an At record as a BaseModel, with an optional comment and content plus target, content and
 * user fields.
 */
package com.dorriza.content.model.modelPO

import com.dorriza.base.model.BaseModel
import com.dorriza.content.model.ContentUser
import com.dorriza.content.model.enumType.ContentType

/**
 * Every field has a default, so a bare instance gets zero IDs, an empty targetType,
 * ContentType.all and ContentUser.noneUser.
 */
data class AtPO (
    val comment: CommentPO? = null,
    val content: ContentPO? = null,
    val targetId: Long = 0,
    val targetType: String = "",
    val targetUserId: Long = 0,
    val contentId: Long = 0,
    val contentType: ContentType = ContentType.all,
    val user: ContentUser = ContentUser.noneUser
): BaseModel()
