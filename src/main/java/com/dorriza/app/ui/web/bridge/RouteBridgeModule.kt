/*
 * Registers as the "route" module and opens an app route for a bridged call.
 */
package com.dorriza.app.ui.web.bridge

import com.dorriza.base.ktx.openRoute

/**
 * The pages' router on the JS bridge: `android.call("route", "open", '{"path": "..."}')` opens the
 * app page of that path, as the app's own route paths do.
 */
class RouteBridgeModule : JbBridgeModule() {

    init {
        moduleName = "route"
    }

    @JbBridgePluginFunction
    fun open(path: String) {
        // Nothing opens once the web view or its context is gone.
        BridgeManager.webViewRef?.get()?.context?.openRoute(path)
    }
}
