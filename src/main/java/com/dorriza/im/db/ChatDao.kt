/*
 * Room DAO that stores chat messages and users for conversations, and turns in-memory Chat objects
 * into ChatEntity rows. toChatEntity builds rows and also saves the chat's sender and receiver
 * users; createChat picks a seq and calls setTimeChat first, which may insert a time_msg divider
 * row one seq earlier. Update paths read the stored row, copy only selected fields from the
 * incoming Chat onto it, and write it back: by primary id for local changes, or by sessionId plus
 * chatId for server data. updateWithRemote falls back to createChat when the server message has no
 * local row.
 */
package com.dorriza.im.db

import android.util.Log
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dorriza.base.ktx.diffMillis
import com.dorriza.base.ktx.logDebug
import com.dorriza.base.ktx.logError
import com.dorriza.base.ktx.withIOContext
import com.dorriza.im.IMConfig
import com.dorriza.im.ktx.getMessageType
import com.dorriza.im.model.Chat
import com.dorriza.im.model.ImUser
import com.dorriza.im.model.chat.MsgType
import com.dorriza.im.model.chat.db.ChatEntity
import com.dorriza.im.model.chat.db.ChatHistory
import com.dorriza.im.model.chat.db.UserEntity
import com.dorriza.im.model.chat.message.ImageMessage
import com.dorriza.im.model.chat.message.MessageContent
import com.dorriza.im.model.chat.message.TextMessage
import java.util.Date

/**
 * Abstract so Room generates the annotated queries while the concrete helpers below call them on
 * the same instance.
 */
@Dao
abstract class ChatDao {

    /**
     * Text messages keep their plain text in the content column; every other content type stores
     * its encoded form instead.
     */
    fun contentText(content: MessageContent): String {
        return when (content) {
            is TextMessage -> content.content
            else -> {
                content.encoded
            }
        }
    }


    /**
     * When a chat carries its own createTime, createChat uses these epoch millis as its seq.
     */
    fun toMillis(date: Date): Long {
        return date.time
    }

    /**
     * 保存用户
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertUser(user: UserEntity): Long

    /**
     * REPLACE means a row with an existing primary key is overwritten; the return value is the
     * inserted rowId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertChat(user: ChatEntity): Long


    /**
     * Matches by primary key and returns the number of rows changed, so 0 means no row had that
     * id.
     */
    @Update
    abstract suspend fun updateEntity(user: ChatEntity): Int

    /**
     * Looks up by the local primary key id, not by the server chatId string.
     */
    @Query("select * from chat where id=:chatId")
    abstract suspend fun findChatEntityById(chatId: Long): ChatEntity?

    /**
     * 查询会话信息
     */
    @Query("select * from user where userId=:sessionId")
    abstract suspend fun findUser(sessionId: String): UserEntity?

    /**
     * 查询会话未读数量
     */
    @Query("select count(*) from chat where sessionId=:sessionId and isRead=0")
    abstract suspend fun countUnreadChats(sessionId: String): Int?

    /**
     * 最后一条聊天记录
     */
    @Query("select * from chat where sessionId=:sessionId order by seq desc limit 1")
    abstract suspend fun findLatestChat(sessionId: String): ChatEntity?

    /**
     * 分页查询聊天会话数据
     */
    @Query("select * from chat where sessionId=:sessionId order by seq desc")
    abstract fun pagedChatHistory(sessionId: String): PagingSource<Int, ChatHistory>

    /**
     * Not a suspend function, so it runs on the caller's thread. It spans every session, and
     * createChat adds 2 to it.
     */
    @Query("select max(seq) from chat")
    abstract fun getMaxSeq(): Long?

    @Query("select * from chat where sessionId=:sessionId and chatId=:chatId limit 1")
    abstract suspend fun findChatEntity(sessionId: String, chatId: String): ChatEntity?

    @Query("select seq from chat where sessionId=:sessionId and msgType=:type order by seq desc limit 1")
    abstract suspend fun getMaxSeqByType(
        sessionId: String,
        type: MsgType = MsgType.time_msg
    ): Long?

