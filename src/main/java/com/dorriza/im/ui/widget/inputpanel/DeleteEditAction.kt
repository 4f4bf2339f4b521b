/*
 * Singleton action that carries only its fixed name and no data.
 */
package com.dorriza.im.ui.widget.inputpanel

object DeleteEditAction : InputAction("deleteEdit")
