/*
 * Opens a mini-program page end to end. A BaseApp subclass answers the entry-point lookup with a
 * UniRepo, and the stub backend serves the app's record and its package from an object store.
 * JBUniMini's handler fetches, releases and opens the package. The test seeds the store and the
 * uni_apps table before init, calls openPage, then pumps the main looper until the SDK reports the
 * opened app with its path and extras.
 */
package com.dorriza.unimini

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.dorriza.base.BaseApp
import com.dorriza.base.Config
import com.dorriza.base.model.AppModel
import com.dorriza.base.network.startBackend
import com.dorriza.unimini.api.repo.UniRepo
import com.dorriza.wechat.waitUntil
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import io.dcloud.feature.sdk.DCUniMPSDK
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RoboConfig
import stubserver.routes.SdkRoutes
import java.io.File

/** A BaseApp whose Hilt component serves the UniRepo entry point JBUniMini asks for. */
class UniTestApp : BaseApp(), GeneratedComponentManager<Any> {
    override fun initAppModel() = AppModel(packageName, "1.0.0", 1, "dev", false)

    /**
     * Built on first lookup; each uniRepo() call makes a new UniRepo over this application.
     */
    private val component by lazy {
        object : JBUniMini.ExampleRepoEntryPoint, GeneratedComponent {
            override fun uniRepo() = UniRepo(this@UniTestApp)
        }
    }

    /**
     * Hilt's entry-point lookup on the application goes through this method when the application
     * is a GeneratedComponentManager.
     */
    override fun generatedComponent(): Any = component
}

@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = UniTestApp::class)
class OpenUniTest {

    @Test
    fun opensAMiniProgramPageAfterFetchingItsPackage() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val server = startBackend(activity.application)
        try {
            // Reset before init so that the opened list read below can hold this test's page
            // alone, which single() requires.
            DCUniMPSDK.reset()
            val wgt = "wgt-package-bytes".toByteArray()
            val store = SdkRoutes.objectStore(server)
            store.objects["${SdkRoutes.BUCKET}/uni/__UNI__A1B2C3.wgt"] = wgt
            // The record's uniDownloadUrl points at the object seeded above, so the package the
            // handler downloads is the wgt byte array.
            server.store.table("uni_apps").add(mutableMapOf(
                "appId" to "__UNI__A1B2C3", "build" to 3,
                "uniDownloadUrl" to "${store.endpoint}/${SdkRoutes.BUCKET}/uni/__UNI__A1B2C3.wgt",
                "baseUrl" to "http://127.0.0.1/uni-api"
            ))
            // Init comes after the seeding, and the next line needs Config.uniHandler to be
            // non-null once it has run.
            JBUniMini.init(activity.application, null)

            Config.uniHandler!!.openPage(activity, activity, "__UNI__A1B2C3", "pages/job/detail", bundleOf("jobId" to 12L))

            val sdk = DCUniMPSDK.getInstance()
            // Opening crosses threads, so the test drives the main looper until the SDK lists an
            // opened app, for up to ten seconds.
            waitUntil { sdk.openedApps.isNotEmpty() }
            val opened = sdk.openedApps.single()
            assertEquals("__UNI__A1B2C3", opened.appId)
            assertEquals("pages/job/detail", opened.path)
            assertEquals(12L, opened.extraData!!.getLong("jobId"))
            // The package was downloaded from the backend's url and released before opening.
            assertArrayEquals(wgt, File(sdk.releasedWgts["__UNI__A1B2C3"]!!).readBytes())
            assertEquals("__UNI__A1B2C3", JBUniMini.currentAppId)
        } finally {
            server.stop()
        }
    }
}
