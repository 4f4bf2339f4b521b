package com.dorriza.im.chat

import kotlinx.coroutines.CoroutineScope

class NewChatsUpdater(
    private val chatManager: ChatManager,
    private val chatId: Long,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Requests chats newer than the session's newest known chat time for the current user.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // updateAllNewChats asks for the chats after the newest one kept for the current user
        chatManager.updateAllNewChats(
            userId = chatManager.currentUserId.toString(),
            sessionId = chatId.toString(),
        )
    }
}
