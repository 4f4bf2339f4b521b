/*
 * Shared show action; the manager sets currentKey to the opened key before dispatch.
 */
package com.dorriza.im.ui.widget.inputpanel

object ShowPanel : InputAction("showPanel") {

    //当前已经展开的面板key
    var currentKey: InputPanelKey = EmptyKey
}
