/*
 * Suspending transform that builds a `Chat` from a stored history through the manager's
 * conversion.
 */
package com.dorriza.im.chat

import com.dorriza.im.model.Chat
import com.dorriza.im.model.chat.db.ChatHistory

class ChatHistoryMapper(
    private val chatManager: ChatManager,
) : suspend (ChatHistory) -> Chat {
    override suspend fun invoke(history: ChatHistory) =
        with(chatManager) { history.toChatFromHistory() }.also {
            // Whatever the conversion set, both timestamps end up equal to the stored chat's.
            it.createTime = history.chat.createTime
            it.updateTime = history.chat.updateTime
        }
}
