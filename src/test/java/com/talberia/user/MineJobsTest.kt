/*
 * Runs the jobs that start from the Mine tab against the stub server. Before each test the
 * choreographer is paused, then the host signs in, the main activity is kept in main, tab 4 is
 * opened and the test waits for "Demo". Results are checked where they land: users and tables in
 * the server store, uploaded pictures in the object store, tokens in the token manager after
 * logout, and the opened apps of the mini program SDK for shortcuts and header lines. picture
 * writes small one-colour PNGs for the picker, and stored reads an object back after checking that
 * its URL lies under the store's endpoint.
 */
package com.talberia.user

import com.dorriza.base.network.repo.tokenManager
import com.talberia.user.ui.activity.ContentActivity
import com.talberia.user.ui.activity.main.MainActivity
import com.talberia.user.user.ui.login.main.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.webkit.WebView
import com.dorriza.app.ui.web.bridge.WebJsBridgeInterface
import io.dcloud.feature.sdk.DCUniMPSDK
import org.junit.Assert.assertArrayEquals
import stubserver.routes.SdkRoutes
import java.io.File
import java.net.URL
import java.text.SimpleDateFormat

/**
 * The jobs reached from the Mine tab: its shortcuts, edit profile (nickname, sex, avatar upload), log
 * out, feedback with and without pictures and a web document from the settings.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MineJobsTest {
    private val host = AppHost()
    private lateinit var main: MainActivity

    @Before
    fun signIn() {
        // frames come as time passes, as on a device, so a running animation (a loading mark) settles
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        main = host.signInToMain() as MainActivity
        host.tap(host.tab(4))
        // Tests begin only after "Demo" is shown on Mine, so the page has the server's data before
        // any tap.
        host.idle { "Demo" in host.texts() }
    }

    @After
    fun stop() = host.stop()

    private fun openSettings(): ContentActivity {
        host.tap("设置")
        return host.follow() as ContentActivity
    }

    @Test
    fun editedNicknameIsSavedAndShownOnMine() {
        host.tapId(R.id.editInfo)
        val edit = host.follow()
        host.tap("昵称")
        host.type("小明")
        host.tap(host.app.getString(R.string.determine))
        // The chosen nickname shows in the editor before it is saved.
        assertTrue(host.texts().toString(), "小明" in host.texts())
        host.tapId(R.id.confirm)
        host.idle { edit!!.isFinishing }
        // The new nickname reaches the store's user 1 only after the confirm tap.
        assertEquals("小明", host.server.store.users.getValue(1).nickname)
        assertTrue(edit!!.isFinishing)
        host.backTo(main)
        host.idle { "小明" in host.texts() }
        assertTrue(host.texts().toString(), "小明" in host.texts())
    }

    @Test
    fun editorShowsTheProfileTheServerHasNow() {
        // changed since the login saved the member on this device
        host.server.store.users.getValue(1).nickname = "阿明"
        // SimpleDateFormat parses in the default time zone, and the editor must show the same day,
        // 1990-05-01.
        host.server.store.users.getValue(1).birthday = SimpleDateFormat("yyyy-MM-dd").parse("1990-05-01")
        host.tapId(R.id.editInfo)
        host.follow()
        host.idle { "阿明" in host.texts() }
        host.screenshot(File("target/edit-info-birthday.png"))
        assertTrue(host.texts().toString(), "阿明" in host.texts() && "1990-05-01" in host.texts())
    }

    @Test
    fun logoutReturnsToLoginAndForgetsTheLogin() {
        openSettings()
        host.tap(host.app.getString(R.string.app_setting_logout))
        host.tapId(R.id.tvSubmit)
        // Logout counts as done once the token manager holds no tokens.
        host.idle { host.app.tokenManager().getTokens().isEmpty() }
        assertTrue(host.follow() is LoginActivity)
        // a new start has no stored login to skip the login screen with
        host.launch()
        // The new launch lands on login because no token is left.
        assertTrue(host.follow() is LoginActivity)
    }

    @Test
    fun feedbackFromSettingsReachesTheServer() {
        openSettings()
        host.tap(host.app.getString(R.string.app_setting_feedback))
        val page = host.follow()
        host.type("列表加载太慢")
        host.tap(host.app.getString(R.string.app_feedback_submit))
        host.idle { page!!.isFinishing }
        val sent = host.server.store.table("feedback")
        // Exactly one feedback row exists, and its content is the typed text.
        assertEquals(sent.toString(), listOf("列表加载太慢"), sent.map { it["content"] })
        assertTrue(page!!.isFinishing)
    }

    @Test
    fun webDocumentShowsItsTitleAndTextAndItsBridgeReachesItsModule() {
        openSettings()
        host.tap(host.app.getString(R.string.app_about))
        host.follow()
        val web = host.current.findViewById<android.view.ViewGroup>(com.dorriza.app.R.id.wvWeb).getChildAt(0) as WebView
        host.idle { shadowOf(web).lastLoadDataWithBaseURL?.data?.contains("一个连接工作与人的平台") == true }
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL?.data, shadowOf(web).lastLoadDataWithBaseURL?.data?.contains("一个连接工作与人的平台") == true)
        // The title shows the about label, and no empty-state text is present.
        assertTrue(host.texts().toString(), host.app.getString(R.string.app_about) in host.texts() && "暂无数据" !in host.texts())
        host.screenshot(File("target/web-page.png"))
        // the page calls the app through its bridge: window.android.call("route", "open", ...)
        (shadowOf(web).getJavascriptInterface("android") as WebJsBridgeInterface).call("route", "open", """{"path":"/pages/app/temp/faq-page"}""")
        host.follow()
        host.idle { "账号问题" in host.texts() }
        assertTrue(host.texts().toString(), "账号问题" in host.texts())
    }

    /** A picture on the device as the picker returns it: a small PNG of one colour. */
    private fun picture(name: String, color: Int): File = File(host.app.filesDir, name).apply {
        // Fills a 16 by 16 ARGB bitmap with the given colour and compresses it as PNG; PNG is
        // lossless, so the quality of 100 has no effect.
        val bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The object the store holds at [url]. */
    private fun stored(url: String?): ByteArray {
        // Fails, with the URL as its message, unless the URL starts with the object store's
        // endpoint; a null URL fails too.
        assertTrue(url.toString(), url?.startsWith(SdkRoutes.objectStore(host.server).endpoint) == true)
        return URL(url).readBytes()
    }

    @Test
    fun avatarIsUploadedAndShownOnMine() {
        // Grants storage and camera up front, so the picker opens without asking for permission.
        shadowOf(host.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val avatar = picture("avatar.png", Color.RED)
        host.tapId(R.id.editInfo)
        val edit = host.follow()!!
        host.screenshot(File("target/edit-info.png"))
        host.tap("头像")
        host.pickPictures(avatar)
        host.tap(host.app.getString(R.string.app_save))
        val user = host.server.store.users.getValue(1)
        // Waits for both conditions: the member's avatar URL lies under the store and the editor
        // is finishing.
        host.idle { user.avatar?.startsWith(SdkRoutes.objectStore(host.server).endpoint) == true && edit.isFinishing }
        assertArrayEquals(avatar.readBytes(), stored(user.avatar))
        host.backTo(main)
        // The avatar container's first child is the image view.
        val image = main.findViewById<android.view.ViewGroup>(R.id.avatar).getChildAt(0) as ImageView
        // the picture in place of the placeholder shape
        host.idle { image.drawable !is android.graphics.drawable.GradientDrawable }
        host.screenshot(File("target/mine-avatar.png"))
        assertTrue(image.drawable.toString(), image.drawable !is android.graphics.drawable.GradientDrawable)
    }

    @Test
    fun sexIsChosenAndSaved() {
        host.tapId(R.id.editInfo)
        val edit = host.follow()!!
        host.tap("性别")
        host.tap("女")
        host.tap(host.app.getString(R.string.determine))
        assertTrue(host.texts().toString(), "女" in host.texts())
        host.tap(host.app.getString(R.string.app_save))
        host.idle { edit.isFinishing }
        // Choosing 女 stores sex 2 on user 1.
        assertEquals(2, host.server.store.users.getValue(1).sex)
    }

    @Test
    fun feedbackWithTwoPicturesReachesTheStore() {
        shadowOf(host.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val pictures = listOf(picture("a.png", Color.GREEN), picture("b.png", Color.BLUE))
        openSettings()
        host.tap(host.app.getString(R.string.app_setting_feedback))
        val page = host.follow()!!
        host.type("页面打不开")
        host.tap("+")
        host.pickPictures(*pictures.toTypedArray())
        host.screenshot(File("target/feedback.png"))
        host.tap(host.app.getString(R.string.app_feedback_submit))
        val sent = host.server.store.table("feedback")
        // two uploads, then the form: longer than one wait under a loaded run
        repeat(3) { host.idle { sent.any { (it["images"] as? List<*>)?.size == 2 } } }
        host.idle { page.isFinishing }
        assertTrue(page.isFinishing)
        val row = sent.single()
        assertEquals("页面打不开", row["content"])
        // The bytes are compared as lists because arrays compare by identity in equals.
        assertEquals(pictures.map { it.readBytes().toList() }, (row["images"] as List<*>).map { stored(it as String).toList() })
    }

    @Test
    fun everyShortcutCanBeSeenAndTapped() {
        host.screenshot(File("target/mine.png"))
        val scroll = main.findViewById<ScrollView>(R.id.scroll)
        // The shortcut names come from both arrays, in order.
        val names = listOf(R.array.my_server_names, R.array.more_server_names).flatMap { host.app.resources.getStringArray(it).toList() }
        names.forEach { name ->
            val label = host.roots().flatMap { allViews(it) }.filterIsInstance<TextView>().single { it.text.toString() == name }
            // scrolled to, as a person scrolls the page: the label shows whole on the screen
            val rect = Rect(0, 0, label.width, label.height)
            // Converts the label's rectangle into the scroll view's coordinates. Scrolling to its
            // top minus half the scroll height centres it: a top of 1400 with a height of 800
            // scrolls to 1000.
            scroll.offsetDescendantRectToMyCoords(label, rect)
            scroll.scrollTo(0, rect.top - scroll.height / 2)
            host.idle()
            val seen = Rect()
            // The label counts as seen whole only if its visible rectangle has the label's full,
            // non-zero height.
            assertTrue(name, label.getGlobalVisibleRect(seen) && seen.height() == label.height && label.height > 0)
            val opened = DCUniMPSDK.getInstance().openedApps.size
            host.tap(name)
            // Either a new mini program or a started activity counts as the shortcut having acted.
            host.idle { DCUniMPSDK.getInstance().openedApps.size > opened || shadowOf(main).peekNextStartedActivity() != null }
            assertTrue(name, DCUniMPSDK.getInstance().openedApps.size > opened || shadowOf(main).nextStartedActivity != null)
        }
    }

    @Test
    fun theHeaderShowsTheWholeAvatarAndItsLinesOpenTheirMiniPrograms() {
        // the avatar whole, below the status bar's strip
        val avatar = main.findViewById<android.view.View>(R.id.avatar)
        val strip = (main.findViewById<ScrollView>(R.id.scroll).parent as android.view.ViewGroup).findViewById<android.view.View>(R.id.top)
        val seen = Rect()
        // 64dp in pixels: at density 2.0 that is 128.
        val size = (64 * host.app.resources.displayMetrics.density).toInt()
        assertTrue(avatar.getGlobalVisibleRect(seen))
        assertEquals(listOf(size, size), listOf(seen.width(), seen.height()))
        // The avatar's visible top lies at or below the strip's height, so the strip does not
        // cover it.
        assertTrue(seen.toString(), seen.top >= strip.height)
        host.screenshot(File("target/mine-header.png"))
        // the real-name line (its tag too), the wallet card and its bind button open the mini programs the backend serves
        val opened = DCUniMPSDK.getInstance().openedApps
        // Taps, then expects exactly one newly opened app with the given id and path. drop(before)
        // keeps only the new entries, and singleOrNull makes both none and two fail.
        fun opens(appId: String, path: String, tap: () -> Unit) {
            val before = opened.size
            tap()
            host.idle { opened.size > before }
            assertEquals(listOf(appId, path), opened.drop(before).map { listOf(it.appId, it.path) }.singleOrNull())
        }
        opens("__UNI__APP_ID_1", "/pages/role/user/user-authentication-page") { host.tap(host.app.getString(R.string.mine_auth_text)) }
        opens("__UNI__APP_ID_1", "/pages/role/user/user-authentication-page") { host.tap(host.app.getString(R.string.mine_auth_tag)) }
        opens("__UNI__APP_ID_2", "/pages/project/company/company-list-page?type=fn_wallet") { host.tapId(R.id.wallet) }
        // the member's payout accounts unbound: the card offers to bind one
        host.server.store.table("zhy_users").forEach { it["alipayAccount"] = null; it["wxOpenid"] = null }
        host.backTo(main)
        opens("__UNI__APP_ID_1", "/pages/project/bind/bind-type-select-page") { host.tap(host.app.getString(R.string.mine_bind)) }
    }

    /**
     * Collects views depth first, each view before its children.
     */
    private fun allViews(view: android.view.View): List<android.view.View> =
        listOf(view) + if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()
}
