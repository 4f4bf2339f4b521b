/*
 * Pairs a session with a user and a nullable last chat, compared by identity rather than by
 * fields.
 */
package com.dorriza.im.model.chat.db

class SessionHistory(
        val session: SessionEntity,
        val user: UserEntity,
        val lastChat: ChatEntity?
)
