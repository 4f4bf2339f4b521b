/*
 * Shared hide action; the manager sets currentKey before each dispatch.
 */
package com.dorriza.im.ui.widget.inputpanel

object HidePanel : InputAction("hidePanel") {
    //当前即将隐藏的面板key
    var currentKey: InputPanelKey? = EmptyKey
}
