package com.dorriza.im.chat

import com.dorriza.base.ktx.formatGmt
import kotlinx.coroutines.CoroutineScope
import java.util.Date

class NewChatsUpdater(
    private val chatManager: ChatManager,
    private val chatId: Long,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Requests chats newer than the session's newest known chat time for the current user.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        chatManager.updateChats(
            chatId = chatId.toString(),
            date = formatGmt(
                chatManager.getNewChatTime(
                    sessionId = chatId.toString(),
                    currentUserId = chatManager.getCurrentUserId(),
                ) ?: Date(0),
            ),
        )
    }
}
