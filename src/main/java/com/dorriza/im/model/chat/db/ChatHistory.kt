/*
 * Bundles a chat row with its optional sender, receiver and quoted chat.
 */
package com.dorriza.im.model.chat.db

data class ChatHistory(
    val chat: ChatEntity,
    val fromUser: UserEntity? = null,
    val toUser: UserEntity? = null,
    val quoteChat: ChatEntity? = null,
)
