package com.dorriza.im.ui.widget.inputpanel

/**
 * Singleton action with the name "openPanel".
 */
object OpenPanelAction : InputAction("openPanel")