    @Query("select * from chat where sessionId=:sessionId and msgType=:type order by seq desc")
    abstract suspend fun listChatsByType(sessionId: String, type: MsgType): List<ChatEntity>

    @Query("select * from chat where sessionId=:sessionId and seq=:seq")
    abstract suspend fun findChatBySeq(sessionId: String, seq: Long): ChatEntity?

    @Query("select createTime from chat where sessionId=:sessionId and seq=:seq")
    abstract suspend fun queryChatTime(sessionId: String, seq: Long): Date?

    open suspend fun updateChat(chat: Chat) {
        // The row is found by local id, so chat.id must already be set.
        var current = findChatEntityById(chat.id)
        // The full rebuild from the chat is used only when no stored row exists. Building it also
        // saves the chat's users.
        var new = toChatEntity(chat).copy(
            id = chat.id,
            chatId = chat.chatId.toString()
        )

        // For an existing row, other columns are kept. Only chatId, status, content and the two
        // times are replaced, and a null time keeps the stored value.
        current?.let {
            new = it.copy(
                chatId = chat.chatId.toString(),
                status = chat.status,
                content = contentText(chat.content),
                createTime = chat.createTime ?: it.createTime,
                updateTime = chat.updateTime ?: it.updateTime,
            )
        }


        updateEntity(new)
    }

    open suspend fun updateChatProgress(chat: Chat, progress: Int) {
        // Only image content is handled; other types are ignored. The progress is written into the
        // message object, so it reaches the database through the encoded content.
        if (chat.content is ImageMessage) {
            Log.e("TAG", "updateChatProgress: $progress")
            (chat.content as ImageMessage).progress = progress
            updateChat(chat)
        }
    }


    /**
     * 更新消息发送状态
     */
    open suspend fun updateChatStatus(chatId: Long, status: Int) =
        withIOContext {
            // Nothing is written when the id is unknown; the block then yields null.
            findChatEntityById(chatId)?.let {
                updateEntity(
                    it.copy(
                        status = status
                    )
                )
            }
        }


    /**
     * 用服务端消息更新本地聊天记录，本地不存在时新建
     */
    open suspend fun updateWithRemote(chat: Chat) {
        val localId = chat.sessionId
        val remoteChatId = chat.chatId.toString()
        // Server messages are matched by session and server chatId, because the local id may
        // differ.
        val localChat = findChatEntity(localId, remoteChatId)

        localChat ?: run {
            // A missing local row is created with status 1. The incoming id and times are set on
            // the copy before createChat assigns its seq.
            val newChat = chat.copy(status = 1)
            newChat.id = chat.id
            newChat.createTime = chat.createTime
            newChat.updateTime = chat.updateTime
            createChat(newChat)
            return
        }

        // For a known row, only the read flag, participants and times change, and content and
        // status stay as stored. Participants and times fall back to the stored values when the
        // server omits them.
        val isRead = chat.isRead
        val fromId = chat.fromUser?.targetId?.toString() ?: localChat.fromId
        val toId = chat.toUser?.targetId?.toString() ?: localChat.toId
        val createTime = chat.createTime ?: localChat.createTime
        val updateTime = chat.updateTime ?: localChat.updateTime
        var new = localChat.copy(
            isRead = isRead,
            fromId = fromId,
            toId = toId,
            createTime = createTime,
            updateTime = updateTime,
        )
        logDebug(this@ChatDao, "updateChat:$new")
        updateEntity(new)
    }


    suspend fun setTimeChat(sessionId: String, sessionKey: String, curSeq: Long, createTime: Date) {
        // This is the seq of the newest time divider in the session. When there is none, seq
        // becomes 0, which normally matches no row.
        val seq = getMaxSeqByType(sessionId) ?: 0
        val timeChat = findChatBySeq(sessionId, seq)

        // The first divider for a session is always inserted.
        timeChat ?: run {
            insertChat(
                ChatEntity(
                    seq = curSeq,
                    sessionId = sessionId,
                    sessionKey = sessionKey,
                    msgType = MsgType.time_msg,
                    content = "",
                    createTime = createTime,
                    updateTime = createTime
                )
            )
            return
        }
        // A new divider is added only when the time between the last divider and this message
        // exceeds IMConfig.recallWindow.
        if (!isGapExceeded(timeChat.createTime, createTime)) {
            return
        }
        // The divider uses the seq reserved by createChat, empty content, and the message time as
        // both timestamps.
        insertChat(
            ChatEntity(
                seq = curSeq,
                sessionId = sessionId,
                sessionKey = sessionKey,
                msgType = MsgType.time_msg,
                content = "",
                createTime = createTime,
                updateTime = createTime
            )
        )
    }


