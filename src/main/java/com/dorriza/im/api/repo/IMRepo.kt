/*
 * Wraps the server, session and message services in repository calls and converts their persisted
 * objects into domain models with dataCopy. The three services are resolved through BaseRepo's
 * findService delegate. Each method hands its result back in a different form: a suspended
 * Resource, LiveData, a Flow of pages or a PageResult. Conversions chain, so notices convert
 * nested servers and servers convert nested sessions.
 */
package com.dorriza.im.api.repo

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dorriza.base.ktx.mapData
import com.dorriza.base.ktx.mapResult as mapData
import com.dorriza.base.ktx.mapPageResult
import com.dorriza.base.ktx.withApiContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.page.PageResult
import com.dorriza.base.network.data.cache.Both
import com.dorriza.base.network.data.copy.dataCopy
import com.dorriza.base.network.repo.BaseRepo
import com.dorriza.im.api.service.MessageService
import com.dorriza.im.api.service.ServerService
import com.dorriza.im.api.service.SessionService
import com.dorriza.im.model.Server
import com.dorriza.im.model.ServerNotice
import com.dorriza.im.model.Session
import com.dorriza.im.model.po.ServerNoticePO
import com.dorriza.im.model.po.ServerPO
import com.dorriza.im.model.po.SessionPO
import kotlinx.coroutines.flow.Flow

class IMRepo(context: Context) : BaseRepo(context) {

    val service by findService<ServerService>()

    val sessionService by findService<SessionService>()

    val messageService by findService<MessageService>()


    suspend fun createSession(projectId: Long, contractKey: String): Resource<Session> {

        return withApiContext {
            // The first argument is always the fixed value 1; only the project id and contract key
            // vary per call.
            val sessionPO = sessionService.createSession(1, projectId, contractKey)
            sessionPO.mapData {
                it.copyToSession()
            }
        }
    }

    fun deleteSession(id: Long): LiveData<Resource<Any?>> {
        return sessionService.deleteSession(id).mapResource()

    }

    fun getServerNotices(projectId: Int, session: Long, id: Int): Flow<PageResult<ServerNotice>> {
        // Page size is fixed at 10, and the service takes the session first, then id, then
        // projectId, unlike this method's parameter order.
        return messageService.getServicePage(session, id, projectId, 10).dataMap {
            it.copyToServerNoticeSafe()
        }
    }


    fun getSessionPair(): LiveData<Pair<List<Server>?, List<Server>?>> {
        return service.getServiceNotice()
            .cache("notice_session_service", Both)
            .mapData {
                val column = it.column?.map { po -> po.copyToServer() }
                val rows = it.row?.map { po -> po.copyToServer() }
                // The first element comes from row and the second from column; either stays null
                // when its source list is null.
                Pair(rows, column)
            }
            .mapResult()
    }

    suspend fun getSessionPageSync(page: Int): PageResult<Session> {
        // Runs the blocking page fetch on the IO dispatcher with a fixed page size of 50.
        return withContext(Dispatchers.IO) {
            sessionService.getSessionPage(page, 50).mapPageResult {
                it.copyToSession()
            }
        }
    }

    // Nested sessions are converted as well.
    fun ServerPO.copyToServer(): Server = dataCopy {
        if (it is SessionPO) it.copyToSession() else it
    }

    // Nested servers are converted as well.
    fun ServerNoticePO.copyToServerNoticeSafe(): ServerNotice = dataCopy {
        // A nested ServerPO goes through copyToServer, so sessions nested inside it are converted
        // too.
        if (it is ServerPO) it.copyToServer() else it
    }

    fun SessionPO.copyToSession(): Session = dataCopy()

}
