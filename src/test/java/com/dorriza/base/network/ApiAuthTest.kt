/*
 * Drives the app's login and signed-in calls through Retrofit services declared here against the
 * stub backend. AccountRepo gets both services from BaseRepo.findService and encrypts the password
 * the way the app's login does. The first test logs in, checks that a token and a JSESSIONID
 * cookie were stored, and calls a login-only route. It then closes that session on the server and
 * expects unLogin handling to clear the tokens and cookie and start the LOGIN activity. The second
 * test expects a wrong password to be an error that stores no session.
 */
package com.dorriza.base.network

import com.dorriza.base.utils.encryptPassword
import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import org.robolectric.RuntimeEnvironment
import com.dorriza.base.model.BaseUser
import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.Result
import com.dorriza.base.network.api.SAVE
import com.dorriza.base.network.repo.BaseRepo
import com.dorriza.base.network.repo.ERROR
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.network.repo.ServicePath
import com.dorriza.base.network.repo.SessionRepository
import com.dorriza.base.network.repo.TokenManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import stubserver.StubServer

@ServicePath("login/v1")
interface LoginService {
    @POST("pwd")
    @FormUrlEncoded
    fun loginWithPassword(
        @Field("phone") phone: String,
        @Field("password") password: String,
        @Header("localAuth") localAuth: String = "$SAVE"
    ): Flow<Result<BaseUser>>
}

@ServicePath("user/v1")
interface InfoService {
    /**
     * Unlike the login call, this one is suspend and returns the Result directly, so tests call it
     * inside runBlocking.
     */
    @GET(" ")
    suspend fun info(): Result<BaseUser>
}

class AccountRepo(context: Context) : BaseRepo(context) {
    val loginService: LoginService by findService()
    val infoService: InfoService by findService()

    /** Sends the password as the app's login does (encryptPassword). */
    fun login(phone: String, password: String): LiveData<Resource<BaseUser>> =
        loginService.loginWithPassword(phone, encryptPassword(password)).mapResource()
}

@RunWith(RobolectricTestRunner::class)
@Config(application = NetTestApp::class)
class ApiAuthTest {

    private val app: NetTestApp = RuntimeEnvironment.getApplication() as NetTestApp
    private lateinit var server: StubServer
    private lateinit var repo: AccountRepo

    @Before
    fun setUp() {
        // The server is started before the repo is built, so the base URL already points at this
        // test's server when the services are obtained.
        server = startBackend(app)
        repo = AccountRepo(app)
        // Tokens and the cookie are cleared before each test, so every test starts signed out
        // whatever an earlier test left behind.
        TokenManager.getInstance(app).clear()
        SessionRepository(app).clear()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Blocks until this LiveData delivers a non-null value, giving up after 10 seconds. Each loop
     * drains the main looper and then sleeps 10 ms. The observer is never removed, and a null
     * value is treated the same as no value.
     */
    private fun <T> LiveData<T>.await(): T {
        var value: T? = null
        observeForever { value = it }
        val end = System.currentTimeMillis() + 10_000
        while (value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return value ?: throw AssertionError("no value")
    }

    @Test
    fun signedInCallCarriesTokenAndUnLoginClearsSession() {
        val login = repo.login("13800000000", "123456").await()
        assertEquals(SUCCESS, login.status)
        assertEquals("Demo", login.data.nickname)
        // NewAuthInterceptor kept the session the SAVE call returned.
        val token = TokenManager.getInstance(app).getTokens().single().second
        assertTrue(SessionRepository(app).getCookie().startsWith("JSESSIONID="))

        // The server answers a login-only route only with that token header and cookie.
        val info = runBlocking { repo.infoService.info() }
        assertEquals(0, info.code)
        assertEquals(1L, info.data.id)

        // The server ends the session: the next call gets ErrorCode.unLogin and the app signs out.
        server.store.closeSession(server.store.findSession(token, SessionRepository(app).getCookie().substringAfter("="))!!)
        val after = runBlocking { repo.infoService.info() }
        assertEquals(2, after.code)
        assertTrue(TokenManager.getInstance(app).getTokens().isEmpty())
        assertEquals("", SessionRepository(app).getCookie())
        // The sign-out is expected to start an activity whose action is the process name followed
        // by ".LOGIN".
        val loginIntent = shadowOf(app).nextStartedActivity
        assertNotNull(loginIntent)
        assertEquals("${app.applicationInfo.processName}.LOGIN", loginIntent.action)
    }

    @Test
    fun wrongPasswordIsAnErrorAndKeepsNoSession() {
        val login = repo.login("13800000000", "bad").await()
        assertEquals(ERROR, login.status)
        // 1002 is the code the stub server returns for a bad password, and it reaches the Resource
        // unchanged.
        assertEquals(1002, login.code)
        assertTrue(TokenManager.getInstance(app).getTokens().isEmpty())
        // Because nothing was stored, the login-only route answers with code 2, the unLogin code.
        assertEquals(2, runBlocking { repo.infoService.info() }.code)
    }
}
