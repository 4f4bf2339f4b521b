/*
 * Holds the state of one chat conversation: the session id, the target id and the users. On
 * construction it registers a chat callback that fills in a missing target and loads that user,
 * and it collects a refresh flow that marks the chat ready. createSession resolves the session
 * into chatId, then resolves the target and loads its user, reporting the result through
 * onUserLoaded. Built chats carry chatId as their session id, so paging history and sending depend
 * on createSession having run first.
 */
package com.dorriza.im.ui.fragment.chat

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.dorriza.base.ktx.logError
import com.dorriza.base.power.upload.UploadManager
import com.dorriza.base.viewmodel.UIViewModel
import com.dorriza.im.chat.ChatManager
import com.dorriza.im.ktx.getMessageType
import com.dorriza.im.model.Chat
import com.dorriza.im.model.ImUser
import com.dorriza.im.model.chat.MsgType
import com.dorriza.im.model.chat.message.ImageMessage
import com.dorriza.im.model.chat.message.MessageContent
import com.dorriza.im.model.chat.message.TextMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/**
 * @description : chat fragment and messages model
 */
class ImChatModel(app: Application, val chatManager: ChatManager, val uploadManager: UploadManager) :
    UIViewModel(app) {
    //chat id
    var chatId: Long = 0
    //chat target id
    var targetId: Long = 0
    //users
    var targetUser: ImUser? = null
    val selfUser: ImUser? = null

    //chat is ready
    var chatReady = false

    //called after the target user is loaded
    var onUserLoaded: ((ImUser?) -> Unit)? = null
    /**
     * chat type, "user" by default
     */
    var type: String = "user"

    /**
     * Read from chatManager on every access rather than cached here.
     */
    val currentUserId: Long
        get() = chatManager.currentUserId

    init {
        // The callback only replaces targetId while no target user or id is known; a null argument
        // sets targetId to 0 before the user lookup.
        chatManager.setChatCallback {
            if (targetUser == null || targetId == 0L) {
                targetId = it ?: 0L
                loadToUserInfo()
            }
        }
        launchApi {
            // Only an emitted value of 1 sets chatReady, and nothing here sets it back to false.
            chatManager.refreshFlow.collect {
                if (it == 1) {
                    chatReady = true
                }
            }
        }
    }

    suspend fun createSession() {
        val sessionId = chatManager.getSessionId(targetId, currentUserId, type)
        // If the session id is null or empty, chatId keeps its previous value (0 by default), but
        // the target lookup below still runs.
        if (sessionId.isNullOrEmpty()) {
            logError("sessionId is Null")
        } else {
            // toLong throws NumberFormatException if the session id is not numeric.
            chatId = sessionId!!.toLong()
        }

        getTargetIdAndLoadInfo(sessionId)
    }


    /**
     * 创建 图片聊天
     */
    suspend fun createImageChat(messages: Array<ImageMessage>): Map<String, Long> =
        withContext(Dispatchers.IO) {
            // Maps each image url to the local id returned by createChat. Messages whose id is
            // null are left out, and a repeated url keeps the last id.
            val localFiles = mutableMapOf<String, Long>()
            messages.forEach { message ->
                val from = selfUser ?: chatManager.getImUser(currentUserId, type)
                val to = targetUser ?: chatManager.getImUser(targetId, type)
                val chat = buildChat(message, MsgType.send_msg.name, from, to)
                val localId = chatManager.createChat(chat)
                if (localId != null) {
                    localFiles.put(message.url, localId)
                }
            }
            return@withContext localFiles
        }


    /**
     * build chat message
     */
    fun buildChat(
        content: MessageContent,
        type: String,
        from: ImUser?,
        to: ImUser?
    ): Chat {
        logError("from:${from?.id} to :${to?.id}")
        // sessionId is chatId as text, so chatId 42 gives "42".
        return Chat(
            content,
            type,
            0,
            getMessageType(content::class),
            0L,
            -1L,
            0,
            from,
            to,
            sessionId = chatId.toString(),
            sessionKey = ""
        )
    }

    fun getMessagesFlow(): Flow<PagingData<Chat>> {
        // History is keyed by chatId at call time, so calling this before createSession queries
        // "0"; cachedIn shares the paged data within viewModelScope.
        return chatManager.getChatHistories(chatId.toString()).cachedIn(viewModelScope)
    }

    suspend fun getTargetIdAndLoadInfo(sessionId: String?) {
        //get target id by sessionId
        if (targetId == 0L) {
            // A null sessionId becomes the string "null" through toString.
            val targetString = chatManager.getTargetIdWithSession(sessionId.toString())
            if (!targetString.isNullOrEmpty()) {
                targetId = targetString.toLong()
            }
            // Both branches load the user, so onUserLoaded fires even when no target id was found.
            loadToUserInfo()
        } else {
            loadToUserInfo()
        }
    }

    fun loadToUserInfo() {
        launchApi {
            //get user info
            targetUser = chatManager.getImUser(targetId, type)
            // The callback can receive null if the lookup finds no user.
            onUserLoaded?.invoke(targetUser)

        }
    }

    fun notifyChats() {
        launchApi {
            chatManager.notifyChats(this, chatId)
        }
    }

    /**
     * on send message
     */
    suspend fun send(chatContent: MessageContent) {
        //build chat
        val from = selfUser ?: chatManager.getImUser(currentUserId, type)
        val to = targetUser ?: chatManager.getImUser(targetId, type)
        // Sets the target user's targetType to this chat's type before the chat is built.
        to?.targetType = type
        val chat = buildChat(chatContent, MsgType.send_msg.name, from, to)

        // Only TextMessage content is passed to chatManager.send in this method.
        when (chatContent) {
            is TextMessage -> {
                chatManager.send(chat)
            }
        }
    }
}
