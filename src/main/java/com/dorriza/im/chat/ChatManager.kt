/*
 * Keeps the local chat and session tables in step with the chat server and serves them to the UI
 * as paged flows. An outgoing chat is stored first and then passed to sendToRemote, which either
 * writes the server's copy back over the local row or marks that row as failed. Incoming pages
 * from the repos are merged in through updateChat. Most local changes are announced on
 * refreshFlow, and changeSessionLastMsg then rewrites the session's preview text. Message content
 * classes, their providers and their input converters are registered by tag in the init block, and
 * createMessageContent, toChat and resolveMessageType look them up again.
 */
package com.dorriza.im.chat

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.dorriza.base.ktx.formatGmt
import com.dorriza.base.ktx.getString2
import com.dorriza.base.ktx.getUserId as getLocalUserId
import com.dorriza.base.ktx.logError
import com.dorriza.base.ktx.withIOContext
import com.dorriza.base.model.BaseUser
import com.dorriza.base.network.data.copy.converter
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.power.upload.UploadManager
import com.dorriza.base.utils.fromJson
import com.dorriza.im.IMConfig
import com.dorriza.im.R
import com.dorriza.im.api.repo.ChatRepo
import com.dorriza.im.api.repo.IMRepo
import com.dorriza.im.chat.converter.MessageConverter
import com.dorriza.im.chat.provider.ImageMessageProvider
import com.dorriza.im.chat.provider.MessageProvider
import com.dorriza.im.chat.provider.TextMessageProvider
import com.dorriza.im.db.ChatDao
import com.dorriza.im.db.SessionDao
import com.dorriza.im.ktx.getMessageContentClass
import com.dorriza.im.ktx.getMessageType
import com.dorriza.im.model.Chat
import com.dorriza.im.model.ImUser
import com.dorriza.im.model.Session
import com.dorriza.im.model.chat.MsgType
import com.dorriza.im.model.chat.db.ChatEntity
import com.dorriza.im.model.chat.db.ChatHistory
import com.dorriza.im.model.chat.db.SessionEntity
import com.dorriza.im.model.chat.db.UserEntity
import com.dorriza.im.model.chat.message.EmptyMessage
import com.dorriza.im.model.chat.message.ImageMessage
import com.dorriza.im.model.chat.message.MessageContent
import com.dorriza.im.model.chat.message.TextMessage
import com.dorriza.im.model.po.ChatPO
import com.dorriza.im.model.type.SessionType
import com.dorriza.im.ui.widget.inputpanel.ContentAction
import java.util.Date
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import org.json.JSONObject

