/*
 * Checks that FeedbackModel.feedBack refuses empty input: a toast shows, the upload callback never
 * runs, and the backend's feedback table stays empty.
 */
package com.dorriza.app

import android.net.Uri
import com.dorriza.app.api.repo.SettingRepo
import com.dorriza.app.ui.fragment.feedback.FeedbackModel
import com.dorriza.base.network.startBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = AppTestApp::class)
class FeedbackTest {

    private val app = RuntimeEnvironment.getApplication() as AppTestApp
    private val server: StubServer = startBackend(app)

    @After
    fun tearDown() = server.stop()

    @Test
    fun emptyFeedbackIsRefused() {
        // Empty: only a toast, nothing sent.
        val empty = FeedbackModel(app, SettingRepo(app))
        var uploaded: List<Uri>? = null
        // The callback gets the uploaded files only when something is sent, so here it stays null.
        empty.feedBack { uploaded = it }
        // The model works through the main looper, so the test waits for the toast to appear.
        idleUntil { ShadowToast.getLatestToast() != null }
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        assertNull(uploaded)
        // An empty feedback table shows that no request reached the backend.
        assertEquals(emptyList<Any>(), server.store.table("feedback"))
    }
}
