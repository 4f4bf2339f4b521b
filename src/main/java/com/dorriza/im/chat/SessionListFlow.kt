/*
 * Wraps a flow of session-row pages so that collecting it yields pages of `Session`. Each
 * `collect` call collects `source` anew through a fresh `SessionListCollector`.
 */
package com.dorriza.im.chat

import androidx.paging.PagingData
import com.dorriza.im.model.Session
import com.dorriza.im.model.chat.db.SessionEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SessionListFlow(
    private val source: Flow<PagingData<SessionEntity>>,
    private val chatManager: ChatManager,
) : Flow<PagingData<Session>> {
    override suspend fun collect(collector: FlowCollector<PagingData<Session>>) =
        source.collect(SessionListCollector(collector, chatManager))
}
