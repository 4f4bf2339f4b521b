/*
 * Suspending task that asks the manager to update the chat's page, passing its id as a string and
 * the given date.
 */
package com.dorriza.im.chat

import kotlinx.coroutines.CoroutineScope
import java.util.Date

class ChatNotifier(
    private val chatManager: ChatManager,
    private val chatId: Long,
    private val date: Date,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        chatManager.updateChatsWithPage(chatId.toString(), date)
    }
}
