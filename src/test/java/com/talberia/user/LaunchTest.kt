/*
 * Drives the app's start as a user would, through an AppHost that launches the launcher activity,
 * taps visible texts and follows to the next started activity. Each test has its own host, stopped
 * afterwards, and the first test depends on the consent choice still being stored at the second
 * launch within that same host.
 */
package com.talberia.user

import com.talberia.user.ui.activity.LaunchActivity
import com.talberia.user.ui.activity.main.MainActivity
import com.talberia.user.user.ui.login.main.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start through the manifest's launcher: privacy consent, then login or main. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    /**
     * JUnit makes a new LaunchTest for every test, so each test gets its own host.
     */
    private val host = AppHost()

    @After
    fun stop() = host.stop()

    /**
     * The confirm label comes from resources, so the test taps and checks the exact text the
     * dialog shows.
     */
    private fun agree() = host.app.getString(R.string.protocol_dialog_comfir)

    @Test
    fun firstLaunchAsksConsentAndAgreeingReachesLogin() {
        assertTrue(host.launch() is LaunchActivity)
        val texts = host.texts()
        assertTrue(texts.toString(), host.app.getString(R.string.protocol_dialog_title) in texts)
        host.tap(agree())
        assertTrue(host.follow() is LoginActivity)
        // consent is remembered: the next start asks no more
        host.launch()
        assertTrue(agree() !in host.texts())
    }

    @Test
    fun cancellingConsentFinishes() {
        val launch = host.launch()
        host.tap(host.app.getString(R.string.protocol_dialog_cancel))
        // Cancelling finishes the launch activity and starts nothing, so follow gives null.
        assertTrue(launch.isFinishing)
        assertEquals(null, host.follow())
    }

    @Test
    fun passwordLoginReachesMainWithFiveTabs() {
        val main = host.signInToMain()
        assertTrue(main is MainActivity)
        // The tab labels come from the array that names the main screen's navigation, so the check
        // tracks any change to it.
        val tabs = host.app.resources.getStringArray(R.array.main_nav).toList()
        host.idle { host.texts().containsAll(tabs) }
        assertTrue(host.texts().toString(), host.texts().containsAll(tabs))
    }

    @Test
    fun storedTokenSkipsLogin() {
        host.signInToMain()
        // a new start with the stored login goes straight to the main screen
        host.launch()
        assertTrue(host.follow() is MainActivity)
    }
}
