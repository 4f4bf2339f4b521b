/*
 * Wraps ChatService calls for paging chats and sending messages. The paging methods pass the
 * service call through safeWithBackground and return its result. send turns the content into a
 * string payload and runs the request inside withApiContext, which yields a Resource.
 */
package com.dorriza.im.api.repo

import android.content.Context
import com.dorriza.base.ktx.safeWithBackground
import com.dorriza.base.ktx.withApiContext
import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.page.PageResultImpl
import com.dorriza.base.network.repo.BaseRepo
import com.dorriza.base.utils.gson
import com.dorriza.im.api.service.ChatService
import com.dorriza.im.ktx.getMessageType
import com.dorriza.im.model.chat.message.ImageMessage
import com.dorriza.im.model.chat.message.MessageContent
import com.dorriza.im.model.chat.message.TextMessage
import com.dorriza.im.model.po.ChatPO

class ChatRepo(context: Context) : BaseRepo(context) {
    /**
     * Supplied by the findService() property delegate, not assigned directly.
     */
    val service: ChatService by findService()

    suspend fun getChatsSync(
        page: Int, cursor: Long, size: Int = 15
    ): PageResultImpl<ChatPO>? =
        safeWithBackground { service.getChatPage(page, size, cursor) }


    suspend fun getNewChats(
        chatId: Long, token: String, page: Int, size: Int = 500
    ) = safeWithBackground { service.getNewChatPage(chatId, token, page, size) }

    suspend fun send(content: MessageContent, type: String?, chatId: Long): Resource<ChatPO> =
        withApiContext {
            // Text sends its raw content string, images send their encoded form as a string, and
            // any other type is serialized whole with gson.
            val payload = when (content) {
                is TextMessage -> content.content
                is ImageMessage -> content.encoded().apply {
                    // The thumb and progress keys are removed first, so they never reach the
                    // server.
                    remove("thumb")
                    remove("progress")
                }.toString()

                else -> gson().toJson(content)
            }
            // The type falls back to getMessageType for the content class, then to an empty string
            // when both are null.
            service.sendMessage(
                payload,
                chatId,
                type ?: getMessageType(content::class) ?: "",
            )
        }
}
