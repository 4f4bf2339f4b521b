/*
 * Singleton panel key; the manager finds the panel by its key string.
 */
package com.dorriza.im.ui.widget.inputpanel

object FunctionKey : InputPanelKey("function")
