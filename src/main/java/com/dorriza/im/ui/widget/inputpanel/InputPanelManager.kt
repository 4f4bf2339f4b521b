/*
 * Contract for opening one chat input panel by key, asking whether a given panel is open, and
 * closing it.
 */
package com.dorriza.im.ui.widget.inputpanel

/**
 * Shows the input panels (emoticon, function) under the chat input; InputPanelManagerImpl hosts them.
 */
interface InputPanelManager {

    fun isShowing(key: InputPanelKey): Boolean

    fun show(key: InputPanelKey)

    /** Hides the open panel; true when a panel was showing. */
    fun hidePanel(): Boolean
}
