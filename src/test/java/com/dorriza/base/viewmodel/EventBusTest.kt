/*
 * Checks that an event sent from a fragment reaches an observer registered on its host activity
 * under the same name, and only that observer. The bundle travels with the event, and the main
 * looper is idled before the checks, because delivery is not synchronous.
 */
package com.dorriza.base.viewmodel

import android.os.Bundle
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.dorriza.base.ktx.observeEvent
import com.dorriza.base.ktx.sendEvent
import com.dorriza.base.network.NetTestApp
import com.dorriza.base.ui.activies.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = NetTestApp::class)
class EventBusTest {

    class HostActivity : BaseActivity()

    @Test
    fun eventSentFromAFragmentReachesTheActivityObserver() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val received = mutableListOf<Bundle>()
        val other = mutableListOf<Bundle>()
        activity.observeEvent("refresh") { received.add(it) }
        /**
         * The "close" observer is a control and must receive nothing, which shows that events are
         * matched by name.
         */
        activity.observeEvent("close") { other.add(it) }

        val sender = Fragment()
        /**
         * The fragment is added by tag only and has no view, and is attached to the activity only
         * to act as the sender.
         */
        activity.supportFragmentManager.beginTransaction().add(sender, "sender").commitNow()
        sender.sendEvent("refresh", bundleOf("page" to 2))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, received.size)
        /**
         * The observer receives the sent bundle's contents, here page 2.
         */
        assertEquals(2, received[0].getInt("page"))
        assertTrue(other.isEmpty())
    }
}
