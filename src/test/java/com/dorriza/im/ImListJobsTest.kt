/*
 * Checks against a StubServer backend that the session model copies the member's server sessions
 * into the local session table, and that deleting one clears it both locally and on the server.
 * Suspend calls run through io so the main looper keeps turning meanwhile, and tearDown closes the
 * shared database before the server stops.
 */
package com.dorriza.im

import com.dorriza.base.network.NetTestApp
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.network.startBackend
import com.dorriza.im.api.repo.IMRepo
import com.dorriza.im.ui.fragment.session.SessionModel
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
        // The local row may still be there when deleteResult reports, so the table is polled until
        // only the seeded session remains instead of being read once.
        idleUntil { io { manager.sessionDao.getAllSessionIds("1") } == listOf(SEEDED_SESSION) }
        assertEquals(listOf(SEEDED_SESSION), io { repo.getSessionPageSync(1) }.list!!.map { it.id })
    }
}
