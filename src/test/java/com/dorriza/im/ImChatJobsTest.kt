/*
 * Runs the chat page's sending and the session list's pulling against the stub backend, with a
 * local IM database that is closed in tearDown. The first test sends as the demo member and drops
 * the token, so that a second send is stored as failed. It then signs in again to retry that row
 * and reads the history as the customer-service member. The second test has the service member
 * send two messages, then has the demo member re-pull the sessions and connect. The two messages
 * must be stored after the seeded greeting.
 */
package com.dorriza.im

import com.dorriza.base.network.NetTestApp
import com.dorriza.base.network.repo.TokenManager
import com.dorriza.base.network.startBackend
import com.dorriza.im.api.repo.ChatRepo
import com.dorriza.im.api.repo.IMRepo
import com.dorriza.im.model.chat.message.TextMessage
import com.dorriza.im.ui.fragment.chat.ImChatModel
import com.dorriza.im.ui.fragment.session.SessionModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer
import stubserver.routes.ImRoutes

@RunWith(RobolectricTestRunner::class)
@Config(application = NetTestApp::class)
class ImChatJobsTest {

    private val app = RuntimeEnvironment.getApplication() as NetTestApp
    private val server: StubServer = startBackend(app)

    @After
    fun tearDown() {
        // The IM database is closed before the server stops, as the last step of each test.
        closeImDatabase(app)
        server.stop()
    }

    @Test
    fun sendATextMessageAndRetryAFailedOne() {
        signInAs(app, DEMO_PHONE, 1)
        val manager = chatManager(app)
        // The chat page as Mine's customer-service row opens it (targetId=10).
        val model = ImChatModel(app, manager, manager.uploadManager)
        // targetId has to be set before createSession, which is expected to open the seeded
        // session with the service member.
        model.targetId = ImRoutes.SERVICE_USER_ID
        io { model.createSession() }
        assertEquals(SEEDED_SESSION, model.chatId)

        io { model.send(TextMessage("明天几点到岗？")) }
        // The stored row reads as kind "send_msg", the text, and a status of 1.
        assertEquals(Triple("send_msg", "明天几点到岗？", 1), storedChats(app, SEEDED_SESSION).single())
        assertEquals("明天几点到岗？", io { manager.getLastMsg(SEEDED_SESSION.toString()) })

        // Without a session the server refuses: the row is marked failed, and a retry sends it.
        TokenManager.getInstance(app).clear()
        io { model.send(TextMessage("收到请回复")) }
        val failed = io { manager.getSendChats(model.chatId.toString()) }.single()
        // A status of -1 marks the row as failed.
        assertEquals(-1, failed.status)
        // The session's last message shows the failed text with the "[sendfail]" prefix.
        assertEquals("[sendfail]收到请回复", io { manager.getLastMsg(SEEDED_SESSION.toString()) })
        // The retry needs a session again, so the demo member signs back in first.
        signInAs(app, DEMO_PHONE, 1)
        io { manager.retry(failed) }
        // Both rows now have status 1, so the retry updated the failed row rather than adding a
        // new one.
        assertEquals(listOf(1, 1), storedChats(app, SEEDED_SESSION).map { it.third })
        assertEquals("收到请回复", io { manager.getLastMsg(SEEDED_SESSION.toString()) })

        // The other member reads both in the session's history, newest first.
        signInAs(app, SERVICE_PHONE, ImRoutes.SERVICE_USER_ID)
        val history = io { ChatRepo(app).getChatsSync(1, SEEDED_SESSION) }!!.list!!
        // The service member sees the seeded greeting last, because the history is newest first.
        assertEquals(listOf("收到请回复", "明天几点到岗？", "您好，有什么可以帮您？"), history.map { it.content })
    }

    @Test
    fun receiveMessagesIntoASessionOnPull() {
        signInAs(app, DEMO_PHONE, 1)
        val manager = chatManager(app)
        val sessions = SessionModel(app, IMRepo(app), manager)
        io { sessions.saveSessionFromRemote(1) }
        // The first pull stores exactly one session, the seeded one.
        assertEquals(1, io { sessions.getSessionCount() })

        // The customer-service member writes twice.
        signInAs(app, SERVICE_PHONE, ImRoutes.SERVICE_USER_ID)
        listOf("工单已派发", "请准时到岗").forEach {
            // Code 0 for each send means the server accepted both messages.
            assertEquals(0, io { ChatRepo(app).send(TextMessage(it), "text", SEEDED_SESSION) }.code)
        }

        // The session list's resume: sessions, then the new chats of every unread session.
        signInAs(app, DEMO_PHONE, 1)
        io { sessions.saveSessionFromRemote(1) }
        // A second pull still gives one session, so re-pulling does not duplicate it.
        assertEquals(1, io { sessions.getSessionCount() })
        io { sessions.connect(this) }
        // The stored chats are oldest first: the seeded greeting, then the two new messages, all
        // received with status 1.
        assertEquals(
            listOf("您好，有什么可以帮您？", "工单已派发", "请准时到岗").map { Triple("receive_msg", it, 1) },
            storedChats(app, SEEDED_SESSION)
        )
        assertEquals("请准时到岗", io { manager.getLastMsg(SEEDED_SESSION.toString()) })
    }
}
