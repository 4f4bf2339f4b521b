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
import com.dorriza.user.ui.fragment.block.UserBlockModel
import com.dorriza.user.ui.fragment.login.LoginImplModel
import com.dorriza.user.ui.fragment.qr.UserQrDecodeModel
import com.dorriza.user.di.UserAddressDataService
import com.dorriza.user.model.UserAddress
import com.dorriza.user.model.form.UserAddressForm
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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

/** The login submit rule, PC QR login confirm, the blocked users list and addresses. */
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
        TokenManager.getInstance(app).clear()
        SessionRepository(app).clear()
        repo = AuthorRepo(app)
        user = UserRoutes.addUser(server, "13900000002", "secret2", "Bob")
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

    private fun signIn() = assertEquals(SUCCESS, repo.loginWithPassword(user.phone, "secret2").await().status)

    @Test
    fun submitStaysDisabledWithAnEmptyField() {
        val model = LoginImplModel(app, repo, BlockRepo(app)).apply { agreed.value = true }
        var enabled: Boolean? = null
        model.listener = { enabled = it }
        model.loginType.set(1)
        model.account.set(user.phone)
        model.code.set("1234") // the sms field does not count for a password login
        model.refreshEnabled()
        assertFalse(enabled!!)
        model.password.set("secret2")
        model.refreshEnabled()
        assertTrue(enabled!!)
    }

    @Test
    fun pcQrLoginConfirm() {
        signIn()
        val model = UserQrDecodeModel(app, repo)
        model.setQrContent("pc-qr-42")
        val result = model.getLoginResult()
        model.login()
        assertEquals(SUCCESS, result.await().status)
        assertEquals("pc-qr-42", server.store.table("qr_confirms").single()["code"])
    }

    @Test
    fun blockedUsersListAndUnblock() {
        val other = UserRoutes.addUser(server, "13900000003", "x", "Mallory")
        server.store.table("blocks").add(mutableMapOf("userId" to user.id, "targetId" to other.id))
        signIn()
        val model = UserBlockModel(app, BlockRepo(app))
        val page = runBlocking { model.loadBlockPages(1).first() }
        assertEquals(listOf(other.id), page.data!!.map { it.targetId })
        assertEquals("Mallory", page.data!!.single().targetUser?.nickname)

        val result = model.getUnblockResult()
        model.unblock(other.id)
        assertEquals(SUCCESS, result.await().status)
        assertTrue(server.store.table("blocks").isEmpty())
    }

    @Test
    fun addressesThroughTheDataService() {
        signIn()
        // Other modules reach addresses through the "address" data service with bundles.
        val service = UserAddressDataService().apply { attachContext(app) }
        fun form(detail: String) = json().toJson(UserAddressForm(
            city = "Guangzhou", detail = detail, district = "Tianhe", name = "Bob", phone = user.phone,
            province = "Guangdong", remark = "", room = "1", tag = "home", zipCode = "510000"
        ))
        fun call(action: String, vararg params: Pair<String, Any?>) = service.request(action, bundleOf(*params))!!.await()
        val added = call("add", "form" to form("Road 1"))
        val id = json().fromJson(added.getString("data"), UserAddress::class.java).id
        assertEquals("Road 1", json().fromJson(call("default").getString("data"), UserAddress::class.java).detail)
        call("change", "id" to id, "form" to form("Road 2"))
        assertEquals("Road 2", json().fromJson(call("detail", "id" to id).getString("data"), UserAddress::class.java).detail)
        assertEquals(0, call("delete", "id" to id).getInt("code"))
        assertNull(call("detail", "id" to id).getString("data"))
    }
}
