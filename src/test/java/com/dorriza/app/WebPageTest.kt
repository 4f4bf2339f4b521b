package com.dorriza.app

import com.dorriza.app.api.repo.SettingRepo
import com.dorriza.app.components.WebContent
import com.dorriza.app.ui.web.BaseWebModel
import com.dorriza.app.ui.web.bridge.BridgeManager
import com.dorriza.app.ui.web.bridge.JbBridgeModule
import com.dorriza.app.ui.web.bridge.JbBridgePluginFunction
import com.dorriza.app.ui.web.bridge.WebJsBridgeInterface
import com.dorriza.base.network.startBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer

/** A web module as an app registers one: its bridge functions carry the annotation. */
class GreetModule : JbBridgeModule() {
    var greeted: String? = null
    var unannotated = false

    init {
        moduleName = "greet"
    }

    @JbBridgePluginFunction
    fun hello(name: String) {
        greeted = name
    }

    fun hidden() {
        unannotated = true
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = AppTestApp::class)
class WebPageTest {

    private val app = RuntimeEnvironment.getApplication() as AppTestApp
    private val server: StubServer = startBackend(app)

    @After
    fun tearDown() = server.stop()

    private fun BaseWebModel.page(): String {
        var page: String? = null
        loadWeb { page = it }
        idleUntil { page != null }
        return page!!
    }

    @Test
    fun documentByKeyHtmlAndBridge() {
        // By key, with a title (as the settings page opens the protocol): the document of the key.
        val model = BaseWebModel(app, SettingRepo(app)).apply { url = "user_protocol"; subtitle = "用户协议" }
        assertTrue(model.page().contains("欢迎使用本平台"))
        // An unknown key gives an empty page (the screen then toasts and closes).
        model.url = "no_such_page"
        assertEquals("", model.page())

        // Given HTML is wrapped into a page with the title.
        val html = WebContent.buildHtml("<p>到岗请签到</p>", "须知")
        assertTrue(html.contains("<title>须知</title>"))
        assertTrue(html.contains("<p>到岗请签到</p>"))

        // window.android.call(module, name, params) reaches the annotated function only.
        val module = GreetModule()
        BridgeManager.modules.add(module)
        try {
            WebJsBridgeInterface.call("greet", "hello", """{"name":"小王"}""")
            WebJsBridgeInterface.call("greet", "hidden", "{}")
        } finally {
            BridgeManager.modules.remove(module)
        }
        assertEquals("小王", module.greeted)
        assertEquals(false, module.unannotated)
    }
}
