/*
 * Holds one session record as a data class, so equality, hashing and copy come from its fields.
 * Only latestType is a var and can change after construction.
 */
package com.dorriza.im.model.chat.db

import com.dorriza.im.model.type.SessionType
import java.util.Date

/**
 * Only sessionId, userId, createTime and updateTime must be given; other fields default to null,
 * or to 0 for the Int fields.
 */
data class SessionEntity(
        val sessionId: String,
        val sessionKey: String? = null,
        val targetId: String? = null,
        val targetType: SessionType? = null,
        val targetPath: String? = null,
        val state: String? = null,
        val unreadCount: Int = 0,
        val isMention: Int = 0,
        val latestChatId: String? = null,
        val latestMessage: String? = null,
        var latestType: String? = null,
        val latestTime: Date? = null,
        val userId: String,
        val background: String? = null,
        val isSaveMailList: Int = 0,
        val isDelete: Int = 0,
        val createTime: Date,
        val updateTime: Date
)
