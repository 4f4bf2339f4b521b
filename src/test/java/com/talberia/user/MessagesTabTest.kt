package com.talberia.user

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.core.view.allViews
import com.dorriza.im.SEEDED_SESSION
import com.dorriza.im.SERVICE_PHONE
import com.dorriza.im.api.repo.ChatRepo
import com.dorriza.im.closeImDatabase
import com.dorriza.im.io
import com.dorriza.im.signInAs
import com.dorriza.im.storedChats
import com.luck.picture.lib.entity.LocalMedia
import com.talberia.user.ui.activity.ContentActivity
import com.talberia.user.ui.activity.main.MainActivity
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
import stubserver.routes.ImRoutes
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO

/**
 * The Messages tab after a password login: a conversation opened from the session list, a message,
 * a picture and an emoji sent in it; the header's service messages, notices and push settings.
 */
@RunWith(RobolectricTestRunner::class)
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

    @Test
    fun sendAMessageInAConversationOfTheSessionList() {
        openChat()
        host.current.findViewById<EditText>(R.id.im_content)!!.setText("明天几点到岗？")
        host.tapId(R.id.im_input_send)
        host.idle { "明天几点到岗？" in host.texts() }
        assertTrue(host.texts().toString(), "明天几点到岗？" in host.texts())
        // today's messages are marked with their hour and minute
        assertTrue(host.texts().toString(), host.texts().any { Regex("\\d:\\d\\d$").containsMatchIn(it) })
        // on the server once the app marks it sent
        host.idle { storedChats(host.app, SEEDED_SESSION).any { it.first == "send_msg" && it.third == 1 && "明天几点到岗？" in it.second } }

        assertEquals(listOf("明天几点到岗？", "您好，有什么可以帮您？"), historyOfTheOtherMember().map { it.content })
    }

    @Test
    fun sendAPicturePickedFromThePlusPanel() {
        openChat()
        host.tapId(R.id.im_input_add)
        val album = host.app.getString(R.string.ui_fun_photo_module)
        host.idle { album in host.texts() }
        host.tap(album)
        // the picture selector opens for its result: one photo picked
        val photo = File(host.app.cacheDir, "photo.png")
        ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo)
        val picked = LocalMedia().apply { path = photo.path; mimeType = "image/png" }
        shadowOf(host.current).receiveResult(
            shadowOf(host.current).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("extra_result_media", arrayListOf(picked))
        )
        // uploaded to the object store, then sent
        repeat(3) { host.idle { storedChats(host.app, SEEDED_SESSION).any { it.first == "send_msg" && it.third == 1 } } }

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

    /** The switch in the row that shows [label]. */
    private fun switchOf(label: String): Switch {
        var view: View = host.current.window.decorView.allViews.filterIsInstance<TextView>().last { it.text.toString() == label }
        while (true) {
            view = view.parent as View
            (view as ViewGroup).allViews.filterIsInstance<Switch>().firstOrNull()?.let { return it }
        }
    }
}
