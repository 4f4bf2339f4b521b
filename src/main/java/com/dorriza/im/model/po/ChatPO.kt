/*
 * Carries one message's content, sender and receiver ids and types, session id and sequence
 * number.
 */
package com.dorriza.im.model.po

import com.dorriza.base.model.BaseModel
import com.dorriza.im.model.ImUser

class ChatPO(
    val content: String? = null,
    val fromId: Long? = null,
    var fromType : String,
    var toType : String,
    val toId: Long = 0L,
    val isRead: Int = 0,
    val sessionId: Long = 0L,
    val type : String? = null,
    val from: ImUser? = null,
    val to: ImUser? = null,
    val seq : Long = 0L
) : BaseModel() {

}
