package com.talberia.user

import android.widget.EditText
import com.dorriza.im.SEEDED_SESSION
import com.dorriza.im.SERVICE_PHONE
import com.dorriza.im.api.repo.ChatRepo
import com.dorriza.im.closeImDatabase
import com.dorriza.im.io
import com.dorriza.im.signInAs
import com.talberia.user.ui.activity.ContentActivity
import com.talberia.user.ui.activity.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.routes.ImRoutes

/** The Messages tab after a password login: a conversation opened from the session list, a message sent in it. */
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

    @Test
    fun sendAMessageInAConversationOfTheSessionList() {
        host.tap(host.tab(3))
        // the seeded conversation with the customer-service member: its row shows the last message
        host.idle { "您好，有什么可以帮您？" in host.texts() }
        host.tap("您好，有什么可以帮您？")
        assertTrue(host.follow() is ContentActivity)
        host.idle { "您好，有什么可以帮您？" in host.texts() }

        host.current.findViewById<EditText>(R.id.im_content)!!.setText("明天几点到岗？")
        host.tapId(R.id.im_input_send)
        host.idle { "明天几点到岗？" in host.texts() }
        assertTrue(host.texts().toString(), "明天几点到岗？" in host.texts())
        // today's messages are marked with their hour and minute
        assertTrue(host.texts().toString(), host.texts().any { Regex("\\d:\\d\\d$").containsMatchIn(it) })

        // The customer-service member reads it in the conversation's history on the server.
        signInAs(host.app, SERVICE_PHONE, ImRoutes.SERVICE_USER_ID)
        val history = io { ChatRepo(host.app).getChatsSync(1, SEEDED_SESSION) }!!.list!!
        assertEquals(listOf("明天几点到岗？", "您好，有什么可以帮您？"), history.map { it.content })
    }
}
