package com.talberia.user

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.Switch
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.allViews
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.dorriza.im.SEEDED_SESSION
import com.dorriza.im.SERVICE_PHONE
import com.dorriza.im.api.repo.ChatRepo
import com.dorriza.im.closeImDatabase
import com.dorriza.im.io
import com.dorriza.im.signInAs
import com.dorriza.im.storedChats
import com.dorriza.im.ui.fragment.session.ImSessionListFragment
import com.luck.picture.lib.entity.LocalMedia
import com.talberia.user.ui.activity.ContentActivity
import com.talberia.user.ui.activity.main.MainActivity
import io.dcloud.feature.sdk.DCUniMPSDK
import me.alnerix.intensify.image.preview.ImageViewerActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubserver.routes.ImRoutes
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO

/**
 * The Messages tab after a password login: a conversation opened from the session list, a message
 * with a link, a picture and an emoji sent in it, the list again with the conversation's last
 * message; the header's service messages, notices and push settings, and what their items open.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MessagesTabTest {
    private val host = AppHost()

    @Before
    fun signIn() {
        assertTrue(host.signInToMain() is MainActivity)
    }

    @After
    fun stop() {
        closeImDatabase(host.app)
        host.stop()
    }

    /** The seeded conversation with the customer-service member, opened from its row (which shows its last message). */
    private fun openChat() {
        host.tap(host.tab(3))
        host.idle { "您好，有什么可以帮您？" in host.texts() && "在线客服" in host.texts() }
        host.tap("您好，有什么可以帮您？")
        assertTrue(host.follow() is ContentActivity)
        host.idle { "您好，有什么可以帮您？" in host.texts() }
    }

    /** The conversation's history on the server as the customer-service member reads it, newest first. */
    private fun historyOfTheOtherMember() = run {
        signInAs(host.app, SERVICE_PHONE, ImRoutes.SERVICE_USER_ID)
        io { ChatRepo(host.app).getChatsSync(1, SEEDED_SESSION) }!!.list!!
    }

    /** A time label of today: the hour and minute, with AM/PM in the tests' 12-hour locale (en-US). */
    private val todaysTime = Regex("^\\d{1,2}:\\d\\d\\h[AP]M$")

    @Test
    fun sendAMessageInAConversationOfTheSessionList() {
        val main = host.current
        openChat()
        // the stored message is marked with its own day, not with the time it is shown
        assertTrue(host.texts().toString(), host.texts().none { todaysTime.matches(it) })
        val sent = "明天几点到岗？订单见 https://example.com/order/101"
        host.current.findViewById<EditText>(R.id.im_content)!!.setText(sent)
        host.tapId(R.id.im_input_send)
        host.idle { sent in host.texts() }
        assertTrue(host.texts().toString(), sent in host.texts())
        // today's messages are marked with their hour and minute
        assertTrue(host.texts().toString(), host.texts().any { todaysTime.matches(it) })
        // on the server once the app marks it sent
        host.idle { storedChats(host.app, SEEDED_SESSION).any { it.first == "send_msg" && it.third == 1 && sent in it.second } }
        host.idle { host.current.window.decorView.allViews.filterIsInstance<RecyclerView>().none { it.isAnimating } }
        host.screenshot(File("target/chat-times.png"))

        // the link in it, tapped, opens the web page with it
        val message = host.current.window.decorView.allViews.filterIsInstance<TextView>().last { it.text.toString() == sent }
        (message.text as Spanned).getSpans(0, message.text.length, ClickableSpan::class.java).single().onClick(message)
        val page = host.follow()
        assertTrue(page is ContentActivity)
        val web = page!!.findViewById<ViewGroup>(com.dorriza.app.R.id.wvWeb).getChildAt(0) as WebView
        assertEquals("https://example.com/order/101", shadowOf(web).lastLoadedUrl)
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        host.screenshot(File("target/chat-link.png"))

        // back on the list, the read conversation shows with its last message at today's time
        host.backTo(main)
        host.idle { sessionList() == listOf("在线客服", sent, sessionList().getOrNull(2), "删除") && todaysTime.matches(sessionList()[2]) }
        host.screenshot(File("target/session-list-read.png"))
        val rows = sessionList()
        assertTrue(rows.toString(), rows.size == 4 && rows[1] == sent && todaysTime.matches(rows[2]))

        assertEquals(listOf(sent, "您好，有什么可以帮您？"), historyOfTheOtherMember().map { it.content })
    }

    @Test
    fun sendAPicturePickedFromThePlusPanel() {
        val main = host.current
        openChat()
        host.tapId(R.id.im_input_add)
        val album = host.app.getString(R.string.ui_fun_photo_module)
        host.idle { album in host.texts() }
        host.tap(album)
        // the picture selector opens for its result: one photo picked
        val photo = File(host.app.cacheDir, "photo.png")
        val picture = BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB).apply { (0 until 40).forEach { x -> (0 until 30).forEach { y -> setRGB(x, y, 0xFF8800) } } }
        ImageIO.write(picture, "png", photo)
        val picked = LocalMedia().apply { path = photo.path; mimeType = "image/png" }
        shadowOf(host.current).receiveResult(
            shadowOf(host.current).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("extra_result_media", arrayListOf(picked))
        )
        // uploaded to the object store, then sent
        repeat(3) { host.idle { storedChats(host.app, SEEDED_SESSION).any { it.first == "send_msg" && it.third == 1 } } }

        // tapped, the picture opens in the image viewer
        host.tap(host.current.findViewById<View>(R.id.im_chat_img))
        assertTrue(host.follow() is ImageViewerActivity)
        host.idle { host.current.findViewById<ImageView>(R.id.intensify_image)?.drawable != null }
        assertTrue(host.current.findViewById<ImageView>(R.id.intensify_image)?.drawable != null)
        host.screenshot(File("target/chat-picture-viewer.png"))
        // the session list, synced with the server (its row at today's time), previews it as a picture
        host.backTo(main)
        host.idle { sessionList().let { it.size == 4 && todaysTime.matches(it[2]) } }
        assertEquals(sessionList().toString(), listOf("在线客服", host.app.getString(R.string.im_img)), sessionList().take(2))

        val latest = historyOfTheOtherMember().first()
        assertEquals("image", latest.type)
        assertArrayEquals(photo.readBytes(), URL(JSONObject(latest.content!!).getString("url")).readBytes())
    }

    @Test
    fun sendAnEmojiFromTheEmojiPanel() {
        openChat()
        host.tapId(R.id.im_input_emoticon)
        host.idle { "😀" in host.texts() }
        host.tap("😀")
        host.tap("❤")
        // one tap on delete takes back the last emoji, and only that one
        host.tapId(R.id.cancelLayout)
        assertEquals("😀", host.current.findViewById<EditText>(R.id.im_content)!!.text.toString())
        host.tapId(R.id.im_input_send)
        host.idle { storedChats(host.app, SEEDED_SESSION).any { it.second == "😀" && it.third == 1 } }

        assertEquals("😀", historyOfTheOtherMember().first().content)
    }

    @Test
    fun serviceMessagesOpenFromTheHeadersServiceRow() {
        host.tap(host.tab(3))
        host.idle { "系统通知" in host.texts() }
        host.tap("系统通知")
        assertTrue(host.follow() is ContentActivity)
        host.idle { "报名成功" in host.texts() }
        listOf("工单已开始", "您报名的写字楼保洁工单已开始，请按时到岗。", "报名成功", "您已成功报名仓库分拣员。").forEach {
            assertTrue(host.texts().toString(), it in host.texts())
        }
        // a message, tapped, opens its work order's record
        host.tap("工单已开始")
        host.idle { DCUniMPSDK.getInstance().openedApps.isNotEmpty() }
        assertEquals(listOf("/pages/tw/order/order-record-page?id=101"), DCUniMPSDK.getInstance().openedApps.map { it.path })
    }

    @Test
    fun noticesAndPushSettingsOpenFromTheHeaderAndASubscriptionIsToggled() {
        host.tap(host.tab(3))
        val main = host.current
        host.idle { "平台公告" in host.texts() }
        host.tap("平台公告")
        assertTrue(host.follow() is ContentActivity)
        host.idle { "欢迎加入" in host.texts() }
        assertTrue(host.texts().toString(), "平台服务规则已更新，请查看。" in host.texts())
        // a notice, tapped, opens its web document
        host.tap("平台规则更新")
        assertTrue(host.follow() is ContentActivity)
        val web = host.current.findViewById<ViewGroup>(com.dorriza.app.R.id.wvWeb).getChildAt(0) as WebView
        host.idle { shadowOf(web).lastLoadDataWithBaseURL?.data?.contains("欢迎使用本平台") == true }
        assertTrue(host.texts().toString(), "用户协议" in host.texts())
        host.screenshot(File("target/notice-document.png"))

        host.backTo(main)
        host.idle { "通知设置" in host.texts() }
        host.tap("通知设置")
        assertTrue(host.follow() is ContentActivity)
        host.idle { "工单提醒" in host.texts() }
        host.tap("工单提醒")
        host.idle { !switchOf("工单提醒").isChecked }
        // opened again, the page reads the subscriptions back from the server
        host.backTo(main)
        host.idle { "通知设置" in host.texts() }
        host.tap("通知设置")
        host.follow()
        host.idle { "工单提醒" in host.texts() }
        assertEquals(listOf(true, true, false), listOf("聊天消息", "系统通知", "工单提醒").map { switchOf(it).isChecked })
    }

    /** The texts the session list shows (no empty view among them while it holds a row). */
    private fun sessionList(): List<String> {
        fun find(fm: FragmentManager): Fragment? =
            fm.fragments.firstNotNullOfOrNull { it.takeIf { it is ImSessionListFragment } ?: find(it.childFragmentManager) }
        val list = find((host.current as FragmentActivity).supportFragmentManager)!!.requireView()
        return list.allViews.filter { view -> generateSequence(view) { it.parent as? View }.takeWhile { it !== list.parent }.all { it.isVisible } }
            .filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }.toList()
    }

    /** The switch in the row that shows [label]. */
    private fun switchOf(label: String): Switch {
        var view: View = host.current.window.decorView.allViews.filterIsInstance<TextView>().last { it.text.toString() == label }
        while (true) {
            view = view.parent as View
            (view as ViewGroup).allViews.filterIsInstance<Switch>().firstOrNull()?.let { return it }
        }
    }
}
