/*
 * Checks that the activity loading helpers add and remove a LoadingFragment, and that the upload
 * dialog mirrors an upload's progress and closes on success. ManualUpload is installed as the
 * upload handler on the shared Config and keeps the progress and result callbacks it is given, so
 * the test can call them by hand. The looper is idled for a second after each step so fragment
 * transactions and posted work have run.
 */
package com.dorriza.ui

import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.dorriza.base.Config
import com.dorriza.base.power.upload.JbAfterUploadEvent
import com.dorriza.base.power.upload.JbUploadHandler
import com.dorriza.base.power.upload.UploadManager
import com.dorriza.ui.dialog.UploadDialog
import com.dorriza.ui.ktx.UploadState
import com.dorriza.ui.ktx.hideActivityLoading
import com.dorriza.ui.ktx.showActivityLoading
import com.dorriza.ui.ktx.showUploadDialog
import com.dorriza.ui.loading.LoadingFragment
import com.dorriza.ui.widget.SimpleRoundProgress
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig
import java.time.Duration

/**
 * The loading dialog and the upload-progress dialog show and go away again.
 */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = UiTestApp::class)
class LoadingDialogsTest {

    /** An upload handler whose running upload the test drives by hand. */
    class ManualUpload : JbUploadHandler {
        var progress: ((Int) -> Unit)? = null
        var result: ((Result<Array<String>>) -> Unit)? = null
        override fun init(context: Context) {}
        /**
         * Returns the same fixed tag the test passes to showUploadDialog and starts no upload.
         */
        override fun uploadFiles(vararg localPaths: String, bizCode: String, biz: String, encryptPrivate: Boolean, encryptKey: String?, args: JSONObject?) = "tag"
        override fun getUploadedPath(localPath: String): String? = null
        override fun cancel(tag: String) {}
        override fun toBackground() {}
        /**
         * Stores both callbacks instead of running anything; the test later invokes them to play
         * progress and the final result.
         */
        override fun uploadWithCallbacks(tag: String, onProgress: ((Int) -> Unit)?, onResult: (Result<Array<String>>) -> Unit) {
            progress = onProgress
            result = onResult
        }
        override fun clearAll() {}
        override fun addAfterUploadEvent(event: JbAfterUploadEvent) {}
        override suspend fun getLocalPath(path: String?): String? = null
        override suspend fun getLocalWithPath(path: String?): String? = null
    }

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun loadingShowsAndHides() {
        activity.showActivityLoading()
        idle()
        val loading = activity.supportFragmentManager.fragments.filterIsInstance<LoadingFragment>().single()
        assertTrue(loading.dialog!!.isShowing)

        activity.hideActivityLoading()
        idle()

        assertTrue(activity.supportFragmentManager.fragments.none { it is LoadingFragment })
    }

    @Test
    fun uploadDialogShowsProgressAndClosesOnSuccess() {
        val handler = ManualUpload()
        // Installed before the dialog is shown, since the test needs the dialog's
        // uploadWithCallbacks call to reach this handler.
        Config.instance.setUploadHandler(handler)
        val states = mutableListOf<UploadState>()
        UploadManager(activity).showUploadDialog("tag", activity.supportFragmentManager) { states.add(it) }
        idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<UploadDialog>().single()

        handler.progress!!(40)
        // There is no looper idle between the progress call and this check, so the 40 is already
        // on the view.
        assertEquals(40, dialog.view!!.findViewById<SimpleRoundProgress>(R.id.progress).progress)

        handler.result!!(Result.success(arrayOf("remote/a.png")))
        // The success result is idled through so the dialog can dismiss and report its state.
        idle()

        assertEquals(UploadState.success, states.first())
        assertNull(activity.supportFragmentManager.fragments.firstOrNull { it is UploadDialog })
    }
}
