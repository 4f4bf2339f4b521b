/*
 * Exercises the web screen's model and helpers against the stub backend. BaseWebModel.page() calls
 * loadWeb and waits until the callback has delivered a page. WebContent.buildHtml wraps an HTML
 * fragment into a full page with a title. The JS bridge test puts a module into the shared
 * BridgeManager.modules list only for the duration of one call. It then reads the module's flag to
 * see whether WebJsBridgeInterface.call reached a function that has no bridge annotation.
 */
package com.dorriza.app

import com.dorriza.app.api.repo.SettingRepo
import com.dorriza.app.components.WebContent
import com.dorriza.app.ui.web.BaseWebModel
import com.dorriza.app.ui.web.bridge.BridgeManager
import com.dorriza.app.ui.web.bridge.JbBridgeModule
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

/** A web module as an app registers one, with a function that carries no bridge annotation. */
class GreetModule : JbBridgeModule() {
    /**
     * Set only by hidden(), so it stays false unless the bridge invokes that method.
     */
    var unannotated = false

    init {
        // The first argument of WebJsBridgeInterface.call, "greet", is matched against this name.
        moduleName = "greet"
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

    /**
     * The page is delivered through a callback, so the helper waits until page is set before it
     * dereferences it.
     */
    private fun BaseWebModel.page(): String {
        var page: String? = null
        loadWeb { page = it }
        idleUntil { page != null }
        return page!!
    }

    @Test
    fun unknownKeyHtmlAndUnmarkedBridgeFunctions() {
        // An unknown key gives an empty page (the screen then toasts and closes).
        val model = BaseWebModel(app, SettingRepo(app)).apply { url = "no_such_page"; subtitle = "用户协议" }
        // An unknown key is expected to produce the empty string, not an error page.
        assertEquals("", model.page())

        // Given HTML is wrapped into a page with the title.
        val html = WebContent.buildHtml("<p>到岗请签到</p>", "须知")
        assertTrue(html.contains("<title>须知</title>"))
        assertTrue(html.contains("<p>到岗请签到</p>"))

        // window.android.call(module, name, params) reaches annotated functions only.
        val module = GreetModule()
        // BridgeManager.modules is shared state, so the module is removed in finally even if call
        // throws, and later tests never see it.
        BridgeManager.modules.add(module)
        try {
            WebJsBridgeInterface.call("greet", "hidden", "{}")
        } finally {
            BridgeManager.modules.remove(module)
        }
        // The flag is read after the module has been removed, and false shows that hidden() was
        // never invoked.
        assertEquals(false, module.unannotated)
    }
}
