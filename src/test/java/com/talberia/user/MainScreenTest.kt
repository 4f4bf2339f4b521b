package com.talberia.user

import com.dorriza.base.buildPagePath
import com.dorriza.base.ktx.openRoute
import com.talberia.user.ui.activity.ContentActivity
import com.talberia.user.ui.activity.main.MainActivity
import io.dcloud.feature.sdk.DCUniMPSDK
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The main screen after a password login, its tabs tapped as a user does. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val host = AppHost()

    @Before
    fun signIn() {
        assertTrue(host.signInToMain() is MainActivity)
    }

    @After
    fun stop() = host.stop()

    @Test
    fun mineShowsTheServersFigures() {
        host.tap(host.tab(4))
        // wallet total = balance + underway - frozen - borrow = 320.5 + 80 - 20 - 50
        host.idle { "¥330.5" in host.texts() }
        assertTrue(host.texts().toString(), "¥330.5" in host.texts())
        assertTrue(host.app.getString(R.string.mine_auth_text) in host.texts())
    }

    @Test
    fun checkInTabOpensTheMiniProgram() {
        host.serveMiniProgram("__UNI__APP_ID") // the check-in mini program
        host.tap(host.tab(2))
        host.idle { DCUniMPSDK.getInstance().openedApps.isNotEmpty() }
        assertTrue(DCUniMPSDK.getInstance().openedApps.any { it.path?.contains("atd/check/check-page") == true })
    }

    @Test
    fun contentDetailOpensByRouteInContentActivity() {
        // the route a feed row opens, for the stub server's seeded article 101
        host.current.openRoute("${"/content/article-page".buildPagePath()}?id=101")
        assertTrue(host.follow() is ContentActivity)
        host.idle { "Morning market" in host.texts() }
        assertTrue(host.texts().toString(), "Morning market" in host.texts())
    }
}
