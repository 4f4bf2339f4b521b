/*
 * Runs like, collect and delete on a feed row through CtListModel against the stub backend. The
 * member is signed in first. The model loads the member's own posts, and each action's result is
 * read with next, so only the answer to that request counts. A reload afterwards checks that the
 * delete reached the server.
 */
package com.dorriza.content

import androidx.core.os.bundleOf
import com.dorriza.base.di.dataRequest.RequestHandlerImpl
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.network.startBackend
import com.dorriza.content.api.repo.ContentRepo
import com.dorriza.content.ui.fragment.content.list.CtListModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = ContentTestApp::class)
class DetailActionsTest {

    private val app = RuntimeEnvironment.getApplication() as ContentTestApp
    private val server: StubServer = startBackend(app)

    @After
    fun tearDown() = server.stop()

    @Test
    fun likeCollectAndDeleteFromAFeedItem() {
        signIn(app)
        // columnId -1 with userId 1 lists the posts of member 1, and single() requires that there
        // be exactly one.
        val feed = CtListModel(app, ContentRepo(app), RequestHandlerImpl(app)).apply { readArguments(bundleOf("columnId" to -1L, "userId" to 1L)) }
        val item = feed.loadPage(1).lastPage().list!!.single()
        val liked = feed.likeResult.next { feed.requestLike(0, item) }
        // The result carries SUCCESS and data 1 for the like.
        assertEquals(listOf(SUCCESS, 1), listOf(liked.status, liked.data))
        // The model keeps the adapter position that was passed to requestLike, 0 here.
        assertEquals(0, feed.likePosition)
        assertEquals(1, feed.collectResult.next { feed.requestCollect(0, item) }.data)
        // The delete hands back the row to remove.
        val deleted = feed.deleteResult.next { feed.requestDelete(item.id, 0) }
        // The data 0 is the row position passed to requestDelete.
        assertEquals(listOf(SUCCESS, 0), listOf(deleted.status, deleted.data))
        // A fresh load of page 1 returns no rows once the only post is deleted.
        assertEquals(emptyList<Long>(), feed.loadPage(1).ids { it.id })
    }
}
