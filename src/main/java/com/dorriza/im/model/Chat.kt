/*
 * Holds one chat message with its content, status, ids and session keys; contentDiff joins the
 * encoded content, status and chatId, so a change to any of them changes its string.
 */
package com.dorriza.im.model

import com.dorriza.base.model.BaseModel
import com.dorriza.im.model.chat.message.MessageContent

data class Chat(
    val content: MessageContent,
    val msgType: String,
    val status: Int,
    val type: String?,
    val chatId: Long,
    val seq: Long,
    val isRead: Int,
    val fromUser: ImUser?,
    val toUser: ImUser?,
    var selectType: Int = 0,
    var sessionId: String,
    var sessionKey: String,
    var quoteChat: Chat? = null,
    var quoteChatId: String? = null
) : BaseModel() {

    fun contentDiff(): String {
        return "${content.encoded}$status$chatId"
    }
}
