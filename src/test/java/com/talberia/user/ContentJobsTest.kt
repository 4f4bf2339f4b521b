/*
 * Runs content features against a stub server. After a password sign-in, each test opens the
 * column screen through a push, then picks a column or a module item. Each test checks what the
 * pages show and what ContentRoutes, the server's in-memory state, records: follows, likes,
 * collects, comments, reports and posts. Helpers scope texts to the column pager's selected page,
 * find list rows by climbing to a RecyclerView's child, and treat any extra window root as a
 * sheet. await and until retry host.idle and save a screenshot before failing. Some tests add
 * posts to ContentRoutes directly before the screen loads, and all rely on its seeded posts,
 * comments and users.
 */
package com.talberia.user

import android.app.Activity
import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dorriza.base.buildPagePath
import com.dorriza.base.ktx.openRoute
import com.luck.picture.lib.entity.LocalMedia
import com.talberia.user.ui.activity.ContentActivity
import com.talberia.user.ui.activity.TransferActivity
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
import org.robolectric.shadows.ShadowToast
import stubserver.routes.ContentRoutes
import java.io.File

/**
 * The content jobs after a password login, reached as the server's data leads there: a push names the
 * column screen, whose content columns (feeds), rows and module items (a topic, publishing, the
 * notices) open the pages; then their rows and buttons.
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class ContentJobsTest {
    /**
     * A new instance is built per test, so each test has its own host, stopped in stop().
     */
    private val host = AppHost()

    @Before
    fun signIn() {
        // Sign-in must land on MainActivity, or every test stops here.
        assertTrue(host.signInToMain() is MainActivity)
    }

    @After
    fun stop() = host.stop()

    /** A push naming the column screen, tapped: the transfer page routes its target path. */
    private fun openColumnScreen() {
        val data = """{"targetPath":"/pages/app/temp/column-page?haveBanner=true&haveModule=true&location=home&columnId=1"}"""
        host.start(Intent(host.app, TransferActivity::class.java).putExtra("data", data))
        host.follow()
        // Waiting for a module item's text shows that the column screen has loaded before any tab
        // is tapped.
        await("话题")
    }

    /** The column [name] of the column screen, its page showing [shows]. */
    private fun column(name: String, shows: String) {
        // After the tab tap, the wait checks only the selected page's texts, so a match on a
        // neighbouring page never satisfies it.
        host.tap(name)
        host.idle { shows in pageTexts() }
        assertTrue("no \"$shows\" on the page: ${pageTexts()}", shows in pageTexts())
    }

    /** The column pager's page on screen (the pager keeps its neighbours laid out beside it). */
    private fun page(): View {
        // the outermost page pager of several pages (the screen's own app bar pager holds one)
        fun pager(v: View): ViewPager? = (v as? ViewPager)?.takeIf { it.id == com.dorriza.ui.R.id.pager && (it.adapter?.count ?: 0) > 1 }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { pager(g.getChildAt(it)) } }
        // The whole window is searched, and !! fails if no page pager with more than one page
        // exists. The selected child is the one whose left is nearest currentItem × width. With a
        // width of 1080 and currentItem 2 the target is 2160, so the child at 2160 wins even while
        // the pager is still scrolling.
        val pager = pager(host.current.window.decorView)!!
        // its selected page (the pager may not have scrolled there yet: it scrolls as frames are drawn)
        return (0 until pager.childCount).map { pager.getChildAt(it) }.minBy { kotlin.math.abs(it.left - pager.currentItem * pager.width) }
    }

    /**
     * isShown drops views that are hidden themselves or under a hidden ancestor.
     */
    private fun pageTexts() = page().allTexts().filter { it.isShown }.map { it.text.toString() }

    /**
     * Returns the first shown TextView with exactly this text. Otherwise it throws, listing the
     * page's texts.
     */
    private fun onPage(text: String) = page().allTexts().firstOrNull { it.isShown && it.text.toString() == text }
        ?: throw AssertionError("no \"$text\" on the page: ${pageTexts()}")

    /** Taps [text] on the column's page, or the column screen's item, and follows to the page it opens. */
    private fun openFrom(text: String, shows: String, onPage: Boolean = true) {
        // With onPage, the tap goes to the view on the selected page, so the same text on a
        // neighbouring page is never hit. Without it, the tap goes to any view showing the text,
        // such as a module item on the column screen.
        if (onPage) host.tap(onPage(text)) else host.tap(text)
        // Every content page runs inside ContentActivity, so anything else means the tap went
        // elsewhere.
        assertTrue(host.follow() is ContentActivity)
        await(shows)
    }

    /** Opens [path] by route, as a push or link does. */
    private fun open(path: String, shows: String) {
        // Only the part before '?' goes through buildPagePath, and the query is appended
        // unchanged. For "/content/publish-video-page?publishVideoPath=x", the query
        // "?publishVideoPath=x" follows the built path. With no '?', indexOf gives -1 and nothing
        // is appended.
        host.current.openRoute(path.substringBefore('?').buildPagePath() + path.substring(path.indexOf('?').let { if (it < 0) path.length else it }))
        host.follow().let { assertTrue("opened $it for $path", it is ContentActivity) }
        await(shows)
    }

    /** Waits for [done] (the server's state), failing with what the screen shows. */
    private fun until(what: String, done: () -> Boolean) {
        // The check runs up to four times, with up to three idle waits between, each bounded by
        // host.idle's own limit.
        repeat(3) { if (!done()) host.idle(done) } // uploads take a while
        // Only letters and digits are kept, so the description can serve as a file name.
        if (!done()) shot("failed-" + what.filter { it.isLetterOrDigit() })
        assertTrue("$what: ${host.texts()}", done())
    }

    /**
     * Like until, but it waits on a text. On failure it saves a "missing-" screenshot.
     */
    private fun await(text: String) {
        host.idle { text in host.texts() }
        if (text !in host.texts()) shot("missing-" + text.filter { it.isLetterOrDigit() })
        assertTrue("no \"$text\": ${host.texts()}", text in host.texts())
    }

    /** Taps the view with [id] in the list row that shows [text]. */
    private fun tapIn(text: String, id: Int) {
        // Waiting first makes sure the row exists before rowOf climbs to it.
        await(text)
        host.tap(rowOf(text).findViewById<View>(id))
    }

    /** The list row that shows [text]. */
    private fun rowOf(text: String): View {
        // Every root is searched, and the last match is taken. With roots ordered as sheet()
        // assumes, a text in the newest window wins over the same text on the page below it.
        var row: View = host.roots().flatMap { it.allTexts() }.lastOrNull { it.text.toString() == text }
            ?: throw AssertionError("no \"$text\": ${host.texts()}")
        // Climbs until the parent is a RecyclerView. The cast throws if the text lies outside any
        // list.
        while (row.parent !is RecyclerView) row = row.parent as View
        return row
    }

    /**
     * Reads the row's like count, which the comment tests compare with the server's likes after
     * each tap.
     */
    private fun likeOf(text: String) = rowOf(text).findViewById<TextView>(R.id.content_like).text.toString()

    /**
     * Collects only TextViews, EditTexts included since they extend TextView, which lets the
     * publish test find its fields through it.
     */
    private fun View.allTexts(): List<TextView> = when (this) {
        is TextView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).allTexts() }
        else -> emptyList()
    }

    /**
     * All screenshots in this class go under target/content.
     */
    private fun shot(name: String) = host.screenshot(File("target/content/$name.png"))

    /** [view] alone (a dialog's window, a column's page) as a PNG. */
    private fun shot(name: String, view: View) = host.screenshot(File("target/content/$name.png"), view)

    /** The sheet shown last (a dialog's window), as a PNG; it spans the screen's width. */
    private fun sheet(name: String): View {
        // A dialog or sheet adds a window root, so more than one root means a sheet is up.
        host.idle { host.roots().size > 1 }
        assertTrue("no sheet: ${host.texts()}", host.roots().size > 1)
        val sheet = host.roots().last()
        shot(name, sheet)
        // The sheet must be exactly as wide as the activity's decor view. The sheet's name is the
        // failure message.
        assertEquals(name, host.current.window.decorView.width, sheet.width)
        return sheet
    }

    /**
     * Returns null once the post has been removed, which the delete tests wait for.
     */
    private fun post(id: Long) = ContentRoutes.posts.firstOrNull { it.id == id }

    @Test
    fun eachFeedListsItsItems() {
        // Lin has posted all four kinds: an article and a long video (seeded), an image-text post and a short video
        ContentRoutes.posts += ContentRoutes.Post(106, 201, "image_text", "Bridge at dusk", "Two photos.", "c_life", 0, emptyList(), listOf("https://example.invalid/g.jpg"))
        // Both posts are added before openColumnScreen, so the feeds' first fetch already includes
        // them for the followed column.
        ContentRoutes.posts += ContentRoutes.Post(107, 201, "short_video", "Ferry ride", "Ten seconds.", "c_life", 0, emptyList(), listOf("https://example.invalid/h.jpg"), "https://example.invalid/h.mp4", 10)
        openColumnScreen()
        // a column by category (its first, "Life"), in cards, of long videos
        column("推荐", "Morning market")
        assertTrue(pageTexts().toString(), "River walk" in pageTexts())
        column("视频", "Packing tips")
        assertTrue(pageTexts().toString(), pageTexts().containsAll(listOf("Shift done", "My first post")))
        shot("feed-cards")
        column("长视频", "River walk")
        // an author followed from her article: the followed column lists her posts
        val screen = host.current
        // The article's page shows the follow button, and follow moves the host onto that page.
        openFrom("River walk", "被关注")
        host.tap("被关注")
        await("相互关注") // the page's own answer, saved for the list
        // follows maps each member to the ids they follow, so 201 must end up in member 1's set.
        until("followed") { 201L in ContentRoutes.follows[1L].orEmpty() }
        // Returning to the kept column screen, the list must show the follow state made on the
        // article's page.
        host.backTo(screen)
        // her video's row shows the follow made on its page
        host.idle { "相互关注" in pageTexts() }
        // The old label must be gone as well as the new one shown, so the row was rebound and no
        // duplicate row remains.
        assertTrue(pageTexts().toString(), "相互关注" in pageTexts() && "被关注" !in pageTexts())
        // the followed column: each of her posts as its row, none empty
        column("关注", "Morning market")
        assertTrue(pageTexts().toString(), pageTexts().containsAll(listOf("River walk", "Bridge at dusk", "Ferry ride")))
        // None of the followed column's rows may be the empty placeholder.
        assertFalse(pageTexts().toString(), "暂无数据" in pageTexts())
        // Only the selected page is captured, not the whole screen.
        shot("followed", page())
    }

    @Test
    fun articleDetailFollowLikeCollectAndShare() {
        openColumnScreen()
        column("推荐", "Morning market")
        // The article opens from the tapped row, and its footer text shows that the detail has
        // loaded.
        openFrom("Morning market", "本文首发于Talberia")
        shot("article")
        host.tap("被关注")
        await("相互关注")
        until("followed") { 201L in ContentRoutes.follows[1L].orEmpty() }
        // tapId taps the view with that id in the current activity.
        host.tapId(R.id.content_like)
        // The server records a like as member 1 in post 101's likes.
        until("liked") { 1L in post(101)!!.likes }
        host.tapId(R.id.content_collect)
        until("collected") { 1L in post(101)!!.collects }
        // another's post: the share sheet offers the platforms, no delete
        host.tapId(R.id.content_share)
        await("微信")
        // The share sheet of another user's post must not offer delete.
        assertFalse("删除" in host.texts())
    }

    @Test
    fun ownImageTextPostIsLikedAndDeleted() {
        openColumnScreen()
        column("视频", "My first post")
        openFrom("My first post", "Hello there.")
        shot("image-text")
        host.tapId(R.id.content_like)
        until("liked") { 1L in post(105)!!.likes }
        host.tapId(R.id.content_share)
        // Post 105 is the member's own, so the share sheet offers delete.
        await("删除")
        host.tap("删除")
        // tvSubmit confirms the delete dialog. Until then the post is still on the server.
        host.tapId(R.id.tvSubmit)
        // post() returns null once the stub has removed post 105.
        until("deleted") { post(105) == null }
    }

    @Test
    fun longAndShortVideoDetails() {
        openColumnScreen()
        column("长视频", "River walk")
        val screen = host.current
        openFrom("River walk", "分享")
        shot("long-video")
        // its comment count under an icon, as collect's and like's
        val comments = host.current.findViewById<ViewGroup>(R.id.videoActions).findViewById<TextView>(R.id.content_comment)
        // Index 1 of compoundDrawables is the top drawable, so the count sits under an icon.
        assertTrue(comments.compoundDrawables[1] != null)
        host.tapId(R.id.content_like)
        until("liked") { 1L in post(103)!!.likes }
        host.tapId(R.id.content_collect)
        until("collected") { 1L in post(103)!!.collects }

        // Returning to the column screen lets the short video be opened from another column.
        host.backTo(screen)
        column("视频", "Packing tips")
        openFrom("Packing tips", "Fold, roll, tape.")
        shot("short-video")
        host.tapId(R.id.content_follow)
        until("followed") { 202L in ContentRoutes.follows[1L].orEmpty() }
        host.tapId(R.id.content_like)
        until("liked") { 1L in post(104)!!.likes }
        // its comment sheet (the count beside like and share), across the screen
        host.tap((host.current.findViewById<View>(R.id.content_share).parent as ViewGroup).findViewById<View>(R.id.content_comment))
        sheet("comment-sheet")
    }

    @Test
    fun commentsAreReadWrittenLikedRepliedReportedAndDeleted() {
        openColumnScreen()
        column("推荐", "Morning market")
        openFrom("Morning market", "Which stall?")
        shot("comments")
        // the seeded comment is liked and unliked before any comment is written: its row shows 1, then 0
        val seeded = ContentRoutes.comments.first { it.id == 301L }
        // The like is tapped inside the seeded comment's own row, not on the article.
        tapIn("Which stall?", R.id.content_like)
        until("comment liked") { 1L in seeded.likes }
        // The row's count changes only after the server answers, so the wait is for the shown
        // text.
        host.idle { likeOf("Which stall?") == "1" }
        tapIn("Which stall?", R.id.content_like)
        until("comment unliked") { 1L !in seeded.likes }
        host.idle { likeOf("Which stall?") == "0" }
        assertEquals("0", likeOf("Which stall?"))
        val write = host.app.getString(R.string.content_hilt_edit_comment)
        val send = host.app.getString(R.string.content_send)
        host.tap(write)
        await(send) // the edit dialog, its field typed in once it shows
        // an empty comment and one of spaces are refused, and no loading box stays over the sheet
        host.tap(send)
        // The field holds three spaces only, which must be refused like the empty field before it.
        host.type("   ")
        host.tap(send)
        // Two roots means the page and the edit dialog, with no loading box left over them. The
        // toast text shows that the refusal came from the page.
        host.idle { ShadowToast.getTextOfLatestToast() == "请输入评论内容" && host.roots().size == 2 }
        assertEquals(host.texts().toString(), 2, host.roots().size)
        host.type("Open on Sundays?")
        host.tap(send)
        until("sent") { ContentRoutes.comments.any { it.content == "Open on Sundays?" } && send !in host.texts() } // the dialog closes on the answer
        // The new comment is kept so later steps can check its likes and its removal by id.
        val mine = ContentRoutes.comments.first { it.content == "Open on Sundays?" }
        // One root means the edit dialog has closed. The new comment's row must then show in the
        // list.
        host.idle { host.roots().size == 1 && "Open on Sundays?" in host.texts() }
        // its time in the comment format (month-day hour:minute), not as time ago
        val times = rowOf("Open on Sundays?").allTexts().map { it.text.toString() }
        // The time must match two digits, a dash, two digits, a space, then hours:minutes. A
        // relative time such as "ago" text would fail.
        assertTrue(times.toString(), times.any { Regex("\\d\\d-\\d\\d \\d\\d:\\d\\d").matches(it) })
        host.tap(write)
        await(send)
        host.type("Cash only?")
        host.tap(send)
        host.idle { host.roots().size == 1 && "Cash only?" in host.texts() } // the sheet closed, its row shown
        // Rows are still sliding after the insert, and a tap during that motion could hit the
        // wrong row.
        host.idle { !(rowOf("Cash only?").parent as RecyclerView).isAnimating } // rows moved down, drawn again
        // like the seeded comment again (below the two new rows): its row shows the like, and the earlier
        // answer lands on no other row; report it with a reason of its kind
        tapIn("Which stall?", R.id.content_like)
        // The seeded comment now sits below two new rows, so this checks that the tap reached its
        // row after the list shifted.
        until("comment liked again") { 1L in seeded.likes }
        host.idle { likeOf("Which stall?") == "1" }
        assertEquals("1", likeOf("Which stall?"))
        // like another, then unlike the first: each row keeps its own comment and count, as the server has them
        tapIn("Open on Sundays?", R.id.content_like)
        until("second comment liked") { 1L in mine.likes }
        host.idle { likeOf("Open on Sundays?") == "1" }
        tapIn("Which stall?", R.id.content_like)
        until("first comment unliked") { 1L !in seeded.likes }
        host.idle { likeOf("Which stall?") == "0" && !(rowOf("Which stall?").parent as RecyclerView).isAnimating }
        shot("comment-likes")
        // Each row's count must match the server: only the second comment is liked. Rebinding
        // after the inserts must not move a count onto another row.
        assertEquals(listOf("0", "1", "0"), listOf("Cash only?", "Open on Sundays?", "Which stall?").map { likeOf(it) })
        // Exactly one row shows the new comment, so no rebinding duplicated it.
        assertEquals(host.texts().toString(), 1, host.texts().count { it == "Open on Sundays?" })
        tapIn("Which stall?", R.id.content_report)
        await("Abuse")
        // the reasons sheet spans the screen, every reason whole
        val reasons = sheet("report-sheet").allTexts().filter { it.isShown && it.text.isNotEmpty() }
        // Each reason's view must be at least as wide as its measured text, so no reason is cut
        // off.
        reasons.forEach { assertTrue(it.text.toString(), it.width >= it.paint.measureText(it.text.toString())) }
        host.tap("Abuse")
        until("reported") { ContentRoutes.reports.isNotEmpty() && "Abuse" !in host.texts() }
        // single() throws unless exactly one report was sent. Its target, target type and reason
        // type must match the tapped comment and reason.
        assertEquals(listOf(301L, "comment", 2L), ContentRoutes.reports.map { listOf((it["targetId"] as Number).toLong(), it["targetType"], (it["reportTypeId"] as Number).toLong()) }.single())
        // its replies are read and answered
        host.tap("1条回复")
        await("回复@Zhou:The one by the bridge.")
        sheet("replies")
        host.tap(write)
        await(send)
        host.type("Thanks!")
        host.tap(send)
        until("replied") { ContentRoutes.comments.any { it.content == "Thanks!" } && send !in host.texts() }
        // The reply's rootId must point to the seeded comment whose replies sheet it was written
        // in.
        assertEquals(301L, ContentRoutes.comments.first { it.content == "Thanks!" }.rootId)
        await("回复@Zhou:Thanks!")
        // Closing the replies sheet leaves the article page as the only root.
        host.tapId(R.id.content_close)
        // one's own comment is deleted from its replies sheet
        tapIn("Open on Sundays?", R.id.content_comment)
        // The share button of the member's own comment, inside its replies sheet, offers delete.
        host.tapId(R.id.content_share)
        host.tap("删除")
        host.tapId(R.id.tvSubmit)
        // The stub has removed the comment once no comment with its id remains.
        until("comment deleted") { ContentRoutes.comments.none { it.id == mine.id } }
        // the sheet closes and the article's list drops it
        host.idle { host.roots().size == 1 && "Open on Sundays?" !in host.texts() }
        assertTrue(host.texts().toString(), host.roots().size == 1 && "Open on Sundays?" !in host.texts())
        // another comment's replies sheet then opens and stays
        host.tap("2条回复")
        await("回复@Zhou:Thanks!")
        // Two roots means the article page plus the replies sheet, which must stay open after the
        // earlier delete closed one.
        assertEquals(host.texts().toString(), 2, host.roots().size)
    }

    @Test
    fun aTopicIsOpenedBrowsedSearchedAndPicked() {
        openColumnScreen()
        val screen = host.current
        // The topic module item is on the column screen, not on a column's page, so it is tapped
        // by text.
        openFrom("话题", "Side jobs", onPage = false)
        await("Packing tips")
        host.tap("最新")
        await("Shift done")
        shot("topic")

        host.backTo(screen)
        // The image-text module item opens the publish page, whose topic link text shows that it
        // is ready.
        openFrom("发图文", host.app.getString(R.string.content_at_topic_text), onPage = false)
        val publish = host.current
        host.tap(host.app.getString(R.string.content_at_topic_text))
        host.follow()
        await("# Side jobs")
        shot("topic-select")
        val search = host.current.findViewById<EditText>(R.id.content_search_edit)
        search.setText("walk")
        // onEditorAction with IME_ACTION_SEARCH runs the field's editor-action listener, as a
        // keyboard's search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The unfiltered list is replaced by the search results, which no longer show the first
        // topic.
        until("searched") { "# Side jobs" !in host.texts() }
        host.tap("# City walks")
        // resultTo brings the host back to the publish page with the picked topic, which the page
        // inserts into its content field.
        host.resultTo(publish)
        assertTrue(publish.findViewById<EditText>(R.id.content_edit_content).text.contains("City walks"))
    }

    @Test
    fun anotherUsersProfileFansAndFollowing() {
        // Lin follows the member: her following list shows the member
        // the authors of the column's rows
        openColumnScreen()
        column("长视频", "River walk")
        val screen = host.current
        // Tapping the author's name opens the profile, which shows the chat button.
        openFrom("Lin", host.app.getString(R.string.content_chat_text))
        shot("user-profile")
        host.tapId(R.id.content_follow_count)
        // The following list is a ContentActivity page, and it shows the signed-in member.
        assertTrue(host.follow() is ContentActivity)
        await("Demo")
        shot("following")
        host.backTo(screen)
        column("视频", "Packing tips")
        openFrom("Zhou", host.app.getString(R.string.content_chat_text))
        val profile = host.current
        val follow = profile.findViewById<android.widget.TextView>(R.id.content_follow)
        host.tap("关注")
        // Both the server's follow and the button's new label are required, so a late rebind
        // cannot pass unseen.
        until("followed") { 202L in ContentRoutes.follows[1L].orEmpty() && follow.text.toString() == "已关注" }
        // the member is now among Zhou's fans
        host.tapId(R.id.content_fans)
        assertTrue(host.follow() is ContentActivity)
        await("Demo")
        // unfollowing asks first
        host.backTo(profile)
        host.tapId(R.id.content_follow)
        // Unfollowing asks for confirmation first, and tvSubmit confirms it.
        host.tapId(R.id.tvSubmit)
        until("unfollowed") { 202L !in ContentRoutes.follows[1L].orEmpty() }
    }

    /** A picture file on the device, as the picture selector hands it back. */
    private fun picture(name: String) = File(host.app.cacheDir, name).apply {
        // Writes an 8×8 PNG into the cache directory. use closes the stream even if compress
        // throws.
        outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Picks the category [name] on the category page the publish page opens. */
    private fun pickCategory(name: String) {
        val publish = host.current
        // The category page opens as a ContentActivity. resultTo then returns to the publish page
        // with the picked category.
        host.tapId(R.id.content_add_category)
        assertTrue(host.follow() is ContentActivity)
        await(name)
        host.tap(name)
        host.resultTo(publish)
    }

    @Test
    fun anImageTextPostAndAShortVideoArePublishedAfterTheirUploads() {
        openColumnScreen()
        val screen = host.current
        openFrom("发图文", host.app.getString(R.string.content_publish), onPage = false)
        host.tapId(R.id.add)
        // Picking a picture starts the selector for a result. receiveResult hands back a
        // LocalMedia list under the selector's result key, as if the user had picked the file.
        val pick = shadowOf(host.current).nextStartedActivityForResult
        shadowOf(host.current).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra(
            "extra_result_media", arrayListOf(LocalMedia().apply { path = picture("lunch.png").path })))
        shot("publish-picture")
        // The EditTexts come in tree order, and the test takes the first as the title and the
        // second as the content.
        val fields = host.roots().flatMap { it.allTexts() }.filterIsInstance<EditText>()
        fields[0].setText("Lunch break")
        fields[1].setText("Noodles again ")
        // mention a user found by search
        val publish = host.current
        host.tap(host.app.getString(R.string.content_at_user_text))
        assertTrue(host.follow() is ContentActivity)
        await("Zhou")
        shot("user-select")
        val search = host.current.findViewById<EditText>(R.id.content_search_edit)
        search.setText("Lin")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        until("searched") { "Zhou" !in host.texts() && "Lin" in host.texts() }
        host.tap("Lin")
        host.resultTo(publish)
        // The picked user comes back to the publish page and is inserted into the content field as
        // an @mention.
        assertTrue(fields[1].text.contains("@Lin"))
        pickCategory("Life")
        host.tap(host.app.getString(R.string.content_publish))
        until("picture post") { ContentRoutes.posts.any { it.title == "Lunch break" } }
        val post = ContentRoutes.posts.first { it.title == "Lunch break" }
        assertEquals(listOf("image_text", "c_life", 1L), listOf(post.type, post.categoryCode, post.userId))
        // The post's single image must be a URL, so the local file was uploaded before the post
        // was made.
        assertTrue(post.images.single().startsWith("http"))
        // the page closes once its post is in; the video is started from the column screen
        until("picture page closed") { publish.isFinishing }
        host.backTo(screen)

        // a short video picked on the device (its frame is the cover)
        val video = picture("clip.mp4")
        // A duration of 12000 ms is registered for the file's data source, so the page reads a
        // 12-second video without decoding the file.
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(
            org.robolectric.shadows.util.DataSource.toDataSource(host.app, android.net.Uri.parse(video.path)),
            android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "12000")
        // The video page opens by route with the file's path in the query, as a push or link would
        // open it.
        open("/content/publish-video-page?publishVideoPath=${video.path}", host.app.getString(R.string.content_publish))
        shot("publish-video")
        host.type("Packing, part two")
        pickCategory("Work")
        host.tap(host.app.getString(R.string.content_publish))
        until("video post") { ContentRoutes.posts.any { it.type == "short_video" && it.userId == 1L } }
        val clip = ContentRoutes.posts.first { it.type == "short_video" && it.userId == 1L }
        assertEquals("c_work", clip.categoryCode)
        assertEquals(12, clip.duration) // seconds
        assertTrue(clip.content, clip.content.contains("Packing, part two"))
        // The video and its cover frame must both be uploaded URLs before the post is saved.
        assertTrue(clip.videoUrl!!.startsWith("http") && clip.images.single().startsWith("http"))
        // the picture's upload ended long before: it was posted once
        assertEquals(1, ContentRoutes.posts.count { it.title == "Lunch break" })
    }

    @Test
    fun likeCommentAndMentionNoticesList() {
        openColumnScreen()
        val screen = host.current
        // Each notice module item on the column screen opens its own list page, and the text
        // awaited shows that its rows have loaded.
        openFrom("赞和收藏", "Zhou", onPage = false)
        shot("notice-likes")
        host.backTo(screen)
        openFrom("评论", "Nice start!", onPage = false)
        shot("notice-comments")
        host.backTo(screen)
        // The mentions list must show the author who mentioned the member.
        openFrom("@我", "Lin", onPage = false)
        shot("notice-mentions")
    }
}
