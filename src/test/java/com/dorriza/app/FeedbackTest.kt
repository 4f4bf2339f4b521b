package com.dorriza.app

import android.net.Uri
import com.dorriza.app.api.repo.SettingRepo
import com.dorriza.app.ui.fragment.feedback.FeedbackModel
import com.dorriza.app.ui.fragment.feedback.FeedbackUploadEvent
import com.dorriza.base.network.startBackend
import com.dorriza.base.utils.gson
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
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

    private fun stored() = server.store.table("feedback")

    @Test
    fun sentWithAndWithoutPicturesRefusedWhenEmpty() {
        // Empty: only a toast, nothing sent.
        val empty = FeedbackModel(app, SettingRepo(app))
        var uploaded: List<Uri>? = null
        empty.feedBack { uploaded = it }
        idleUntil { ShadowToast.getLatestToast() != null }
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        assertNull(uploaded)

        // Without pictures: the form is posted, then the page closes (empty list).
        val plain = FeedbackModel(app, SettingRepo(app))
        plain.content.set("希望增加夜班工作")
        plain.feedBack { uploaded = it }
        idleUntil { uploaded != null }
        assertEquals(emptyList<Uri>(), uploaded)
        assertEquals(listOf("希望增加夜班工作"), stored().map { it["content"] })
        assertEquals("1.0.0", stored()[0]["appVersion"])

        // With pictures: they go to the upload (placeholder dropped); after the upload the event
        // posts the form the page serialized, with the uploaded image urls.
        val withPics = FeedbackModel(app, SettingRepo(app))
        withPics.content.set("截图里的按钮点不动")
        withPics.pictures.addAll(0, listOf(Uri.parse("file:///sdcard/a.jpg"), Uri.parse("file:///sdcard/b.jpg")))
        uploaded = null
        withPics.feedBack { uploaded = it }
        assertEquals(listOf("file:///sdcard/a.jpg", "file:///sdcard/b.jpg"), uploaded!!.map { it.toString() })
        assertEquals(1, stored().size)
        val urls = arrayOf("https://oss.invalid/app/a.jpg", "https://oss.invalid/app/b.jpg")
        runBlocking { FeedbackUploadEvent.onAfterUpload(app, urls, JSONObject(gson().toJson(withPics.form))) }
        assertEquals("截图里的按钮点不动", stored()[1]["content"])
        assertEquals(urls.toList(), stored()[1]["images"])
        idleUntil { ShadowToast.getTextOfLatestToast() == "反馈成功，感谢您的支持" }
    }
}
