/*
 * Pairs message content with its sending user; both fields start as null.
 */
package com.dorriza.im.model.chat

import com.dorriza.im.model.ImUser
import com.dorriza.im.model.chat.message.MessageContent

class ImMessage {
    /**
     * 消息内容
     */
    var message: MessageContent? = null

    /**
     * 发送消息的用户
     */
    var user: ImUser? = null
}
