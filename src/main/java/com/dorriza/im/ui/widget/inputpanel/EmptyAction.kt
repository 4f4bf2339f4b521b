/*
 * Placeholder action the manager forwards when a cell bundle holds no action.
 */
package com.dorriza.im.ui.widget.inputpanel

object EmptyAction : InputAction("")
