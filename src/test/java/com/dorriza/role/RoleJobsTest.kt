/*
 * Runs the role view models and RoleManager against a StubServer whose sys_users table each test
 * fills directly, after setUp signs a fresh member in with a password. Suspend model calls run
 * under runBlocking, while LiveData results are awaited by idling the main looper. setUp also puts
 * the server's SMS token into the app's manifest meta-data before any repository is built.
 */
package com.dorriza.role

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import com.dorriza.base.network.NetTestApp
import com.dorriza.base.network.repo.ERROR
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.network.repo.SessionRepository
import com.dorriza.base.network.repo.TokenManager
import com.dorriza.base.network.startBackend
import com.dorriza.role.api.repo.AuthRepo
import com.dorriza.role.api.repo.TokenRepo
import com.dorriza.role.api.user.repo.RoleRepo
import com.dorriza.role.components.RoleManager
import com.dorriza.role.model.JoinRoleItem
import com.dorriza.role.model.Phone
import com.dorriza.role.ui.fragment.join.JoinModel
import com.dorriza.role.ui.fragment.roleselect.RoleSelectModel
import com.dorriza.role.ui.fragment.setPwd.SetPwdModel
import com.dorriza.user.api.repo.AuthorRepo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

/**
 * Identities, through the role models as the Dagger component builds them: the role select list, a
 * join with nothing selected, a refused switch, the identity's password reset.
 */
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
        // Robolectric lets tests change the app's own package info, so the smsToken meta-data is
        // set here to the token the UserRoutes side defines.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo.metaData.putString("smsToken", UserRoutes.SMS_TOKEN)
        repo = RoleRepo(app)
        user = UserRoutes.addUser(server, "13900000004", "secret4", "Dan")
        assertEquals(SUCCESS, AuthorRepo(app).loginWithPassword(user.phone, "secret4").await().status)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** Runs the main looper (viewModelScope) until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        // A 10 second wall-clock limit with a 10 ms sleep between looper passes; the final
        // assertTrue turns a timeout into a test failure.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    private fun <T> LiveData<T>.await(): T {
        var value: T? = null
        // Null emissions are skipped, so only the first non-null value ends the wait; the observer
        // stays registered afterwards.
        observeForever { if (it != null) value = it }
        waitFor { value != null }
        return value!!
    }

    /**
     * One sys_users row for the signed-in user with its id, joined flag and role name, the
     * nickname built as Dan@ plus the role, e.g. Dan@Shop.
     */
    private fun sysUser(id: Long, joined: Boolean, roleName: String) = mutableMapOf<String, Any?>(
        "id" to id, "userId" to user.id, "nickname" to "Dan@$roleName", "joined" to joined,
        "role" to mapOf("name" to roleName)
    )

    @Test
    fun roleSelectPageListsTheJoinedRoles() {
        server.store.table("sys_users").add(sysUser(701L, true, "Shop"))
        server.store.table("sys_users").add(sysUser(702L, false, "Cafe"))
        val items: List<JoinRoleItem> = runBlocking { RoleSelectModel(app, repo).getIds() }.data
        // Only the joined row 701 comes back; the unjoined 702 is left out.
        assertEquals(listOf(701L), items.map { it.id })
        assertEquals("Shop", items[0].roleName)
        assertEquals("Dan@Shop", items[0].nickname)
    }

    @Test
    fun joiningWithNothingSelectedSendsNothing() {
        server.store.table("sys_users").add(sysUser(501L, false, "Shop"))
        val model = JoinModel(app, repo)
        val invited = runBlocking { model.getInviteds() }.data
        // Starts as a non-null empty array, so the assertNull below proves the callback ran and
        // passed null.
        var nothing: Array<Long>? = arrayOf()
        model.joinSelected(invited) { nothing = it }
        assertNull(nothing)
        // The invite list still holds 501, so no join reached the server.
        assertEquals(listOf(501L), runBlocking { model.getInviteds() }.data.map { it.id })
    }

    @Test
    fun aRefusedSwitchKeepsTheCurrentIdentity() {
        server.store.table("sys_users").add(sysUser(601L, true, "Shop"))
        server.store.table("sys_users").add(sysUser(602L, false, "Cafe"))
        val manager = RoleManager(app, repo, TokenRepo(app))
        // Switches to the joined identity 601 first, so the later refusal has a current identity
        // to keep.
        runBlocking { manager.checkOut(601L) }
        var switched: Boolean? = null
        runBlocking { manager.checkOut(602L) { switched = it } }
        // 602 is an unjoined identity; the callback reports false and the stored login id stays at
        // 601.
        assertEquals(false, switched)
        assertEquals(601L, repo.getLoginSysUserId())
    }

    @Test
    fun forgottenPasswordIsResetThenTheNewOneLogsIn() {
        val model = SetPwdModel(app, AuthRepo(app))
        model.loadPhoneFromExtra(bundleOf("phone" to Phone(number = user.phone)))
        val sent = model.sendSmsResult
        model.sendSmsCode()
        assertEquals(SUCCESS, sent.await().status)

        // The code the server recorded for this phone under the reset_pwd purpose, read back from
        // its store.
        model.smsCode.set(UserRoutes.lastSmsCode(server, user.phone, "reset_pwd"))
        model.password.set("newSecret4")
        val reset = model.verifyAndSubmitResult
        model.verifyAndSubmit()
        assertEquals(SUCCESS, reset.await().status)
        assertEquals(SUCCESS, AuthorRepo(app).loginWithPassword(user.phone, "newSecret4").await().status)
    }

    @Test
    fun noCodeIsSentWithoutAPhone() {
        val model = SetPwdModel(app, AuthRepo(app))
        val sent = model.sendSmsResult
        model.sendSmsCode()
        assertEquals(ERROR, sent.await().status)
        // With no phone loaded the model reports ERROR and no row reaches the server's sms_codes
        // table.
        assertTrue(server.store.table("sms_codes").isEmpty())
    }
}
