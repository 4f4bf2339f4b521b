/*
 * Converts each page of session rows into `Session` items with `SessionEntityMapper` and passes it
 * downstream.
 */
package com.dorriza.im.chat

import androidx.paging.PagingData
import androidx.paging.map
import com.dorriza.im.model.Session
import com.dorriza.im.model.chat.db.SessionEntity
import kotlinx.coroutines.flow.FlowCollector

class SessionListCollector(
    private val collector: FlowCollector<PagingData<Session>>,
    private val chatManager: ChatManager,
) : FlowCollector<PagingData<SessionEntity>> {
    override suspend fun emit(value: PagingData<SessionEntity>) {
        // Each row is converted only as paging reads it, and may suspend on the manager's lookups.
        collector.emit(value.map(transform = SessionEntityMapper(chatManager)))
    }
}
