/*
 * Tests the login view model's submit rule, and the address actions of the user module's data
 * service, against the stub backend. Each test starts a fresh backend with one seeded user and
 * empties the token and session stores, so sign-in state does not carry over between tests.
 * LiveData results are awaited by pumping the main looper, because repository calls finish on
 * other threads. The address test signs in first, then drives add, default, change, detail and
 * delete through bundles.
 */
package com.dorriza.user

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.core.os.bundleOf
import com.dorriza.base.utils.json
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.network.repo.SessionRepository
import com.dorriza.base.network.repo.TokenManager
import com.dorriza.base.network.startBackend
import com.dorriza.user.api.repo.AuthorRepo
import com.dorriza.user.api.repo.BlockRepo
import com.dorriza.user.ui.fragment.login.LoginImplModel
import com.dorriza.user.di.UserAddressDataService
import com.dorriza.user.model.UserAddress
import com.dorriza.user.model.form.UserAddressForm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** The login submit rule, and addresses through the user module's data service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = UserTestApp::class)
class UserJobsTest {

    private val app: UserTestApp = RuntimeEnvironment.getApplication() as UserTestApp
    private lateinit var server: StubServer
    private lateinit var repo: AuthorRepo
    private lateinit var user: User

    @Before
    fun setUp() {
        server = startBackend(app)
        // Cleared in every test so that a login stored by an earlier test cannot satisfy the next.
        TokenManager.getInstance(app).clear()
        SessionRepository(app).clear()
        repo = AuthorRepo(app)
        // Seeds the account that signIn uses; the phone and password here must match the ones
        // signIn sends.
        user = UserRoutes.addUser(server, "13900000002", "secret2", "Bob")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Observes forever and keeps the last non-null value, driving the main looper in 10 ms steps
     * for up to 10 seconds. With nothing by then, it fails the test with an AssertionError rather
     * than returning null.
     */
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

    /**
     * Fails the test unless the password login reports SUCCESS.
     */
    private fun signIn() = assertEquals(SUCCESS, repo.loginWithPassword(user.phone, "secret2").await().status)

    @Test
    fun submitStaysDisabledWithAnEmptyField() {
        // Agreement is switched on first, so the fields alone decide the outcome.
        val model = LoginImplModel(app, repo, BlockRepo(app)).apply { agreed.value = true }
        var enabled: Boolean? = null
        // The listener receives each enabled state that refreshEnabled computes; enabled stays
        // null until the first refresh.
        model.listener = { enabled = it }
        model.loginType.set(1)
        model.account.set(user.phone)
        model.code.set("1234") // the sms field does not count for a password login
        // With login type 1, account and code filled but no password leaves submit disabled, and
        // filling the password below enables it.
        model.refreshEnabled()
        assertFalse(enabled!!)
        model.password.set("secret2")
        model.refreshEnabled()
        assertTrue(enabled!!)
    }

    @Test
    fun addressesThroughTheDataService() {
        signIn()
        // Other modules reach addresses through the "address" data service with bundles.
        val service = UserAddressDataService().apply { attachContext(app) }
        // The forms differ only in detail, so a later read shows which write it came from.
        fun form(detail: String) = json().toJson(UserAddressForm(
            city = "Guangzhou", detail = detail, district = "Tianhe", name = "Bob", phone = user.phone,
            province = "Guangdong", remark = "", room = "1", tag = "home", zipCode = "510000"
        ))
        // request may return null, and the !! turns that into a test failure before the answer's
        // LiveData is awaited.
        fun call(action: String, vararg params: Pair<String, Any?>) = service.request(action, bundleOf(*params))!!.await()
        val added = call("add", "form" to form("Road 1"))
        // The add answer carries the saved address as JSON under data, and its id addresses the
        // later calls.
        val id = json().fromJson(added.getString("data"), UserAddress::class.java).id
        // With one address saved, default returns that address.
        assertEquals("Road 1", json().fromJson(call("default").getString("data"), UserAddress::class.java).detail)
        call("change", "id" to id, "form" to form("Road 2"))
        assertEquals("Road 2", json().fromJson(call("detail", "id" to id).getString("data"), UserAddress::class.java).detail)
        assertEquals(0, call("delete", "id" to id).getInt("code"))
        assertNull(call("detail", "id" to id).getString("data"))
    }
}
