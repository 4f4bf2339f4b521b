package com.talberia.user

import android.app.Activity
import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.dorriza.base.buildPagePath
import com.dorriza.base.ktx.openRoute
import com.luck.picture.lib.entity.LocalMedia
import com.talberia.user.ui.activity.ContentActivity
import com.talberia.user.ui.activity.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.routes.ContentRoutes
import java.io.File

/** The content jobs after a password login: feeds, details, comments, topics, users, publishing, notices. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class ContentJobsTest {
    private val host = AppHost()

    @Before
    fun signIn() {
        assertTrue(host.signInToMain() is MainActivity)
    }

    @After
    fun stop() = host.stop()

    /** Opens a content page as the app's data does (a path under /pages), skipping the upgrade offer. */
    private fun open(path: String, shows: String) {
        host.current.openRoute(path.substringBefore('?').buildPagePath() + path.substring(path.indexOf('?').let { if (it < 0) path.length else it }))
        var page = host.follow()
        while (page != null && page !is ContentActivity) page = host.follow()
        await(shows)
    }

    /** Waits for [done] (the server's state), failing with what the screen shows. */
    private fun until(what: String, done: () -> Boolean) {
        host.idle(done)
        if (!done()) shot("failed-" + what.filter { it.isLetterOrDigit() })
        assertTrue("$what: ${host.texts()}", done())
    }

    private fun await(text: String) {
        host.idle { text in host.texts() }
        if (text !in host.texts()) shot("missing-" + text.filter { it.isLetterOrDigit() })
        assertTrue("no \"$text\": ${host.texts()}", text in host.texts())
    }

    /** Taps the view with [id] in the list row that shows [text]. */
    private fun tapIn(text: String, id: Int) {
        var row = host.roots().flatMap { it.allTexts() }.last { it.text.toString() == text } as android.view.View
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as android.view.View
        host.tap(row.findViewById<android.view.View>(id))
    }

    private fun android.view.View.allTexts(): List<android.widget.TextView> = when (this) {
        is android.widget.TextView -> listOf(this)
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).allTexts() }
        else -> emptyList()
    }

    private fun shot(name: String) = host.screenshot(File("target/content/$name.png"))

    private fun post(id: Long) = ContentRoutes.posts.firstOrNull { it.id == id }

    @Test
    fun articleDetailFollowLikeCollectAndShare() {
        open("/content/article-page?id=101", "Morning market")
        host.tap("Follow back")
        await("Mutual")
        until("followed") { 201L in ContentRoutes.follows[1L].orEmpty() }
        host.tapId(R.id.content_like)
        until("liked") { 1L in post(101)!!.likes }
        host.tapId(R.id.content_collect)
        until("collected") { 1L in post(101)!!.collects }
        // another's post: the share sheet offers the platforms, no delete
        host.tapId(R.id.content_share)
        await("微信")
        assertFalse("Delete" in host.texts())
    }

    @Test
    fun ownImageTextPostIsLikedAndDeleted() {
        open("/content/image-text-page?id=105", "My first post")
        host.tapId(R.id.content_like)
        until("liked") { 1L in post(105)!!.likes }
        host.tapId(R.id.content_share)
        await("Delete")
        host.tap("Delete")
        host.tapId(R.id.tvSubmit)
        until("deleted") { post(105) == null }
    }

    @Test
    fun longAndShortVideoDetails() {
        open("/content/long-video-page?id=103", "River walk")
        host.tapId(R.id.content_like)
        until("liked") { 1L in post(103)!!.likes }
        host.tapId(R.id.content_collect)
        until("collected") { 1L in post(103)!!.collects }

        open("/content/short-video-page?columnId=2&type=column&contentType=short_video", "Fold, roll, tape.")
        host.tapId(R.id.content_follow)
        until("followed") { 202L in ContentRoutes.follows[1L].orEmpty() }
        host.tapId(R.id.content_like)
        until("liked") { 1L in post(104)!!.likes }
    }

    @Test
    fun commentsAreReadWrittenLikedRepliedReportedAndDeleted() {
        open("/content/article-page?id=101", "Which stall?")
        val write = host.app.getString(R.string.content_hilt_edit_comment)
        host.tap(write)
        host.type("Open on Sundays?")
        host.tap(host.app.getString(R.string.content_send))
        await("Open on Sundays?")
        val mine = ContentRoutes.comments.first { it.content == "Open on Sundays?" }
        // like the seeded comment, report it with a reason of its kind
        tapIn("Which stall?", R.id.content_like)
        until("comment liked") { 1L in ContentRoutes.comments.first { it.id == 301L }.likes }
        tapIn("Which stall?", R.id.content_report)
        host.tap("Abuse")
        until("reported") { ContentRoutes.reports.isNotEmpty() && "Abuse" !in host.texts() }
        assertEquals(listOf(301L, "comment", 2L), ContentRoutes.reports.map { listOf((it["targetId"] as Number).toLong(), it["targetType"], (it["reportTypeId"] as Number).toLong()) }.single())
        // its replies are read and answered
        host.tap("1 replies")
        await("回复@Zhou:The one by the bridge.")
        host.tap(write)
        host.type("Thanks!")
        host.tap(host.app.getString(R.string.content_send))
        until("replied") { ContentRoutes.comments.any { it.content == "Thanks!" } }
        assertEquals(301L, ContentRoutes.comments.first { it.content == "Thanks!" }.rootId)
        host.tapId(R.id.content_close)
        // one's own comment is deleted from its replies sheet
        tapIn("Open on Sundays?", R.id.content_comment)
        host.tapId(R.id.content_share)
        host.tap("Delete")
        host.tapId(R.id.tvSubmit)
        until("comment deleted") { ContentRoutes.comments.none { it.id == mine.id } }
    }

    @Test
    fun aTopicIsOpenedBrowsedSearchedAndPicked() {
        open("/content/topic-page?id=12", "Side jobs")
        await("Packing tips")
        host.tap("New")
        await("Shift done")

        open("/content/publish-picture-page", host.app.getString(R.string.content_at_topic_text))
        val publish = host.current
        host.tap(host.app.getString(R.string.content_at_topic_text))
        host.follow()
        await("# Side jobs")
        val search = host.current.findViewById<EditText>(R.id.content_search_edit)
        search.setText("walk")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        until("searched") { "# Side jobs" !in host.texts() }
        host.tap("# City walks")
        host.resultTo(publish)
        assertTrue(publish.findViewById<EditText>(R.id.content_edit_content).text.contains("City walks"))
    }

    @Test
    fun anotherUsersProfileFansAndFollowing() {
        // Lin follows the member: her following list shows the member
        open("/content/user-page?id=201", "Lin")
        host.tapId(R.id.content_follow_count)
        assertTrue(host.follow() is ContentActivity)
        await("Demo")
        open("/content/user-page?id=202", "Zhou")
        val profile = host.current
        val follow = profile.findViewById<android.widget.TextView>(R.id.content_follow)
        host.tap("Follow")
        until("followed") { 202L in ContentRoutes.follows[1L].orEmpty() && follow.text.toString() == "Following" }
        // the member is now among Zhou's fans
        host.tapId(R.id.content_fans)
        assertTrue(host.follow() is ContentActivity)
        await("Demo")
        // unfollowing asks first
        host.backTo(profile)
        host.tapId(R.id.content_follow)
        host.tapId(R.id.tvSubmit)
        until("unfollowed") { 202L !in ContentRoutes.follows[1L].orEmpty() }
    }

    /** A picture file on the device, as the picture selector hands it back. */
    private fun picture(name: String) = File(host.app.cacheDir, name).apply {
        outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Picks the category [name] on the category page the publish page opens. */
    private fun pickCategory(name: String) {
        val publish = host.current
        host.tapId(R.id.content_add_category)
        assertTrue(host.follow() is ContentActivity)
        await(name)
        host.tap(name)
        host.resultTo(publish)
    }

    @Test
    fun anImageTextPostAndAShortVideoArePublishedAfterTheirUploads() {
        open("/content/publish-picture-page", host.app.getString(R.string.content_publish))
        host.tapId(R.id.add)
        val pick = shadowOf(host.current).nextStartedActivityForResult
        shadowOf(host.current).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra(
            "extra_result_media", arrayListOf(LocalMedia().apply { path = picture("lunch.png").path })))
        val fields = host.roots().flatMap { it.allTexts() }.filterIsInstance<EditText>()
        fields[0].setText("Lunch break")
        fields[1].setText("Noodles again ")
        // mention a user found by search
        val publish = host.current
        host.tap(host.app.getString(R.string.content_at_user_text))
        assertTrue(host.follow() is ContentActivity)
        await("Zhou")
        val search = host.current.findViewById<EditText>(R.id.content_search_edit)
        search.setText("Lin")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        until("searched") { "Zhou" !in host.texts() && "Lin" in host.texts() }
        host.tap("Lin")
        host.resultTo(publish)
        assertTrue(fields[1].text.contains("@Lin"))
        pickCategory("Life")
        host.tap(host.app.getString(R.string.content_publish))
        until("picture post") { ContentRoutes.posts.any { it.title == "Lunch break" } }
        val post = ContentRoutes.posts.first { it.title == "Lunch break" }
        assertEquals(listOf("image_text", "c_life", 1L), listOf(post.type, post.categoryCode, post.userId))
        assertTrue(post.images.single().startsWith("http"))

        // a short video picked on the device (its frame is the cover)
        val video = picture("clip.mp4")
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(
            org.robolectric.shadows.util.DataSource.toDataSource(host.app, android.net.Uri.parse(video.path)),
            android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "12000")
        open("/content/publish-video-page?publishVideoPath=${video.path}", host.app.getString(R.string.content_publish))
        host.type("Packing, part two")
        pickCategory("Work")
        host.tap(host.app.getString(R.string.content_publish))
        until("video post") { ContentRoutes.posts.any { it.type == "short_video" && it.userId == 1L } }
        val clip = ContentRoutes.posts.first { it.type == "short_video" && it.userId == 1L }
        assertEquals("c_work", clip.categoryCode)
        assertTrue(clip.content, clip.content.contains("Packing, part two"))
        assertTrue(clip.videoUrl!!.startsWith("http") && clip.images.single().startsWith("http"))
    }

    @Test
    fun likeCommentAndMentionNoticesList() {
        open("/content/like-message-page", "Zhou")
        open("/content/comment-message-page", "Nice start!")
        open("/content/mention-message-page", "Lin")
    }
}
