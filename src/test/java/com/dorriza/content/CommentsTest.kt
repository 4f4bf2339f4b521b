package com.dorriza.content

import com.dorriza.base.di.dataRequest.RequestHandlerImpl
import com.dorriza.base.network.repo.ERROR
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.network.startBackend
import com.dorriza.content.api.repo.CommentRepo
import com.dorriza.content.model.enumType.CommentLocation
import com.dorriza.content.model.from.EditCommentFrom
import com.dorriza.content.ui.dialog.editcomment.CtEditCommentModel
import com.dorriza.content.ui.dialog.reply.CtReplyModel
import com.dorriza.content.ui.fragment.comment.CtCommentModel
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
class CommentsTest {

    private val app = RuntimeEnvironment.getApplication() as ContentTestApp
    private val server: StubServer = startBackend(app)

    @After
    fun tearDown() = server.stop()

    private fun repo() = CommentRepo(app, RequestHandlerImpl(app))

    /** The comment list of a post (location commentList) or the replies of a comment. */
    private fun list(id: Long, location: String) =
        CtCommentModel(app, repo()).apply { commentId = id; commentLocation = location }.loadPageByLocation(1)

    @Test
    fun commentsRepliesAndACommentLike() {
        val comments = list(101, CommentLocation.commentList.name).lastPage().list!!
        assertEquals(listOf(301L), comments.map { it.id })
        assertEquals(1, comments[0].replyCount)
        assertEquals(listOf("The one by the bridge."), list(301, "reply").lastPage().list!!.map { it.content })

        val model = CtCommentModel(app, repo()).apply { commentId = 301 }
        assertEquals("Which stall?", model.commentResult.next { model.loadCommentDetail() }.data?.content)
        signIn(app)
        assertEquals(SUCCESS, model.getLikeResult().next { model.postLike(0) }.status)
        val liked = model.commentResult.next { model.loadCommentDetail() }.data!!
        assertEquals(listOf(1, 1), listOf(liked.isLike, liked.likeCount))
    }

    @Test
    fun writeACommentAndAReplyThenDeleteOwnComment() {
        signIn(app)
        val edit = CtEditCommentModel(app, repo())
        edit.editFrom = EditCommentFrom(102, CommentLocation.image_text)
        edit.content.set("Looks busy")
        val published = edit.publishResult.next { edit.submitComment() }
        assertEquals(SUCCESS, published.status)
        val mine = published.data.id

        val reply = CtEditCommentModel(app, repo())
        reply.editFrom = EditCommentFrom(301, CommentLocation.reply)
        reply.content.set("Thanks!")
        assertEquals("Thanks!", reply.replyResult.next { reply.submitComment() }.data.content)
        assertEquals(2, list(301, "reply").lastPage().list!!.size)

        // Only one's own comment can be deleted.
        val delete = CtReplyModel(app, repo())
        assertEquals(ERROR, delete.deleteResult.next { delete.deleteComment(301) }.status)
        assertEquals(SUCCESS, delete.deleteResult.next { delete.deleteComment(mine) }.status)
        assertEquals(emptyList<Long>(), list(102, CommentLocation.commentList.name).lastPage().list!!.map { it.id })
    }
}
