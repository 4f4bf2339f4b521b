/*
 * Builds a TextMessage from an input-panel action by reading its text out of the action's content.
 */
package com.dorriza.im.chat.converter

import com.dorriza.im.ktx.getMessageType
import com.dorriza.im.model.chat.message.MessageContent
import com.dorriza.im.model.chat.message.TextMessage
import com.dorriza.im.ui.widget.inputpanel.ContentAction

class TextMessageConverter :MessageConverter{
    override fun convert(contentAction: ContentAction): MessageContent {
        // The lookup key is TextMessage's message type, or "text" when none is found; missing text
        // gives an empty message.
        return TextMessage(contentAction.content.getString(TextMessage::class.getMessageType()?:"text") ?:"")
    }
    companion object {
        val instance = TextMessageConverter()
    }
}
