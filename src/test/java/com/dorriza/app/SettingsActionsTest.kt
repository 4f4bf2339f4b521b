/*
 * Checks three settings actions against the stub backend. Logout must reach the "user" data
 * service, the About page must load through BaseWebModel, and an update check must open
 * UpgradleDialog when the server's version is newer.
 */
package com.dorriza.app

import android.os.Bundle
import androidx.core.os.bundleOf
import com.dorriza.app.api.repo.SettingRepo
import com.dorriza.app.ui.fragment.setting.AppSettingModel
import com.dorriza.app.ui.upgradle.SubUpgradleModel
import com.dorriza.app.ui.upgradle.UpgradleDialog
import com.dorriza.app.ui.upgradle.UpgradleManager
import com.dorriza.app.ui.web.BaseWebModel
import com.dorriza.base.Config
import com.dorriza.base.di.dataRequest.DataService
import com.dorriza.base.di.dataRequest.DataServiceManager
import com.dorriza.base.di.dataRequest.RequestHandlerImpl
import com.dorriza.base.network.startBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig
import stubserver.StubServer

/** The "user" data service the settings page's logout goes to (the user module registers the real one). */
class RecordingUserService : DataService() {
    /**
     * Matches the first segment of "/user/logout"; the rest, "logout", arrives as the action.
     */
    override val moduleName = "user"

    override suspend fun requestSync(action: String, params: Bundle): Bundle {
        actions.add(action)
        // Code 0 is the success reply.
        return bundleOf("code" to 0)
    }

    companion object {
        /**
         * Kept in the companion so the test can read what the instance made by DataServiceManager
         * received.
         */
        val actions = mutableListOf<String>()
    }
}

@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = AppTestApp::class)
class SettingsActionsTest {

    private val app = RuntimeEnvironment.getApplication() as AppTestApp
    private val server: StubServer = startBackend(app)

    @After
    fun tearDown() = server.stop()

    @Test
    fun logoutAboutAndUpdateCheck() {
        // Logout: the data-service path "/user/logout", as the component wires the handler.
        Config.registerDataServices(RecordingUserService::class)
        DataServiceManager.initServices(app)
        // logout observes with an owner, so it gets one that is already resumed.
        AppSettingModel(app, RequestHandlerImpl(app)).logout(resumedOwner())
        idleUntil { RecordingUserService.actions.isNotEmpty() }
        assertEquals(listOf("logout"), RecordingUserService.actions)

        // About: the web page opened with key=app_about.
        val web = BaseWebModel(app, SettingRepo(app)).apply { url = "app_about" }
        var page: String? = null
        web.loadWeb { page = it }
        idleUntil { page != null }
        assertTrue(page!!.contains("版本 2.0.0"))

        // Check for update: the server's version (200) is newer than this build (1), so the dialog opens.
        UpgradleManager(app, SubUpgradleModel(app, SettingRepo(app))).checkUpgrade(true)
        // The dialog is started as an activity. peek waits without consuming it, and
        // nextStartedActivity then takes it.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(UpgradleDialog::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
