package com.talberia.user

import android.content.Intent
import android.os.Looper
import android.widget.SeekBar
import androidx.viewpager.widget.ViewPager
import com.dorriza.app.ui.fragment.changeText.ChangeTextSizeModel
import com.dorriza.app.ui.upgradle.UpgradleDialog
import com.talberia.user.ui.activity.TransferActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.time.Duration

/**
 * The app module's pages as the server's data opens them: a push names the column screen (its
 * banners, module grid and column tabs), whose items open the help, invite, settings list, text
 * size and search pages.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppPagesTest {
    private val host = AppHost()

    @Before
    fun signIn() {
        // frames come as time passes, as on a device, so a running animation settles
        ShadowChoreographer.setPaused(true)
        host.signInToMain()
        // the main screen's upgrade prompt, left unopened
        host.idle { shadowOf(host.app).peekNextStartedActivity()?.component?.className == UpgradleDialog::class.java.name }
        shadowOf(host.app).nextStartedActivity
    }

    @After
    fun stop() = host.stop()

    /** A push naming the column screen, tapped: the transfer page routes its target path. */
    private fun openColumnScreen() {
        val data = """{"targetPath":"/pages/app/temp/column-page?haveBanner=true&haveModule=true&location=home&columnId=1"}"""
        host.start(Intent(host.app, TransferActivity::class.java).putExtra("data", data))
        host.follow()
        seen("常见问题")
    }

    private fun seen(text: String) {
        host.idle { text in host.texts() }
        assertTrue(host.texts().toString(), text in host.texts())
    }

    @Test
    fun columnScreenShowsModulesAndColumnsThatOpenTheirPages() {
        openColumnScreen()
        // the module grid, and the column tabs with the first column's page (help)
        assertTrue(host.texts().containsAll(listOf("更多设置", "搜索", "帮助", "邀请", "账号问题")))
        host.idle()
        host.screenshot(File("target/column-page.png"))
        host.tap("常见问题")
        host.follow()
        seen("如何修改密码？")
        host.screenshot(File("target/faq-page.png"))
    }

    @Test
    fun bannerOpensInviteModes() {
        openColumnScreen()
        // the banner on screen: the pager's page at its scroll position
        val pager = host.current.findViewById<ViewPager>(com.dorriza.app.R.id.bannerPager)
        host.idle { (0 until pager.childCount).any { pager.getChildAt(it).left == pager.scrollX } }
        val banner = (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.left == pager.scrollX }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // a moment after the screen shows
        banner.performClick()
        host.follow()
        seen("微信邀请")
        host.screenshot(File("target/invite-page.png"))
    }

    @Test
    fun searchModuleListsResultTabs() {
        openColumnScreen()
        host.tap("搜索")
        host.follow()
        seen("1 保洁") // the first hot word on the ready page
        host.screenshot(File("target/search-ready.png"))
        host.type("分拣")
        seen("话题")
        assertTrue(host.texts().containsAll(listOf("综合", "文章", "用户")))
        host.screenshot(File("target/search-page.png"))
    }

    @Test
    fun settingsListOpensTheTextSizePage() {
        openColumnScreen()
        host.tap("更多设置")
        host.follow()
        seen("字体大小")
        host.screenshot(File("target/sys-setting-page.png"))
        host.tap("字体大小")
        host.follow()
        host.screenshot(File("target/text-size-page.png"))
        host.current.findViewById<SeekBar>(com.dorriza.app.R.id.app_seek_bar).progress = 66
        host.idle()
        // the size chosen is the one a later page reads
        assertEquals(1.2f, ChangeTextSizeModel(host.app).textScale)
    }

    @Test
    fun settingsListOpensTheTagPageWhereATagIsChosen() {
        openColumnScreen()
        host.tap("更多设置")
        host.follow()
        seen("我的标签")
        host.tap("我的标签")
        val page = host.follow()!!
        seen("保洁")
        host.screenshot(File("target/tag-page.png"))
        host.tap("保洁")
        host.tap(host.app.getString(R.string.confirm))
        host.idle { page.isFinishing }
        // the chosen tag is attached to the member
        assertEquals(listOf(502L), host.server.store.table("tagInfo:user").map { it["tagId"] })
    }
}
