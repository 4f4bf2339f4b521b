/*
 * Action carrying the emoji text to add, alongside its fixed name.
 */
package com.dorriza.im.ui.widget.inputpanel

class AddEmojiAction(val emoji: CharSequence) : InputAction("addEmoji")
