package com.talberia.user

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dorriza.app.model.SettingItem
import com.dorriza.app.ui.fragment.changeText.ChangeTextSizeModel
import com.dorriza.app.ui.web.pay.WebPayHandler
import com.dorriza.base.ui.adapter.simple.BaseRecycleAdapter
import com.dorriza.base.ui.adapter.simple.RecycleAdapter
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

    /** The texts within the window (a pager's other pages lie beside it). */
    private fun onScreen(): List<String> = host.roots().flatMap { views(it) }.filterIsInstance<TextView>()
        .filter { it.isShown && it.getGlobalVisibleRect(Rect()) }.map { it.text.toString() }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun seen(text: String) {
        host.idle { text in host.texts() }
        assertTrue(host.texts().toString(), text in host.texts())
    }

    @Test
    fun columnScreenShowsModulesAndColumnsThatOpenTheirPages() {
        openColumnScreen()
        // the module grid, and the column tabs with the first column's page (help)
        listOf("更多设置", "搜索", "帮助", "邀请", "账号问题").forEach { seen(it) }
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
        // the mode opens the app's page for inviting: the mini program's invitation page
        host.tap("微信邀请")
        host.idle { io.dcloud.feature.sdk.DCUniMPSDK.getInstance().openedApps.isNotEmpty() }
        val opened = io.dcloud.feature.sdk.DCUniMPSDK.getInstance().openedApps.map { listOf(it.appId, it.path) }
        assertEquals(listOf(listOf("__UNI__C43E3C1", "/pages/project/company/company-list-page?type=invitation")), opened)
    }

    @Test
    fun searchModuleListsResultTabs() {
        openColumnScreen()
        host.tap("搜索")
        host.follow()
        seen("1 保洁") // the first hot word on the ready page
        host.screenshot(File("target/search-ready.png"))
        host.type("in")
        seen("话题")
        assertTrue(host.texts().containsAll(listOf("综合", "文章", "用户")))
        // the first tab lists the contents found by the keyword (an article, a long video), and only those
        seen("Morning market")
        seen("River walk")
        assertTrue(onScreen().toString(), "暂无数据" !in onScreen())
        host.screenshot(File("target/search-page.png"))
    }

    @Test
    fun searchModuleListsALaterKeywordsResults() {
        openColumnScreen()
        host.tap("搜索")
        host.follow()
        host.type("market")
        seen("Morning market")
        // the next keyword: the shown tab lists what it finds, not the first keyword's results
        host.type("walk")
        host.idle { "River walk" in onScreen() && "Morning market" !in onScreen() }
        assertTrue(onScreen().toString(), "River walk" in onScreen() && "Morning market" !in onScreen())
        host.screenshot(File("target/search-next-keyword.png"))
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
        // picked: its name in white, on a fill dark enough to read it
        fun chip() = host.roots().flatMap { views(it) }.filterIsInstance<TextView>().lastOrNull { it.text.toString() == "保洁" }
        host.idle { chip()?.currentTextColor == Color.WHITE }
        host.screenshot(File("target/tag-picked.png"))
        assertTrue(ColorUtils.calculateContrast(Color.WHITE, (chip()!!.background as GradientDrawable).color!!.defaultColor) >= 4.5)
        host.tap(host.app.getString(R.string.confirm))
        host.idle { page.isFinishing }
        // the chosen tag is attached to the member
        assertEquals(listOf(502L), host.server.store.table("tagInfo:user").map { it["tagId"] })
    }

    @Test
    fun settingsListOpensAFormWithTheServersValues() {
        openColumnScreen()
        host.tap("更多设置")
        host.follow()
        seen("通知设置")
        host.tap("通知设置")
        host.follow()
        seen("免打扰开始")
        // a yes/no setting is a switch, a text setting a field with its value
        assertTrue(host.current.findViewById<Switch>(com.dorriza.app.R.id.sys_choose).isChecked)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("接收推送", "22:00", "联系方式")))
        host.screenshot(File("target/sys-setting-form.png"))
        // rows reused for other settings, as a longer list does when it scrolls, leave the
        // settings they showed before as they were
        val list = host.current.findViewById<RecyclerView>(com.dorriza.app.R.id.settings)
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecycleAdapter<SettingItem>
        val (switchRow, contactRow) = listOf(0, 2).map { list.findViewHolderForAdapterPosition(it)!! }
        adapter.bindViewHolder(contactRow as BaseRecycleAdapter.ViewHolder, 1)
        adapter.bindViewHolder(switchRow as BaseRecycleAdapter.ViewHolder, 2)
        host.idle()
        assertEquals(listOf("1", "22:00", ""), adapter.items.map { it.value })
    }

    @Test
    fun webPayHandsOverToWeChatAndEndsWhenTheUserComesBack() {
        val payUrl = "https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb?prepay_id=wx01&package=1"
        var result: Bundle? = null
        WebPayHandler.handlePayment(payUrl).observeForever { result = it }
        val page = host.follow()!!
        val web = page.findViewById<ViewGroup>(com.dorriza.app.R.id.wvWeb).getChildAt(0) as WebView
        // the order's pay page, with the referer the pay site checks
        assertEquals(payUrl, shadowOf(web).lastLoadedUrl)
        assertTrue(shadowOf(web).lastAdditionalHttpHeaders.toString(), shadowOf(web).lastAdditionalHttpHeaders?.get("Referer") != null)
        assertTrue(host.texts().toString(), "暂无数据" !in host.texts())
        host.screenshot(File("target/web-pay.png"))
        // the page hands over to WeChat, which opens over the app
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=wx01"))
        assertEquals("weixin", (shadowOf(page).nextStartedActivity ?: shadowOf(host.app).nextStartedActivity).data?.scheme)
        // back from WeChat: the pay page closes and its caller hears the payment ended
        host.backTo(page)
        host.idle { page.isFinishing && result != null }
        assertTrue(page.isFinishing)
        assertTrue(result!!.getBoolean("isSuccess"))
    }
}
