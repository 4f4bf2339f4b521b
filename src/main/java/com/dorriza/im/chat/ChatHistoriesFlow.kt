/*
 * Wraps a flow of chat-history pages so that collecting it yields pages of `Chat`. Each `collect`
 * call collects `source` anew through a fresh `ChatHistoriesCollector`.
 */
package com.dorriza.im.chat

import androidx.paging.PagingData
import com.dorriza.im.model.chat.db.ChatHistory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.dorriza.im.model.Chat

class ChatHistoriesFlow(
    private val source: Flow<PagingData<ChatHistory>>,
    private val chatManager: ChatManager,
) : Flow<PagingData<Chat>> {
    override suspend fun collect(collector: FlowCollector<PagingData<Chat>>) =
        source.collect(ChatHistoriesCollector(collector, chatManager))
}
