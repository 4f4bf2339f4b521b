/*
 * A settings form is loaded from the backend and then submitted through the "notice" data service.
 * That service records the bundle it receives and refuses an empty contact, so both a save and a
 * refusal are checked.
 */
package com.dorriza.app

import android.os.Bundle
import androidx.core.os.bundleOf
import com.dorriza.app.api.repo.SettingRepo
import com.dorriza.app.ui.fragment.sys.SysSettingModel
import com.dorriza.base.Config
import com.dorriza.base.di.dataRequest.DataService
import com.dorriza.base.di.dataRequest.DataServiceManager
import com.dorriza.base.di.dataRequest.RequestHandlerImpl
import com.dorriza.base.network.repo.ERROR
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.network.startBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config as RoboConfig
import stubserver.StubServer

/** The module a settings form submits to (submitPath "/notice/save"): keeps what it got, refuses an empty contact. */
class NoticeSettingService : DataService() {
    /**
     * Matches the first segment of submitPath "/notice/save".
     */
    override val moduleName = "notice"

    override suspend fun requestSync(action: String, params: Bundle): Bundle {
        received = params
        // Checks the raw JSON text for an empty contact. {"contact":""} gets code 3 with its
        // message, and anything else gets code 0.
        val empty = params.getString("settingDatas")!!.contains("\"contact\":\"\"")
        return if (empty) bundleOf("code" to 3, "message" to "contact_empty") else bundleOf("code" to 0)
    }

    companion object {
        /**
         * Kept in the companion so the test can read the instance's last request.
         */
        var received: Bundle? = null
    }
}

@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = AppTestApp::class)
class SysSettingTest {

    private val app = RuntimeEnvironment.getApplication() as AppTestApp
    private val server: StubServer = startBackend(app)

    @After
    fun tearDown() = server.stop()

    @Test
    fun settingRowsLoadedAndFormSubmitted() {
        Config.registerDataServices(NoticeSettingService::class)
        DataServiceManager.initServices(app)
        val model = SysSettingModel(app, SettingRepo(app), RequestHandlerImpl(app))
        model.key = "user_notice"
        // Waits past any earlier emissions for the loaded form.
        val setting = model.loadSetting().await { it.status == SUCCESS }.data!!
        assertEquals(listOf("接收推送", "免打扰开始", "联系方式"), setting.valueList.map { it.name })
        assertEquals(listOf("bool", "text", "text"), setting.valueList.map { it.type })

        // Both are set before submitting. The id travels as the long "settingId".
        model.settingId = setting.id
        model.submitPath = "/notice/save"
        // The map goes out as JSON in insertion order. submitSettings may return null, and the !!
        // asserts it did not.
        val saved = model.submitSettings(mapOf("push_enable" to "0", "contact" to "13800000000"))!!.await()
        assertEquals(SUCCESS, saved.status)
        assertEquals(setting.id, NoticeSettingService.received!!.getLong("settingId"))
        assertEquals("""{"push_enable":"0","contact":"13800000000"}""", NoticeSettingService.received!!.getString("settingDatas"))

        // Code 3 becomes ERROR status, and the service's message is passed through unchanged.
        val refused = model.submitSettings(mapOf("contact" to ""))!!.await()
        assertEquals(ERROR, refused.status)
        assertEquals("contact_empty", refused.message)
    }
}
