/*
 * Holds remark content for a target id, with optional session id and timestamps.
 */
package com.dorriza.im.model.chat.db

import java.util.Date

class RemarkEntity(
    val id: Long = 0,
    val targetId: String,
    val sessionId: String? = null,
    val content: String,
    val isDelete: Int = 0,
    val createTime: Date,
    val updateTime: Date,
)
