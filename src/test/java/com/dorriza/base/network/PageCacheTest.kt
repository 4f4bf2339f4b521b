/*
 * Shows that a page stored by pageCache is served after the server is gone. NoteRepo asks for two
 * notes per page and caches each page under its own key. pageOnError turns a failed request with
 * no stored page into an error page. The server is started and stopped inside the test, because
 * stopping it midway is the point of the test.
 */
package com.dorriza.base.network

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.dorriza.base.model.api.page.PageResult
import com.dorriza.base.model.api.page.PageResultImpl
import com.dorriza.base.network.repo.BaseRepo
import com.dorriza.base.network.repo.ServicePath
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.http.GET
import retrofit2.http.Query
import stubserver.StubServer

class Note(val id: Long, val title: String)

@ServicePath("note/v1")
interface NoteService {
    @GET("list")
    fun list(@Query("page") page: Int, @Query("pageSize") pageSize: Int): Flow<PageResultImpl<Note>>
}

/**
 * A page flow requests two items and caches them under "note_list_" plus the page number, so pages
 * 1 and 2 have separate entries.
 */
class NoteRepo(context: Context) : BaseRepo(context) {
    val service: NoteService by findService()

    fun notes(page: Int): Flow<PageResult<Note>> =
        service.list(page, 2).pageCache("note_list_$page").pageOnError()
}

@RunWith(RobolectricTestRunner::class)
@Config(application = NetTestApp::class)
class PageCacheTest {

    private val app: NetTestApp = RuntimeEnvironment.getApplication() as NetTestApp

    @Test
    fun cachedPageIsServedWhileOffline() {
        // The server is a local variable here, not a field, so the test itself decides when it
        // stops.
        val server = startBackend(app)
        val notes = (1L..3L).map { Note(it, "note $it") }
        // pageOf slices the three notes by page and size, so page 1 with size 2 gives note 1 and
        // note 2, with a total of 3.
        server.get("note/v1/list") { call ->
            StubServer.pageOf(notes, call.param("page")!!.toInt(), call.param("pageSize")!!.toInt())
        }
        val repo = NoteRepo(app)

        // The first load is expected to emit exactly one page, which single() checks.
        val online = runBlocking { repo.notes(1).toList() }.single()
        assertEquals(listOf("note 1", "note 2"), online.list!!.map { it.title })

        server.stop()
        // Within its shelf life the stored page is used without asking the (now gone) server.
        val offline = runBlocking { repo.notes(1).toList() }.single()
        assertEquals(0, offline.code)
        assertEquals(listOf("note 1", "note 2"), offline.list!!.map { it.title })
        // The total of 3 comes from the stored pagination, not from the two rows on the page.
        assertEquals(3, offline.total)

        // A page never stored has nothing to fall back on: the error page.
        val missing = runBlocking { repo.notes(2).toList() }.single()
        assertEquals(true, missing.code != 0)
    }
}
