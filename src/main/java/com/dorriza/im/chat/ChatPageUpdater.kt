/*
 * Suspending task that passes the chat id to the manager's update callback.
 */
package com.dorriza.im.chat

import kotlinx.coroutines.CoroutineScope

class ChatPageUpdater(
    private val chatManager: ChatManager,
    private val chatId: Long?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Does nothing when the id or the callback is null.
        chatId?.let { chatManager.updateCallback?.invoke(it) }
    }
}
