package com.dorriza.role

import android.os.Looper
import androidx.lifecycle.LiveData
import com.dorriza.base.network.NetTestApp
import com.dorriza.base.network.repo.ERROR
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.network.repo.SessionRepository
import com.dorriza.base.network.repo.TokenManager
import com.dorriza.base.network.startBackend
import com.dorriza.role.api.repo.TokenRepo
import com.dorriza.role.api.user.repo.RoleRepo
import com.dorriza.role.components.RoleManager
import com.dorriza.user.api.repo.AuthorRepo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import stubserver.User
import stubserver.routes.UserRoutes

/** Identities: create a role, the joined list, joining invited roles, switching identity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = NetTestApp::class)
class RoleJobsTest {

    private val app: NetTestApp = RuntimeEnvironment.getApplication() as NetTestApp
    private lateinit var server: StubServer
    private lateinit var repo: RoleRepo
    private lateinit var user: User

    @Before
    fun setUp() {
        server = startBackend(app)
        TokenManager.getInstance(app).clear()
        SessionRepository(app).clear()
        repo = RoleRepo(app)
        user = UserRoutes.addUser(server, "13900000004", "secret4", "Dan")
        var login: Any? = null
        AuthorRepo(app).loginWithPassword(user.phone, "secret4").await().let { login = it.status }
        assertEquals(SUCCESS, login)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun <T> LiveData<T>.await(): T {
        var value: T? = null
        observeForever { if (it != null) value = it }
        val end = System.currentTimeMillis() + 10_000
        while (value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return value ?: throw AssertionError("no value")
    }

    @Test
    fun createARoleThenItIsInTheJoinedList() {
        val created = runBlocking { repo.create("team", "Dan's team", "dan", "Dan", "10-50") }
        assertEquals(SUCCESS, created.status)
        val joined = runBlocking { repo.getJoinList() }
        assertEquals(SUCCESS, joined.status)
        assertEquals(listOf(created.data.sysUserId), joined.data.map { it.id })
    }

    @Test
    fun joinAnInvitedRole() {
        server.store.table("sys_users").add(mutableMapOf("id" to 501L, "userId" to user.id, "nickname" to "Dan@shop", "joined" to false))
        assertEquals(listOf(501L), runBlocking { repo.getInvitedList() }.data.map { it.id })
        assertEquals(SUCCESS, runBlocking { repo.join(arrayOf(501L)) }.status)
        assertEquals(listOf(501L), runBlocking { repo.getJoinList() }.data.map { it.id })
        assertTrue(runBlocking { repo.getInvitedList() }.data.isEmpty())
    }

    @Test
    fun switchIdentityChecksTheRoleToken() {
        server.store.table("sys_users").add(mutableMapOf("id" to 601L, "userId" to user.id, "joined" to true))
        val manager = RoleManager(app, repo, TokenRepo(app))
        var switched: Boolean? = null
        runBlocking { manager.checkOut(601L) { switched = it } }
        assertEquals(true, switched)
        assertEquals(601L, repo.getLoginSysUserId())
        assertEquals(1, server.store.table("sys_tokens").size)
    }

    @Test
    fun switchToARoleNotJoinedIsRefused() {
        val token = runBlocking { repo.getToken(999L) }
        assertEquals(ERROR, token.status)
    }
}
