package com.dorriza.content

import com.dorriza.base.di.dataRequest.RequestHandlerImpl
import com.dorriza.base.network.startBackend
import com.dorriza.content.api.repo.CommentRepo
import com.dorriza.content.api.repo.ContentRepo
import com.dorriza.content.api.repo.MessageRepo
import com.dorriza.content.model.ContentCategory
import com.dorriza.content.model.enumType.CommentLocation
import com.dorriza.content.model.from.EditCommentFrom
import com.dorriza.content.ui.dialog.editcomment.CtEditCommentModel
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.content.model.enumType.ContentType
import com.dorriza.content.ui.fragment.message.CtMessageListModel
import com.dorriza.content.ui.fragment.publish.CtPublishModel
import com.dorriza.content.ui.fragment.publish.picture.PublishPictureEvent
import com.dorriza.content.ui.fragment.publish.picture.PublishVideoEvent
import kotlinx.coroutines.runBlocking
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
class MessagesAndPublishTest {

    private val app = RuntimeEnvironment.getApplication() as ContentTestApp
    private val server: StubServer = startBackend(app)

    @After
    fun tearDown() = server.stop()

    private fun messages() = CtMessageListModel(app, MessageRepo(app), CommentRepo(app, RequestHandlerImpl(app)))

    private fun userPosts(userId: Long) = ContentRepo(app).getContentWithUser(-1, userId, "", 1, 1, 0, 1).lastPage().list!!

    @Test
    fun likeCommentAndMentionNotifications() {
        // Author 202 comments on the member's post.
        signIn(app, "13800000202")
        val edit = CtEditCommentModel(app, CommentRepo(app, RequestHandlerImpl(app)))
        edit.editFrom = EditCommentFrom(105, CommentLocation.image_text)
        edit.content.set("Nice one")
        edit.publishResult.next { edit.submitComment() }

        signIn(app)
        val likes = messages().loadMessages(1).lastPage().list!!
        assertEquals(listOf("like" to 105L), likes.map { it.descType to it.contentObj?.id })
        val mentions = messages().loadMentions(1).lastPage().list!!
        assertEquals(listOf("at" to 101L), mentions.map { it.descType to it.contentObj?.id })
        val comments = messages().loadReplies(1).lastPage().list!!
        assertEquals(listOf("Nice one"), comments.map { it.content })

        // Liking the comment from the notice list.
        val model = messages()
        assertEquals(SUCCESS, model.likeResult.next { model.toggleLike(0, comments[0]) }.status)
    }

    @Test
    fun publishAnImageTextPostAndAShortVideoAfterTheirUploads() {
        signIn(app)
        val model = CtPublishModel(app, ContentRepo(app))
        model.description.set("Lunch break")
        model.category.set(ContentCategory("c_life"))
        // The upload queue hands the event the form and the uploaded urls.
        runBlocking { PublishPictureEvent.onAfterUpload(app, arrayOf("https://example.invalid/u1.jpg"), model.toPictureJson()) }
        val post = userPosts(1).first()
        assertEquals(listOf("Lunch break", ContentType.image_text.name), listOf(post.title, post.type.name))
        assertEquals(listOf("https://example.invalid/u1.jpg"), post.imageList)

        model.cover.set("/sdcard/clip.jpg")
        model.videoPath = "/sdcard/clip.mp4"
        model.duration = 12
        runBlocking { PublishVideoEvent.onAfterUpload(app, arrayOf("https://example.invalid/v.mp4", "https://example.invalid/v.jpg"), model.toVideoJson()) }
        val video = userPosts(1).first()
        assertEquals(ContentType.short_video, video.type)
        assertEquals("https://example.invalid/v.mp4", video.videoUrl)
    }
}
