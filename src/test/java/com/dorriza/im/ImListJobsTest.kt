package com.dorriza.im

import androidx.core.os.bundleOf
import com.dorriza.base.network.NetTestApp
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.network.startBackend
import com.dorriza.im.api.repo.IMRepo
import com.dorriza.im.api.repo.NoticeRepo
import com.dorriza.im.api.repo.PushRepo
import com.dorriza.im.ui.fragment.notice.NoticeModel
import com.dorriza.im.ui.fragment.pushSetting.PushSettingModel
import com.dorriza.im.ui.fragment.server.IMServerModel
import com.dorriza.im.ui.fragment.session.SessionModel
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = NetTestApp::class)
class ImListJobsTest {

    private val app = RuntimeEnvironment.getApplication() as NetTestApp
    private val server: StubServer = startBackend(app)

    @After
    fun tearDown() {
        closeImDatabase(app)
        server.stop()
    }

    @Test
    fun sessionListSyncedFromTheServerAndASessionDeleted() {
        signInAs(app, DEMO_PHONE, 1)
        val manager = chatManager(app)
        val repo = IMRepo(app)
        val other = io { repo.createSession(20, "user") }.data!!.id
        val sessions = SessionModel(app, repo, manager)
        io { sessions.saveSessionFromRemote(1) }
        assertEquals(setOf(SEEDED_SESSION, other), io { manager.sessionDao.getAllSessionIds("1") }.toSet())

        sessions.deleteSession(other)
        assertEquals(SUCCESS, sessions.deleteResult.await().status)
        idleUntil { io { manager.sessionDao.getAllSessionIds("1") } == listOf(SEEDED_SESSION) }
        assertEquals(listOf(SEEDED_SESSION), io { repo.getSessionPageSync(1) }.list!!.map { it.id })
    }

    @Test
    fun serviceMessageList() {
        signInAs(app, DEMO_PHONE, 1)
        // The service row's page, with the arguments its route gives.
        val model = IMServerModel(app, IMRepo(app))
        model.readExtras(bundleOf("serviceId" to 1L, "title" to "系统通知"))
        val page = io { model.loadNotices(1).first() }
        assertEquals(listOf("工单已开始", "报名成功"), page.list!!.map { it.title })
        assertEquals("系统通知", model.getTitle())
    }

    @Test
    fun systemNotices() {
        val page = io { NoticeModel(app, NoticeRepo(app)).loadNotices(1).first() }
        assertEquals(listOf("平台规则更新", "欢迎加入"), page.list!!.map { it.title })
    }

    @Test
    fun pushSubscriptionsListedAndToggled() {
        signInAs(app, DEMO_PHONE, 1)
        val model = PushSettingModel(app, PushRepo(app))
        val listed = model.getSubscribes().await().data!!
        assertEquals(listOf("chat" to 1, "notice" to 1, "order" to 1), listed.map { it.serviceTargetType to it.isSubscribe })

        val result = model.getSubscribeResult()
        model.unsubscribe("notice")
        assertEquals(false, result.await().data)
        assertEquals(listOf(1, 0, 1), model.getSubscribes().await().data!!.map { it.isSubscribe })
    }
}
