/*
 * Lists seeded content through CtListModel with the same arguments the list widget passes, against
 * the stub backend. feed() builds a model and reads the arguments from a bundle, and ids() loads a
 * page and returns its row ids. One test covers a user's own, liked and collected posts. The other
 * opens a detail as a signed-in member and then checks that it appears in the browsing history
 * under its content type.
 */
package com.dorriza.content

import androidx.core.os.bundleOf
import com.dorriza.base.di.dataRequest.RequestHandlerImpl
import com.dorriza.base.network.startBackend
import com.dorriza.content.api.repo.ContentRepo
import com.dorriza.content.ui.fragment.content.CtDetailModel
import com.dorriza.content.ui.fragment.content.list.CtListModel
import com.dorriza.content.api.repo.CommentRepo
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
class FeedTest {

    private val app = RuntimeEnvironment.getApplication() as ContentTestApp
    private val server: StubServer = startBackend(app)

    @After
    fun tearDown() = server.stop()

    /** The list widget's model, as the Dagger component builds it, with the widget's arguments. */
    private fun feed(vararg args: Pair<String, Any?>) =
        CtListModel(app, ContentRepo(app), RequestHandlerImpl(app)).apply { readArguments(bundleOf(*args)) }

    /**
     * The ids come from the last page the flow emits, so a cached page emitted first does not
     * count.
     */
    private fun CtListModel.ids(page: Int = 1) = loadPage(page).ids { it.id }

    @Test
    fun aUsersPostsLikesAndCollects() {
        // columnId -1 lists the user's posts, -2 the posts they liked, -3 those they collected.
        assertEquals(listOf(103L, 101L), feed("columnId" to -1L, "userId" to 201L).ids())
        assertEquals(listOf(101L), feed("columnId" to -2L, "userId" to 202L).ids())
        assertEquals(emptyList<Long>(), feed("columnId" to -3L, "userId" to 202L).ids())
    }

    @Test
    fun browsingHistory() {
        signIn(app)
        // Opening a detail puts it in the history, under its type's tab.
        val detail = CtDetailModel(app, ContentRepo(app), CommentRepo(app, RequestHandlerImpl(app)))
        // readArguments with id 101 starts the detail load, and next captures the content it
        // delivers.
        assertEquals("Morning market", detail.contentResult.next { detail.readArguments(bundleOf("id" to 101L)) }.data?.title)
        assertEquals(listOf(101L), feed("location" to "view", "contentType" to "article").ids())
        // The history is split by type, so the article read above does not appear under
        // short_video.
        assertEquals(emptyList<Long>(), feed("location" to "view", "contentType" to "short_video").ids())
    }
}
