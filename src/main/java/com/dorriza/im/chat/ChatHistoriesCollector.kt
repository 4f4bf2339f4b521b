/*
 * Converts each page of stored chat histories into `Chat` items with `ChatHistoryMapper` and hands
 * the result to the wrapped downstream collector.
 */
package com.dorriza.im.chat

import androidx.paging.PagingData
import androidx.paging.map
import com.dorriza.im.model.Chat
import com.dorriza.im.model.chat.db.ChatHistory
import kotlinx.coroutines.flow.FlowCollector

class ChatHistoriesCollector(
    private val collector: FlowCollector<PagingData<Chat>>,
    private val chatManager: ChatManager,
) : FlowCollector<PagingData<ChatHistory>> {
    override suspend fun emit(value: PagingData<ChatHistory>) {
        // `map` only attaches the transform; each history is converted when paging reads it.
        collector.emit(value.map(transform = ChatHistoryMapper(chatManager)))
    }
}
