/*
 * Checks that third-party initialisation waits for stored privacy consent. A callback is
 * registered through StartUp.instance. initIfAgreed does nothing while consent is refused and
 * calls the callback with scene "all" once consent is stored. A later initThirdParty runs at once
 * when consent is already stored.
 */
package com.dorriza.base.startup

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.dorriza.base.ktx.isAgreePrivate2
import com.dorriza.base.ktx.setAgreePrivate
import com.dorriza.base.network.NetTestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = NetTestApp::class)
class StartUpPrivacyTest {

    @Test
    fun thirdPartyInitWaitsForStoredConsent() {
        val app: Context = RuntimeEnvironment.getApplication()
        // The test first refuses consent, so a value stored earlier cannot decide the outcome.
        setAgreePrivate(false)
        val scenes = mutableListOf<String>()
        StartUp.instance.initThirdParty(app) { _, scene -> scenes.add(scene) }
        StartUp.initIfAgreed(app)
        // Registering the callback and calling initIfAgreed without consent must not call the
        // callback.
        assertTrue(scenes.isEmpty())

        setAgreePrivate(true)
        assertTrue(isAgreePrivate2())
        StartUp.initIfAgreed(app)
        // One call with scene "all" means initialisation ran exactly once.
        assertEquals(listOf("all"), scenes)

        // Consent is kept in the "protocol" store, so a later start initialises at once.
        StartUp.initThirdParty(app) { _, scene -> scenes.add(scene) }
        // The second "all" comes straight from registering, with no initIfAgreed in between.
        assertEquals(listOf("all", "all"), scenes)
        // Consent is refused again at the end, and the read-back confirms it was stored.
        setAgreePrivate(false)
        assertFalse(isAgreePrivate2())
    }
}