    open suspend fun getNewChatTime(sessionId: String, minSeq: Long): Date {
        // Date(0) is returned when no row exists at that seq.
        return queryChatTime(sessionId, minSeq) ?: Date(0)
    }

    open suspend fun createChat(chat: Chat): Long {
        val createTime = chat.createTime

        // A missing createTime means "now". The same ts is passed to toChatEntity, so both stored
        // times equal it.
        var ts = createTime ?: Date()
        // Without a createTime, the seq is max + 2: if max is 41, the message gets 43 and its
        // divider gets 42. With a createTime of 1000 ms, the message gets 1000 and the divider
        // gets 999.
        var maxSeq = if (chat.createTime == null) {
            (getMaxSeq() ?: 0) + 2
        } else {
            toMillis(ts)
        }

        setTimeChat(
            sessionId = chat.sessionId,
            sessionKey = chat.sessionKey,
            curSeq = maxSeq - 1,
            createTime = ts
        )

        var new = toChatEntity(
            chat,
            ts
        )

        new = new.copy(
            seq = maxSeq
        )

        logDebug(this, "createChat:$new")
        return insertChat(
            new
        )
    }


    suspend fun saveUser(user: ImUser?): Long {
        // Null is a no-op returning 0; otherwise this is the rowId from the REPLACE insert.
        return if (user == null) {
            0
        } else {
            insertUser(
                user.toUserEntity()
            )
        }
    }

    suspend fun toChatEntity(chat: Chat, default: Date = Date()): ChatEntity {
        // Users are saved only when they have an avatar.
        if (chat.fromUser?.avatar != null) {
            saveUser(chat.fromUser)
        }
        if (chat.toUser?.avatar != null) {
            saveUser(chat.toUser)
        }

        logError(chat, "from:${chat.fromUser?.targetId} to :${chat.toUser?.targetId}")
        val localId = chat.sessionId
        // sessionKey must contain "_", or destructuring the second part throws; "a_b" gives a and
        // b.
        var (aUserId, bUserId) = chat.sessionKey.split("_")

        return ChatEntity(
            sessionId = localId,
            sessionKey = chat.sessionKey,
            content = contentText(chat.content),
            type = chat.type ?: getMessageType(chat.content::class) ?: "",
            fromId = chat.fromUser?.targetId?.toString() ?: if (chat.msgType == "receive_msg") {
                //默认接收消息
                bUserId
            } else {
                // Without a sender, received messages are attributed to the second key part and
                // all others to the first. The type falls back from chat.type to a lookup by
                // content class, then to an empty string.
                aUserId
            },
            toId = chat.toUser?.targetId?.toString(),
            chatId = chat.chatId.toString(),
            seq = chat.seq,
            status = chat.status,
            msgType = MsgType.getTypeWithName(chat.msgType),
            quoteChatId = chat.quoteChatId,
            isRead = chat.isRead,
            createTime = chat.createTime ?: default,
            updateTime = chat.updateTime ?: default
        )
    }

    /**
     * 时间间隔超过？
     */
    fun isGapExceeded(cur: Date, next: Date): Boolean {
        // recallWindow is compared with the diffMillis result in milliseconds.
        return cur.diffMillis(
            next
        ) > IMConfig.recallWindow
    }


    companion object {
        /**
         * The id and targetId are stored as strings, the fourth field is always 0, and missing
         * times default to the current time.
         */
        fun ImUser.toUserEntity(): UserEntity {
            return UserEntity(
                id.toString(),
                nickname,
                avatar,
                0,
                targetId?.toString(),
                targetType,
                targetPath,
                createTime = createTime ?: Date(),
                updateTime = updateTime ?: Date()
            )
        }
    }

}
