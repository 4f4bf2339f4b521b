package com.talberia.user

import com.dorriza.base.network.repo.tokenManager
import com.talberia.user.ui.activity.ContentActivity
import com.talberia.user.ui.activity.main.MainActivity
import com.talberia.user.user.ui.login.main.LoginActivity
import com.dorriza.app.ui.upgradle.UpgradleDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The jobs reached from the Mine tab: edit profile, log out and send feedback from the settings. */
@RunWith(RobolectricTestRunner::class)
class MineJobsTest {
    private val host = AppHost()
    private lateinit var main: MainActivity

    @Before
    fun signIn() {
        // the member has an uploaded avatar (a local one would be uploaded first)
        host.server.store.users.getValue(1).avatar = "http://127.0.0.1/avatar.png"
        main = host.signInToMain() as MainActivity
        // the main screen asks for the upgrade prompt (the stub server offers a newer version): left unopened
        host.idle { shadowOf(host.app).peekNextStartedActivity()?.component?.className == UpgradleDialog::class.java.name }
        shadowOf(host.app).nextStartedActivity
        host.tap(host.tab(4))
        host.idle { "Demo" in host.texts() }
    }

    @After
    fun stop() = host.stop()

    private fun openSettings(): ContentActivity {
        host.tap("设置")
        return host.follow() as ContentActivity
    }

    @Test
    fun editedNicknameIsSavedAndShownOnMine() {
        host.tapId(R.id.editInfo)
        val edit = host.follow()
        host.tap("昵称")
        host.type("小明")
        host.tap(host.app.getString(R.string.determine))
        assertTrue(host.texts().toString(), "小明" in host.texts())
        host.tapId(R.id.confirm)
        host.idle { edit!!.isFinishing }
        assertEquals("小明", host.server.store.users.getValue(1).nickname)
        assertTrue(edit!!.isFinishing)
        host.backTo(main)
        host.idle { "小明" in host.texts() }
        assertTrue(host.texts().toString(), "小明" in host.texts())
    }

    @Test
    fun editorShowsTheProfileTheServerHasNow() {
        // changed since the login saved the member on this device
        host.server.store.users.getValue(1).nickname = "阿明"
        host.tapId(R.id.editInfo)
        host.follow()
        host.idle { "阿明" in host.texts() }
        assertTrue(host.texts().toString(), "阿明" in host.texts())
    }

    @Test
    fun logoutReturnsToLoginAndForgetsTheLogin() {
        openSettings()
        host.tap(host.app.getString(R.string.app_setting_logout))
        host.tapId(R.id.tvSubmit)
        host.idle { host.app.tokenManager().getTokens().isEmpty() }
        assertTrue(host.follow() is LoginActivity)
        // a new start has no stored login to skip the login screen with
        host.launch()
        assertTrue(host.follow() is LoginActivity)
    }

    @Test
    fun feedbackFromSettingsReachesTheServer() {
        openSettings()
        host.tap(host.app.getString(R.string.app_setting_feedback))
        val page = host.follow()
        host.type("列表加载太慢")
        host.tap(host.app.getString(R.string.app_feedback_submit))
        host.idle { page!!.isFinishing }
        val sent = host.server.store.table("feedback")
        assertEquals(sent.toString(), listOf("列表加载太慢"), sent.map { it["content"] })
        assertTrue(page!!.isFinishing)
    }
}

