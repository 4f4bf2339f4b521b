package com.dorriza.app

import com.dorriza.app.api.repo.SettingRepo
import com.dorriza.app.ui.fragment.invite.InviteModeModel
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.network.startBackend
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
@Config(application = AppTestApp::class)
class InviteTest {

    private val app = RuntimeEnvironment.getApplication() as AppTestApp
    private val server: StubServer = startBackend(app)

    @After
    fun tearDown() = server.stop()

    @Test
    fun inviteWaysListedUnderTheirHeading() {
        val res = runBlocking { InviteModeModel(app, SettingRepo(app)).loadModes() }
        assertEquals(SUCCESS, res.status)
        val modes = res.data!!
        assertEquals(listOf("邀请同事加入", "微信邀请", "二维码邀请", "手机号邀请"), modes.map { it.name })
        // Heading, then first, middle and last row (their rounded backgrounds follow the type).
        assertEquals(listOf(0, 1, 2, 3), modes.map { it.type })
        assertEquals("/app/invite-qrcode", modes[2].targetPath)
    }
}
