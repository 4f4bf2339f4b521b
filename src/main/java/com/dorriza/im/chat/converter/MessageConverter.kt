/*
 * Contract for turning an input-panel ContentAction into the MessageContent that gets sent.
 */
package com.dorriza.im.chat.converter

import com.dorriza.im.model.chat.message.MessageContent
import com.dorriza.im.ui.widget.inputpanel.ContentAction

interface MessageConverter {
    fun convert(contentAction: ContentAction): MessageContent
}
