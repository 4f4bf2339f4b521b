/*
 * Singleton placeholder key, the initial currentKey of ShowPanel and HidePanel.
 */
package com.dorriza.im.ui.widget.inputpanel

object EmptyKey : InputPanelKey("")