// Chat status values: 0 = sending, -1 = send failed, 1 = sent
class ChatManager(
    val context: Context,
    val chatRepo: ChatRepo,
    val imRepo: IMRepo,
    val chatDao: ChatDao,
    val sessionDao: SessionDao,
    val uploadManager: UploadManager,
    val loginUser: BaseUser
) {



    /**
     * Private preferences file named "role"; only sysUserId is read from it here.
     */
    val preferences = context.getSharedPreferences("role", Context.MODE_PRIVATE)
    /**
     * Yields 0 when no value is stored, and currentUserId treats 0 as "not set".
     */
    val sysUserId: Long
        get() {
            return preferences.getLong("sysUserId", 0)
        }

    /**
     * Pages the current user's sessions, starting at key 1. Each entity becomes a Session whose
     * partner user is read from chatDao by targetId, or by 0 when targetId is null. Passing null
     * as latestMessage keeps the preview that is already stored on the entity.
     */
    fun getSessionList(): Flow<PagingData<Session>> {
        return Pager(pagingConfig, 1) {
            sessionDao.getSessionsPaged(currentUserId.toString())
        }.flow.map { pagingData ->
            pagingData.map { entity ->
                entity.toSession(getUserWithDao(entity.targetId?.toLong() ?: 0L), null)
            }
        }
    }

    /**
     * Counts only the sessions owned by currentUserId.
     */
    suspend fun getSessionCount(): Int {
        return sessionDao.getSessionCount(currentUserId.toString())
    }


    /**
     * The first load asks for 20 items and later loads ask for 10. A further page is requested
     * once the list comes within 5 items of a loaded edge.
     */
    private val pageConfig: PagingConfig by lazy {
        PagingConfig(
            pageSize = 10,
            enablePlaceholders = true,
            initialLoadSize = 20,
            prefetchDistance = 5
        )
    }

    /**
     * The session list and the chat history pagers share this one configuration.
     */
    val pagingConfig: PagingConfig
        get() = pageConfig

    /**
     * Maps each content class to the provider that renders it. registerProvider fills it, and
     * getProvider throws when a class has no entry.
     */
    private val messageProviders = mutableMapOf<KClass<out MessageContent>, MessageProvider<MessageContent>>()

    /**
     * Maps the tag string from getMessageType to its content class. createMessageContent uses it
     * to pick the JSON target class, and resolveMessageType uses it to map a tag back to a class.
     */
    private val messageTypes = mutableMapOf<String, KClass<out MessageContent>>()

    /**
     * Holds converters keyed by tag. Only providers whose getConverter returns non-null add an
     * entry, so createMessage returns null for any other action type.
     */
    private val messageConverters = mutableMapOf<String, MessageConverter>()

    /**
     * Called on the main dispatcher with the partner id of each chat that updateChatsWithPage
     * merges.
     */
    var updateCallback: ((id: Long) -> Unit)? = null

    /**
     * Created with no replay and no buffer. An emit with no collector is dropped, and an emit with
     * collectors suspends until every collector has taken the value.
     */
    val refreshFlow = MutableSharedFlow<Int>()

    companion object {

        // Gives a chat the same key whichever side sent it, so both directions fall under one
        // conversation.
        fun getChatKey(chat: Chat, userId: Long): String {
            return buildKey(chat.fromUser?.id, chat.toUser?.id, userId)
        }

        fun getSessionKey(session: Session, userId: Long): String {
            return buildKey(session.ownerId, session.targetId, userId)
        }

        // With userId 5, both from 5 to 9 and from 9 to 5 give "5_9". When fromId is null,
        // targetId also becomes null, so the result is "5_null".
        fun buildKey(fromId: Long?, toId: Long?, userId: Long): String {
            val targetId = when (fromId != null && fromId == userId) {
                true -> toId
                false -> fromId
            }
            return "${userId}_${targetId}"
        }
    }

    /**
     * Registration throws a RuntimeException for a class or provider without its tag, so a bad
     * config entry makes construction fail.
     */
    init {
        Handler(Looper.getMainLooper()) {
            when (it.what) {

            }
            true
        }


        // built-in message types, then those from the config
        registerMessageType(ImageMessage::class)
        registerMessageType(TextMessage::class)
        // Config entries are registered after the built-in ones, so an entry with the same tag
        // replaces the built-in mapping.
        IMConfig.messageContentTypes.forEach {
            registerMessageType(it)
        }

        // built-in providers, then those from the config
        registerProvider(TextMessageProvider())
        registerProvider(ImageMessageProvider())
        // A config provider for the same content class likewise replaces the built-in provider.
        IMConfig.messageProviders.forEach {
            registerProvider(it)
        }
    }

    /**
     * Stores null as the preview when the session has no chats.
     */
    suspend fun changeSessionLastMsg(sessionId: String) {
        sessionDao.updateLastMsg(sessionId, getLastMsg(sessionId))
    }


    /**
     * The key is built from ownerId and targetId and seen from currentUserId.
     */
    suspend fun saveSession(session: Session) {
        session.sessionKey = getSessionKey(session, this.currentUserId)
        // the partner first: the session list reads its name and avatar from the stored users
        chatDao.saveUser(session.user)
        sessionDao.saveSession(session)
    }

    /**
     * Stores a copy carrying the computed sessionKey and returns the row id reported by the DAO.
     */
    suspend fun createChat(chat: Chat): Long? {
        return withIOContext {
            refreshFlow.emit(1)
            val rsult = chatDao.createChat(chat.copy(sessionKey = getChatKey(chat, currentUserId)))
            rsult
        }
    }

    /**
     * Uses the stored system user id when there is one; otherwise it falls back to the locally
     * logged-in user.
     */
    val currentUserId: Long
        get() = if (sysUserId == 0L) context.getLocalUserId() else sysUserId


    /**
     * Each session's download is launched on its own IO coroutine. launch returns at once, so the
     * loop and the preview refresh that follows do not wait for the fetch.
     */
    suspend fun updateNewChats(scope: CoroutineScope) {
        getSessionIds().forEach {
            scope.launch(Dispatchers.IO) {
                updateAllNewChats(currentUserId.toString(), it.toString())
            }
            changeSessionLastMsg(it.toString())
        }
    }

    /**
     * Walks server pages from the given page onward. It stops when a request fails, when a page is
     * empty, or when a chat's createTime equals currentTime to the millisecond. Chats met before
     * that stopping point are merged one by one.
     */
    suspend fun updateChatsWithPage(userId: String, currentTime: Date, page: Int = 1) {
        var pg = page
        while (true) {
            val result = chatRepo.getChatsSync(pg, userId.toLong())
            if (result == null || result.code != 0) {
                return
            }
            if ((result.data?.size ?: 0) == 0) {
                return
            }

            result.data?.forEach {
                // reached a chat that is already stored locally
                if (it.createTime?.time == currentTime.time) {
                    return
                }
                // The partner is whichever side of the chat is not the current user.
                val targetId = if (it.fromId == currentUserId) it.toId else it.fromId
                withContext(Dispatchers.Main) {
                    targetId?.let { id -> updateCallback?.invoke(id) }
                }
                updateChat(it)
            }

            // Only the first page triggers a refresh signal here, although each updateChat call
            // emits its own.
            if (pg == 1) {
                refreshFlow.emit(1)
            }
            pg++
        }
    }

    /**
     * Downloads all pages of new chats for one session until a request fails or a page comes back
     * empty.
     */
    suspend fun updateAllNewChats(userId: String, sessionId: String, page: Int = 1) {
        var pg = page
        // new/page takes the session id and the time of the newest chat kept for this user
        val startTime = (getNewChatTime(sessionId, userId.toLong()) ?: Date(0)).formatGmt()
        while (true) {
            val result = chatRepo.getNewChats(sessionId.toLong(), startTime, pg)
            if (result == null || result.code != 0) return

            if (result.data?.size == 0) {
                return
            }
            result.data?.forEach {
                updateChat(it)
            }
            pg += 1
        }
    }

    /**
     * Inserts the chat locally with its sessionKey and refreshes the session preview, which
     * reflects the stored status. It then waits 100 ms and sends, using the new row id so the
     * result can update that same row.
     */
    suspend fun send(chat: Chat) {
        withIOContext {
            refreshFlow.emit(1)
            val newChat = chat.copy(sessionKey = getChatKey(chat, currentUserId))
            val chatId = chatDao.createChat(newChat)
            changeSessionLastMsg(chat.sessionId)
            delay(100)
            sendToRemote(chatId, newChat)
        }
    }

    /**
     * Sets status 0 through chat.chatId and refreshes the preview before sending again. Text is
     * resent as it is, and image chats may need an upload first. Any other content type stops
     * after the status change.
     */
    suspend fun retry(chat: Chat) {

        refreshFlow.emit(1)

        updateChatStatusById(chat.chatId, 0)
        changeSessionLastMsg(chat.sessionId)
        when (chat.type) {
            getMessageType(TextMessage::class) -> {
                sendToRemote(chat.id.toLong(), chat)
            }
            getMessageType(ImageMessage::class) -> {
                val imageMessage =   chat.content as ImageMessage

                // a local file is uploaded first, a remote one is sent directly
                if(!imageMessage.url.startsWith("http://") && !imageMessage.url.startsWith("https://")){
                    // The args map the local path to the row id, and the upload is made under the
                    // "im" folder with the "image" key.
                    uploadManager.uploadFiles(arrayOf(imageMessage.url),"im",
                        encryptKey = "image", args = JSONObject(mapOf(imageMessage.url to chat.id.toLong())))
                }else{
                    sendToRemote(chat.id.toLong(), chat)
                }
            }
        }
    }

    /**
     * Passes the chat and its progress value straight to the DAO.
     */
    suspend fun updateChatEntry(chat: Chat,progress: Int){
        chatDao.updateChatProgress(chat,progress)
    }


    /**
     * Returns without doing anything when the row is missing or does not hold an image. Otherwise
     * it swaps in the uploaded url, marks progress 100 and status 0, and sends.
     */
    suspend fun sendUploadChat(chatId: Long,url: String) {
        val chat = chatDao.findChatEntityById(chatId)?.toChat()
        if (chat == null || chat.content !is ImageMessage) return
        val messageContent = (chat.content as ImageMessage).copy(url = url)

        messageContent.progress = 100
        val content = chat.copy(content = messageContent, status = 0)
        sendToRemote(chat.id.toLong(), content)
    }

    /**
     * Sends the chat to the server; on failure retries once with a newly created session.
     */
    suspend fun sendToRemote(chatId: Long, chat: Chat,errCount: Int = 0) {
        // Stays null unless the retry branch gets a session id back from the server.
        var chatSessionId:String? = null
        val result = chatRepo.send(chat.content, chat.type, chat.sessionId.toLong())
        // On success, the server's record is converted and given the local row id. This makes
        // updateChat overwrite that row instead of adding a new one. When the data is null, the
        // method returns and leaves the row as it is.
        if (result.status == SUCCESS) {
            val po = result.data ?: return
            val newChat = po.toChatFromPo()
            newChat.id = chatId
            refreshFlow.emit(1)
            chatDao.updateChat(newChat)
            changeSessionLastMsg(newChat.sessionId)
            return
        }
        // Only code -1 on the first attempt creates a session and resends with errCount 1. A
        // failure on that second attempt falls through to the failed state, so there is at most
        // one retry.
        if(result.code == -1 && errCount == 0){
            // When toUser is missing, the partner id defaults to 0 and the target type to "user".
            val sessionResult = imRepo.createSession(chat.toUser?.id ?: 0L, chat.toUser?.targetType ?: "user")
            if(sessionResult.code == 0){
                sessionResult.data?.let {
                    saveSession(it)
                }
                chatSessionId = sessionResult.data?.id?.toString()
            }
            if(!chatSessionId.isNullOrEmpty()){
                val retryChat = chat.copy(sessionId = chatSessionId)
                // copy() carries only constructor properties, so id and both timestamps are set
                // again by hand.
                retryChat.id = chat.id
                retryChat.createTime = chat.createTime
                retryChat.updateTime = chat.updateTime
                sendToRemote(chatId, retryChat, errCount + 1)
                return
            }
        }


        // Marks the row as -1, which makes getLastMsg prefix the preview with "[sendfail]".
        refreshFlow.emit(1)
        chatDao.updateChatStatus(chatId, -1)
        changeSessionLastMsg(chat.sessionId)
    }


    /**
     * Replaces any earlier callback; there is a single slot.
     */
    fun setChatCallback(body: (id: Long) -> Unit) {
        updateCallback = body
    }

    suspend fun updateChatStatusById(chatId: Long, status: Int) {
        chatDao.updateChatStatus(chatId, status)
    }


    /**
     * Remote chats are stored with status 1 and the server id as chatId. The timestamps are copied
     * after copy() because copy() does not keep them.
     */
    suspend fun updateChat(chatPO: ChatPO) {
        val chat = chatPO.toChatFromPo()
            .copy(status = 1, chatId = chatPO.id).also {
                it.createTime = chatPO.createTime
                it.updateTime = chatPO.updateTime
            }
        refreshFlow.emit(1)
        chatDao.updateWithRemote(chat)
    }


    /**
     * Reads only the chats stored as send_msg for the session.
     */
    suspend fun getSendChats(sessionId: String): List<Chat> {
        return chatDao.listChatsByType(sessionId, MsgType.send_msg).map { it.toChat() }
    }


    /**
     * Returns the local session key when one matches this pair. Otherwise it asks the server for a
     * session, returning null if the response code is not 0. A new session is saved, and its
     * preview is refreshed on the main dispatcher before its id is returned.
     */
    suspend fun getSessionId(fromId: Long,targetId: Long,targetType: String): String?{
        return withIOContext {
            sessionDao.findSessionKeyByTarget(fromId.toString(),targetId.toString())?.let {
                return@withIOContext it
            }
            val result = imRepo.createSession(fromId,targetType)
            if(result.code != 0){
                return@withIOContext null
            }

            result.data?.let {
                saveSession(it)
            }
            withContext(Dispatchers.Main){
                result.data?.let { changeSessionLastMsg(it.id.toString()) }
            }
            result.data?.id?.toString()
        }
    }


    /**
     * Runs the DAO lookup on the IO context and returns whatever key it finds, or null.
     */
    suspend fun getTargetIdWithSession(targetId: String): String?{
        return withIOContext {
            sessionDao.getSessionKey(targetId)
        }
    }

    /**
     * Returns null when nothing is stored; callers replace that with Date(0).
     */
    suspend fun getNewChatTime(userId: String, currentUserId: Long): Date? {
        return withIOContext {
            chatDao.getNewChatTime(userId, currentUserId)
        }
    }

    /**
     * Returns the sessions with unread chats when there are any. Otherwise it returns every
     * session of the user whose countUnreadChats is 0.
     */
    suspend fun getSessionIds(): List<Long> {
        var sessions = sessionDao.getUnReadSessionIds(currentUserId.toString())
        if(sessions.isNotEmpty()){
            return sessions
        }
        sessions = listOf()
        // otherwise collect the sessions that have no unread chats
        sessionDao.getAllSessionIds(currentUserId.toString()).forEach {
            if(chatDao.countUnreadChats(it.toString()) == 0){
                sessions += it
            }
        }
        return sessions
    }

    /**
     * The current user comes from the login model, and anyone else comes from the stored users.
     */
    suspend fun getImUser(userId: Long,targetId: String): ImUser?{
        if(userId == currentUserId) return loginUser.converter<ImUser>()
        return getUserWithDao(userId)
    }

    /**
     * Returns null when the user has never been saved.
     */
    suspend fun getUserWithDao(userId: Long): ImUser? {
        return withIOContext {
            chatDao.findUser(userId.toString())?.toImUser()
        }
    }



    /**
     * Text shown for content whose tag is unknown or whose JSON fails to parse.
     */
    val unknownText: String
        get() = context.getString2(R.string.im_un_know)


    // decodes a value produced by encodeMsgType
    fun resolveMessageType(code: Int): Pair<Int,KClass<out MessageContent>>{
        // Codes 19 and 20 carry no content class. Any other code must have been produced by
        // encodeMsgType on this instance, since only the in-memory cache can map it back. An
        // unknown code is treated as (20, MessageContent).
        if(code == 19 || code == 20){
            return Pair(code,MessageContent::class)
        }
        val message = msgTypeCache[code] ?: Pair(20,"")

        return Pair(message.first,messageTypes[message.second] ?: MessageContent::class)

    }


    /**
     * Builds the session preview from the newest chat. A failed text chat, for example, becomes
     * "[sendfail]" plus its description, and a sent chat shows the description alone. Returns null
     * when the session has no chats.
     */
    suspend fun getLastMsg(sessionId: String): String? {
        val chat = chatDao.findLatestChat(sessionId)?.toChat()

        return when (chat) {
            null -> null
            else -> {
                val status = when (chat.status) {
                    0 -> "[sending]"
                    -1 -> "[sendfail]"
                    else -> ""
                }
                status + chat.content.getDesc(context)
            }
        }
    }


    /**
     * Returns null when no converter is registered for the action's type.
     */
    fun createMessage(action: ContentAction): MessageContent? {
        val messageCategroy = messageConverters[action.type]
        return messageCategroy?.convert(action)
    }

    /**
     * Reads the newest local chat time first, so the background paging stops once it reaches a
     * chat that is already stored.
     */
    suspend fun notifyChats(scope: CoroutineScope, sessionId: Long){
        val newTime = getNewChatTime(sessionId.toString(), currentUserId) ?: Date(0)
        scope.launch(Dispatchers.IO) {
            updateChatsWithPage(sessionId.toString(), newTime)
        }
    }

    // 17 = received, 18 = sent, 19 = time, 20 = description; typed messages get a hash key
    fun encodeMsgType(chat: Chat?): Int {
        // The first three cases compare against fixed strings and the enum name; anything else is
        // treated as a time row.
        val (category, type) = when {
            chat == null -> Pair(20 , "")
            chat.msgType == "receive_msg" -> Pair(17,getMessageType(chat.content::class))
            chat.msgType == "send_msg" -> Pair(18,getMessageType(chat.content::class))
            chat.msgType == MsgType.desc_msg.name -> Pair(20,"")
            else -> Pair(19,"")
        }
        var ret = category

        // A typed chat gets the hash of "tag_category", for example "T_17".hashCode() for received
        // tag T. The cache lets resolveMessageType recover (17, T) from that hash.
        if(type != "") {
            ret = "${type}_${category}".hashCode()
            msgTypeCache[ret] = Pair(category,type ?: "")
        }else{
            // Untyped rows keep their category number as the code.
            msgTypeCache[ret] = Pair(category,"")
        }

        return ret
    }



    /**
     * Pages the session's history from key 1 and hands the flow, together with this manager, to
     * ChatHistoriesFlow.
     */
    fun getChatHistories(sessionId: String): Flow<PagingData<Chat>> {
        return ChatHistoriesFlow(Pager(pagingConfig,1){
            chatDao.pagedChatHistory(sessionId)
        }.flow, this)
    }


    /**
     * Delegates to the DAO's soft delete on the IO context.
     */
    suspend fun deleteSession(sessionId: String){

        withIOContext {
            sessionDao.softDeleteSession(sessionId)
        }
    }



    /**
     * Maps each code from encodeMsgType to (category, tag) and is filled only as chats are
     * encoded.
     */
    private val msgTypeCache = mutableMapOf<Int,Pair<Int,String>>()

    /**
     * Users are left null here; toChatFromHistory attaches them. id is a body property, so it is
     * set after the constructor. A null chatId becomes 0 and a null sessionId becomes an empty
     * string.
     */
    fun ChatEntity.toChat(): Chat {


        val content = createMessageContent(msgType, type, this.content)
        return Chat(
            content = content,
            msgType = msgType.name,
            status = status,
            type = type,
            chatId = chatId?.toLong() ?: 0L,
            seq = seq,
            isRead = isRead,
            fromUser = null,
            toUser = null,
            sessionId = sessionId ?: "",
            sessionKey = sessionKey
        ).also { it.id = this.id }
    }

    /**
     * Adds users and the quoted chat, then sets id again because copy() drops it.
     */
    fun ChatHistory.toChatFromHistory(): Chat{
        val chat = this.chat.toChat()
        return chat.copy(fromUser = fromUser?.toImUser(),
            toUser = toUser?.toImUser(), quoteChat = quoteChat?.toChat()).also { it.id = this.chat.id }
    }

    /**
     * A chat addressed to the current user is received, and any other chat counts as sent. A
     * missing user is replaced with an ImUser that has only targetId set. The sessionKey follows
     * the same buildKey rule as locally created chats.
     */
    fun ChatPO.toChatFromPo(): Chat {
        val messageType = if (toId == currentUserId) MsgType.receive_msg else MsgType.send_msg
        val content = createMessageContent(messageType, type ?: "", this.content ?: "")
        val fromUser = from ?: ImUser().also { it.targetId = fromId }
        val toUser = to ?: ImUser().also { it.targetId = toId }
        logError(this,"from:${fromUser.targetId} to :${toUser.targetId}")
        return Chat(
            fromUser = fromUser,
            content = content,
            msgType = messageType.name,
            status = 1,
            type = type,
            chatId = id,
            seq = seq,
            isRead = isRead,
            sessionId = sessionId.toString(),
            sessionKey = buildKey(fromId, toId, currentUserId),
            toUser = toUser
        )
    }

    /**
     * A null nickname becomes an empty string, and a null targetId stays null.
     */
    fun UserEntity.toImUser(otherId: String = "0"): ImUser {
        val user = ImUser()
        user.id = userId.toLong()
        user.nickname = nickname ?: ""
        user.avatar = avatar
        user.targetPath = targetPath
        user.targetId = targetId?.toLong()
        user.targetType = targetType
        return user
    }

    /**
     * A non-null latestMessage overrides the stored preview. A missing targetId becomes 0, and a
     * missing targetType defaults to SessionType.user.
     */
    fun SessionEntity.toSession(user: ImUser?, latestMessage: String?): Session {
        val session = Session()
        session.id = this.sessionId.toLong()
        session.user = user
        session.ownerId = this.userId.toLong()
        session.targetId = this.targetId?.toLong() ?: 0L
        session.targetType = this.targetType ?: SessionType.user
        session.latestMessage = latestMessage ?: this.latestMessage
        session.latestTime = this.latestTime
        session.unreadCount = this.unreadCount
        session.createTime = this.createTime
        session.updateTime = this.updateTime
        return session
    }

    /**
     * Builds the message content for a stored chat from its type and raw content.
     */
    fun createMessageContent(type: MsgType, s: String, s1: String): MessageContent {
        // Time rows become EmptyMessage and description rows show the raw text. Other rows with
        // the text tag are wrapped as plain text, and rows with a registered tag are parsed from
        // JSON into that class. A parse failure or an unregistered tag gives unknownText.
        return when (type) {
            MsgType.time_msg -> EmptyMessage
            MsgType.desc_msg -> TextMessage(s1)
            else -> {
                if (s == getMessageType(TextMessage::class)) {
                    return TextMessage(s1)
                }
                // Inside run, this is the registered content class used as the JSON target.
                messageTypes[s]?.run {
                    try {
                        val any = s1.fromJson(this)
                        return any as MessageContent
                    } catch (e: Exception) {
                        return TextMessage(unknownText)
                    }
                }
                return TextMessage(unknownText)

            }
        }
    }

    /**
     * Throws a RuntimeException when no provider was registered for the class.
     */
    fun getProvider(messageType: KClass<out MessageContent>): MessageProvider<MessageContent> {
        return messageProviders[messageType]
            ?: throw RuntimeException("请创建以${messageType}为type的MessageProvider")
    }


    /**
     * The content class is worked out from the provider's own class and its tag from that content
     * class. Registration throws when either is missing. The unchecked cast lets providers of any
     * content type sit in one map.
     */
    private fun registerProvider(provider: MessageProvider<out MessageContent>) {
        val messageType = getMessageContentClass(provider::class)
        var tag: String? = null
        messageType?.let {
            tag = getMessageType(it)
        }

        if (messageType == null || tag.isNullOrEmpty()) {
            throw RuntimeException("需要给${messageType}加上ProviderTag注解")
        }

        provider.getConverter()?.let{ messageConverters[tag!!] = it }
        messageProviders[messageType] =
            provider as MessageProvider<MessageContent>
    }

    /**
     * Throws when the class has no tag. A later class with the same tag replaces the earlier one.
     */
    private fun registerMessageType(clazz: KClass<out MessageContent>) {
        val messageType = getMessageType(clazz)
        if (messageType.isNullOrEmpty()) {
            throw RuntimeException("需要给${clazz}加上MessageTag注解")
        }
        messageTypes[messageType] = clazz
    }



}
