package com.dorriza.app.ui.web.bridge

/**
 * Marks a [JbBridgeModule] function that JavaScript may call through the bridge
 * (`window.android.call(module, name, params)`); [BridgeManager] collects the marked functions by
 * reflection and calls them by name.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class JbBridgePluginFunction
