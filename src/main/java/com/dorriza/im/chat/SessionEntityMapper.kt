/*
 * Suspending transform that turns a stored session row into a `Session`, resolving the target user
 * and choosing which latest message to show.
 */
package com.dorriza.im.chat

import com.dorriza.im.model.ImUser
import com.dorriza.im.model.Session
import com.dorriza.im.model.chat.db.SessionEntity
import com.dorriza.im.model.type.SessionType

class SessionEntityMapper(
    private val chatManager: ChatManager,
) : suspend (SessionEntity) -> Session {
    override suspend fun invoke(entity: SessionEntity): Session {
        val user =
            entity.targetId?.let {
                // The user stays null when there is no target id or no stored user for it.
                chatManager.chatDao.findUser(it)?.let { with(chatManager) { it.toImUser() } }
            }
        // User sessions prefer the last stored message over the session's own copy
        if (entity.targetType == SessionType.user || entity.targetType == SessionType.sys_user) {
            val baseMessage =
                chatManager.getLastMsg(entity.sessionId) ?: entity.latestMessage
            return with(chatManager) { entity.toSession(user, baseMessage) }
        }
        // Every other session type always uses the row's `latestMessage`.
        return with(chatManager) { entity.toSession(user, entity.latestMessage) }
    }
}
