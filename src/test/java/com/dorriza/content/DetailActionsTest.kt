package com.dorriza.content

import androidx.core.os.bundleOf
import com.dorriza.base.di.dataRequest.RequestHandlerImpl
import com.dorriza.base.network.repo.ERROR
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.network.startBackend
import com.dorriza.content.api.repo.CommentRepo
import com.dorriza.content.api.repo.ContentRepo
import com.dorriza.content.model.enumType.ContentType
import com.dorriza.content.ui.fragment.content.CtDetailModel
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

    private fun detailModel() = CtDetailModel(app, ContentRepo(app), CommentRepo(app, RequestHandlerImpl(app)))

    private fun CtDetailModel.open(id: Long) = contentResult.next { readArguments(bundleOf("id" to id)) }.data!!

    @Test
    fun articleImageTextAndVideoDetails() {
        val model = detailModel()
        val article = model.open(101)
        assertEquals(ContentType.article, article.type)
        assertEquals("Lin", article.user.nickname)
        assertEquals(2, article.commentCount)
        assertEquals(listOf("https://example.invalid/b.jpg", "https://example.invalid/c.jpg"), detailModel().open(102).imageList)
        val longVideo = detailModel().open(103)
        assertEquals("https://example.invalid/d.mp4", longVideo.videoUrl)
        assertEquals(1200, longVideo.duration)
        assertEquals(ContentType.short_video, detailModel().open(104).type)
    }

    @Test
    fun likeCollectAndDeleteFromADetail() {
        signIn(app)
        val model = detailModel()
        val post = model.open(105)
        assertEquals(0, post.isLike)

        // The toggles send the flipped state and hand it back.
        assertEquals(1, model.likeResult.next { model.toggleLike(post.isLike) }.data)
        assertEquals(1, model.collectResult.next { model.toggleCollect(post.isCollect) }.data)
        val reloaded = model.contentResult.next { model.reloadContent() }.data!!
        assertEquals(listOf(1, 1, 1, 1), listOf(reloaded.isLike, reloaded.likeCount, reloaded.isCollect, reloaded.collectCount))
        assertEquals(0, model.likeResult.next { model.toggleLike(reloaded.isLike) }.data)

        // Only the author may delete; the post is then gone.
        val other = detailModel().apply { open(101) }
        assertEquals(ERROR, other.deleteResult.next { other.deleteContent() }.status)
        assertEquals(SUCCESS, model.deleteResult.next { model.deleteContent() }.status)
        assertEquals(ERROR, model.contentResult.next { model.reloadContent() }.status)
    }

    @Test
    fun likeCollectAndDeleteFromAFeedItem() {
        signIn(app)
        val feed = CtListModel(app, ContentRepo(app), RequestHandlerImpl(app)).apply { readArguments(bundleOf("columnId" to -1L, "userId" to 1L)) }
        val item = feed.loadPage(1).lastPage().list!!.single()
        val liked = feed.likeResult.next { feed.requestLike(0, item) }
        assertEquals(listOf(SUCCESS, 1), listOf(liked.status, liked.data))
        assertEquals(0, feed.likePosition)
        assertEquals(1, feed.collectResult.next { feed.requestCollect(0, item) }.data)
        // The delete hands back the row to remove.
        val deleted = feed.deleteResult.next { feed.requestDelete(item.id, 0) }
        assertEquals(listOf(SUCCESS, 0), listOf(deleted.status, deleted.data))
        assertEquals(emptyList<Long>(), feed.loadPage(1).ids { it.id })
    }
}
