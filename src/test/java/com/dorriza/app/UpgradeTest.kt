/*
 * Checks the upgrade check against the stub backend, then the download request built from its
 * answer. UpgradleModel.checkNewVersion reports the version through a callback, and the test waits
 * with idleUntil until that callback has run. The version's downloadUrl is then handed to
 * UpgradleManager.enqueueDownload. Robolectric's shadow DownloadManager records the request, so
 * the test can read back how many requests were made and which URI each one carries.
 */
package com.dorriza.app

import android.app.DownloadManager
import android.net.Uri
import com.dorriza.app.api.repo.SettingRepo
import com.dorriza.app.model.Version
import com.dorriza.app.ui.upgradle.SubUpgradleModel
import com.dorriza.app.ui.upgradle.UpgradleManager
import com.dorriza.app.ui.upgradle.UpgradleModel
import com.dorriza.base.network.startBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = AppTestApp::class)
class UpgradeTest {

    private val app = RuntimeEnvironment.getApplication() as AppTestApp
    /**
     * JUnit creates a new instance for every test method, so each test starts its own stub server,
     * and tearDown stops it.
     */
    private val server: StubServer = startBackend(app)

    @After
    fun tearDown() = server.stop()

    @Test
    fun newerVersionOffersTheDownload() {
        val model = UpgradleModel(app, SettingRepo(app))
        var version: Version? = null
        model.checkNewVersion { version = it }
        // The callback runs asynchronously, so version is still null when checkNewVersion returns.
        idleUntil { version != null }
        val v = version!!
        assertEquals("200", v.version)
        assertEquals("V2.0.0", v.versionNameStr)
        assertEquals("32.5M", v.size)
        assertEquals(1, v.isDownload)
        assertFalse(model.forceUpdate)
        assertEquals("https://example.invalid/app/update_package.apk", v.downloadUrl)

        // The dialog's download button: a DownloadManager request for the package the setting names.
        val manager = UpgradleManager(app, SubUpgradleModel(app, SettingRepo(app)))
        // The request uses exactly the URL the server sent, so the URI check below compares like
        // with like.
        manager.enqueueDownload(DownloadManager.Request(Uri.parse(v.downloadUrl)))
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        // Download ids start at 0 in a fresh process.
        assertEquals(1, downloads.requestCount)
        // getRequest(0) fetches the first enqueued request by its id, and the shadow's uri is the
        // one passed to DownloadManager.Request.
        assertEquals(Uri.parse(v.downloadUrl), shadowOf(downloads.getRequest(0)).uri)
    }
}
