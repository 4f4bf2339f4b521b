package com.dorriza.user

import android.content.Context
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.lifecycle.LiveData
import com.dorriza.base.model.api.Resource
import com.dorriza.base.network.NetTestApp
import com.dorriza.base.network.repo.ERROR
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.network.repo.SessionRepository
import com.dorriza.base.network.repo.TokenManager
import com.dorriza.base.network.startBackend
import com.dorriza.user.api.repo.AuthorRepo
import com.dorriza.user.api.repo.BlockRepo
import com.dorriza.user.databinding.UserFragmentLoginBinding
import com.dorriza.user.ui.fragment.edit.EditInfoModel
import com.dorriza.user.ui.fragment.login.LoginImplModel
import com.dorriza.user.ui.fragment.setPwd.SetPwdModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** Login, password and profile jobs through the models and AuthorRepo against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = NetTestApp::class)
class LoginJobsTest {

    private val app: NetTestApp = RuntimeEnvironment.getApplication() as NetTestApp
    private lateinit var server: StubServer
    private lateinit var repo: AuthorRepo
    private lateinit var user: User

    @Before
    fun setUp() {
        server = startBackend(app)
        // The manifest's sms signing setting, as the app reads it.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo.metaData.putString("smsToken", UserRoutes.SMS_TOKEN)
        TokenManager.getInstance(app).clear()
        SessionRepository(app).clear()
        repo = AuthorRepo(app)
        user = UserRoutes.addUser(server, "13900000001", "secret1", "Ann")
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

    private fun loginModel() = LoginImplModel(app, repo, BlockRepo(app)).apply { agreed.value = true }

    private fun passwordLogin(phone: String, password: String): Resource<Any> {
        val model = loginModel()
        model.loginType.set(1)
        model.account.set(phone)
        model.password.set(password)
        val result = model.loginResult
        model.login()
        return result.await()
    }

    @Test
    fun passwordLoginSignsInAndSavesTheUser() {
        val result = passwordLogin(user.phone, "secret1")
        assertEquals(SUCCESS, result.status)
        assertEquals(user.id, repo.getLoginUserId())
        assertEquals("Ann", repo.getSavedUser().nickname)
        assertTrue(TokenManager.getInstance(app).getTokens().isNotEmpty())
    }

    @Test
    fun wrongPasswordIsRefused() {
        val result = passwordLogin(user.phone, "nope")
        assertEquals(ERROR, result.status)
        assertEquals(UserRoutes.PWD_ERR, result.code)
        assertTrue(TokenManager.getInstance(app).getTokens().isEmpty())
    }

    @Test
    fun submitStaysDisabledWithAnEmptyField() {
        val model = loginModel()
        var enabled: Boolean? = null
        model.listener = { enabled = it }
        model.loginType.set(1)
        model.account.set(user.phone)
        model.code.set("1234") // the sms field does not count for a password login
        model.refreshEnabled()
        assertFalse(enabled!!)
        model.password.set("secret1")
        model.refreshEnabled()
        assertTrue(enabled!!)
    }

    @Test
    fun typedPasswordAndCodeReachTheirOwnFields() {
        // The login screen's binding with the model bound as LoginFragment binds it (BR.model).
        val model = loginModel()
        val context = ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val view = LayoutInflater.from(context).inflate(R.layout.user_fragment_login, null, false)
        val binding = DataBinderMapperImpl().getDataBinder(null, view, R.layout.user_fragment_login) as UserFragmentLoginBinding
        binding.setVariable(BR.model, model)
        binding.executePendingBindings()
        binding.passwordInput.setText("pw1")
        binding.smsCodeInput.setText("4321")
        assertEquals("pw1", model.password.get())
        assertEquals("4321", model.code.get())
    }

    @Test
    fun smsCodeLogin() {
        val model = loginModel()
        model.loginType.set(2)
        model.account.set(user.phone)
        val sent = model.smsLoginResult
        model.sendSms()
        assertEquals(SUCCESS, sent.await().status)
        model.code.set(UserRoutes.lastSmsCode(server, user.phone, "sms_login"))
        val result = model.loginResult
        model.login()
        assertEquals(SUCCESS, result.await().status)
        assertEquals(user.id, repo.getLoginUserId())
    }

    @Test
    fun tokenLoginForAReturningUser() {
        app.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("token", "t-ann").commit()
        server.store.table("login_tokens").add(mutableMapOf("token" to "t-ann", "userId" to user.id))
        val model = loginModel()
        val result = model.quickLoginResult
        model.quickLogin()
        assertEquals(SUCCESS, result.await().status)
        assertEquals(user.id, repo.getLoginUserId())
    }

    @Test
    fun forgotPasswordResetThenLoginWithTheNewOne() {
        val model = SetPwdModel(app, repo)
        model.account.set(user.phone)
        val sent = model.sendSmsResult
        model.sendSms()
        assertEquals(SUCCESS, sent.await().status)
        model.code.set(UserRoutes.lastSmsCode(server, user.phone, "reset_pwd"))
        model.password.set("newpass2")
        val reset = model.verifyAndSubmitResult
        model.verifyAndSubmit()
        assertEquals(SUCCESS, reset.await().status)

        assertEquals(ERROR, passwordLogin(user.phone, "secret1").status)
        assertEquals(SUCCESS, passwordLogin(user.phone, "newpass2").status)
    }

    @Test
    fun editProfile() {
        assertEquals(SUCCESS, passwordLogin(user.phone, "secret1").status)
        // The edit screen's model: rows built from the saved user, two changed, all sent at once.
        val model = EditInfoModel(app, repo)
        model.self = model.getUser()
        model.buildItems(app.resources.getStringArray(R.array.user_edit_item), false)
        val items = model.items.value!!
        items.single { it.key == "nickname" }.value = "Annie"
        items.single { it.key == "intro" }.value = "hi"
        val result = model.getUpdateResult()
        model.submitUpdate(model.buildUpdateMap(items))
        assertEquals(SUCCESS, result.await().status)
        assertEquals("Annie", user.nickname)
        assertEquals("hi", user.intro)
    }

    @Test
    fun logoutDropsTheLocalLogin() {
        app.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("token", "t-ann").commit()
        assertEquals(SUCCESS, passwordLogin(user.phone, "secret1").status)
        val result = runBlocking { repo.logout() }
        assertEquals(SUCCESS, result.status)
        assertEquals("", repo.getLoginToken())
        assertFalse(app.getSharedPreferences("user", Context.MODE_PRIVATE).contains("userId"))
    }
}
