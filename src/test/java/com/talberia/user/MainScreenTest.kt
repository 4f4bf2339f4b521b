/*
 * Drives the signed-in main screen under Robolectric by tapping tabs, then checks what the app
 * shows or starts. Each test begins with AppHost's password sign-in and stops the host afterwards.
 * startUpgrade walks to the upgrade offer, and installerAsked drains the started intents. The two
 * upgrade tests install SizedDownloadManager, then play the system's part: they write the package
 * file, set its size and status, and broadcast completion for download id 0.
 */
package com.talberia.user

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.content.pm.PackageInfo
import android.database.Cursor
import android.database.CursorWrapper
import androidx.viewpager.widget.ViewPager
import com.dorriza.base.buildPagePath
import com.dorriza.base.ktx.openRoute
import com.talberia.user.ui.activity.ContentActivity
import com.talberia.user.ui.activity.main.MainActivity
import io.dcloud.feature.sdk.DCUniMPSDK
import io.dcloud.feature.unimp.DCUniMPJSCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDownloadManager
import java.io.File

/**
 * The system's download manager as Android answers the app's query: a finished download's size as
 * text (Robolectric's own names no such column).
 */
@Implements(DownloadManager::class)
class SizedDownloadManager : ShadowDownloadManager() {
    @Implementation
    override fun query(query: DownloadManager.Query): Cursor {
        val cursor = super.query(query)
        return object : CursorWrapper(cursor) {
            // A size column read as a string yields its long as decimal text, so a 64-byte file
            // reads "64". Every other column passes through to the wrapped cursor unchanged.
            override fun getString(columnIndex: Int): String =
                if (columnIndex == getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)) getLong(columnIndex).toString()
                else super.getString(columnIndex)
        }
    }
}

/** The main screen after a password login, its tabs tapped as a user does. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * JUnit builds a fresh test instance per test method, so each test signs in on its own host.
     */
    private val host = AppHost()

    @Before
    fun signIn() {
        // Any test whose login does not land on MainActivity fails here, before its own steps run.
        assertTrue(host.signInToMain() is MainActivity)
    }

    @After
    fun stop() = host.stop()

    @Test
    fun mineShowsTheServersFigures() {
        host.tap(host.tab(4))
        // wallet total = balance + underway - frozen - borrow = 320.5 + 80 - 20 - 50
        host.idle { "¥330.5" in host.texts() }
        // The shown texts go into the failure message, so a mismatch reports what the screen held.
        assertTrue(host.texts().toString(), "¥330.5" in host.texts())
        assertTrue(host.app.getString(R.string.mine_auth_text) in host.texts())
    }

    /** The installer is asked to open the package, shared by the app's file provider. */
    private fun installerAsked() {
        // The install may be started from the activity or from the application, so the wait
        // accepts a pending intent in either queue.
        host.idle { shadowOf(host.current).peekNextStartedActivity() != null || shadowOf(host.app).peekNextStartedActivity() != null }
        // generateSequence stops at the first null, so both queues are drained; a later call then
        // sees only intents started after this one.
        val asked = generateSequence { shadowOf(host.current).nextStartedActivity ?: shadowOf(host.app).nextStartedActivity }.toList()
        // all() is true on an empty list, so isNotEmpty is what makes this assertion fail when
        // nothing was started.
        assertTrue(asked.toString(), asked.isNotEmpty() && asked.all {
            it.type == "application/vnd.android.package-archive" && it.data?.authority == "${host.app.packageName}.webprovider" &&
                it.data?.lastPathSegment == "update_package.apk"
        })
    }

    @Test
    @Config(shadows = [SizedDownloadManager::class])
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun upgradeHandsTheDownloadedPackageToTheInstaller() {
        val settings = startUpgrade()
        // the system downloads the package, then tells the app it is complete
        val downloads = shadowOf(host.app.getSystemService(DownloadManager::class.java))
        // This is the only download queued so far, so its id matches the 0L broadcast below.
        val request = downloads.getRequest(0)!!
        val apk = File(shadowOf(request).destination.path!!).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(64)) }
        // The reported size is set to the file's real length, 64 bytes.
        shadowOf(request).totalSize = apk.length()
        shadowOf(host.app.packageManager).setPackageArchiveInfo(apk.path, PackageInfo().apply { longVersionCode = 200 })
        host.app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L))
        installerAsked()

        // the offer again, with the package already downloaded: it goes to the installer at once
        host.backTo(settings)
        host.tap(host.app.getString(com.dorriza.app.R.string.app_setting_check_update))
        host.follow()
        host.tap(host.app.getString(com.dorriza.app.R.string.app_upgradle_now))
        installerAsked()
        // A count of 1 shows that the second offer reused the downloaded file instead of queueing
        // another download.
        assertEquals(1, downloads.requestCount)
    }

    @Test
    @Config(shadows = [SizedDownloadManager::class])
    fun aFailedDownloadIsNotHandedToTheInstaller() {
        startUpgrade()
        val request = shadowOf(host.app.getSystemService(DownloadManager::class.java)).getRequest(0)!!
        File(shadowOf(request).destination.path!!).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(16)) }
        shadowOf(request).totalSize = 16
        // The file exists and its size matches, so only this failed status can keep the installer
        // from being asked.
        shadowOf(request).status = DownloadManager.STATUS_FAILED
        host.app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L))
        host.idle()
        // Both start queues must be empty after the failed download.
        assertEquals(null, shadowOf(host.current).nextStartedActivity ?: shadowOf(host.app).nextStartedActivity)
    }

    /** 我的 › 设置 › 检查更新 › 立即更新; returns the settings screen. */
    private fun startUpgrade(): Activity {
        host.tap(host.tab(4))
        host.tap("设置")
        // The settings activity is returned so the upgrade test can come back to it for a second
        // offer.
        val settings = host.follow()!!
        host.tap(host.app.getString(com.dorriza.app.R.string.app_setting_check_update))
        host.follow()
        // This waits for the dialog text naming V2.0.0 before the screenshot and the tap.
        host.idle { "V2.0.0" in host.texts().joinToString() }
        host.screenshot(File("target/upgrade-dialog.png"))
        host.tap(host.app.getString(com.dorriza.app.R.string.app_upgradle_now))
        return settings
    }

    @Test
    fun checkInTabOpensTheMiniProgram() {
        host.tap(host.tab(2))
        host.idle { DCUniMPSDK.getInstance().openedApps.isNotEmpty() }
        assertTrue(DCUniMPSDK.getInstance().openedApps.any { it.path?.contains("atd/check/check-page") == true })
        // checked in: the mini program's event brings the work tab forward
        DCUniMPSDK.getInstance().sendEventFromUniMP(DCUniMPSDK.getInstance().openedApps.last().appId, "", "", DCUniMPJSCallback())
        host.idle()
        assertEquals(1, host.current.findViewById<ViewPager>(com.dorriza.ui.R.id.viewPager).currentItem)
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
