// Part of the backend replacement (see StubServer.kt): the im routes, chats (ChatService
// "im/chat/v1"), sessions (SessionService "im/session/v1"), service messages (MessageService
// "im/message/v1"), system notices (NoticeService "im/notice/v1"), the session page's service header
// (ServerService "im/service/v1") and push subscriptions (PushService "im/push/v1"). Data in memory,
// seeded below: the customer-service member (id 10, who can sign in to write to the demo member)
// with one conversation with the demo member, two system notices, one service with its messages,
// three push subscription types, and the header's entries (the service, the notices, the push
// settings, the member's teams, blocked members).
package stubserver.routes

import stubserver.Call
import stubserver.RouteModule
import stubserver.StubServer
import stubserver.User
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object ImRoutes : RouteModule {

    /** The customer-service member the Mine page opens a chat with (targetId=10). */
    const val SERVICE_USER_ID = 10L

    /** A conversation of two members; both see it as a session under the same id. */
    class Conversation(val id: Long, val a: Long, val b: Long, val createTime: Date) {
        /** Unread count per member. */
        val unread = mutableMapOf(a to 0, b to 0)

        /** Members who deleted it from their session list (it comes back with the next message). */
        val deletedBy = mutableSetOf<Long>()

        fun other(userId: Long) = if (userId == a) b else a
        fun has(userId: Long) = userId == a || userId == b
    }

    class Chat(
        val id: Long, val conversationId: Long, val fromId: Long, val toId: Long,
        val content: String, val type: String, val seq: Long, val createTime: Date,
    )

    /** The data of one server. */
    class Data {
        var ids = 5000L
        val conversations = mutableListOf<Conversation>()
        val chats = mutableListOf<Chat>()

        /** Push subscription types: type to display name. */
        val pushTypes = listOf("chat" to "聊天消息", "notice" to "系统通知", "order" to "工单提醒")

        /** Unsubscribed types per member (every type starts subscribed). */
        val unsubscribed = mutableMapOf<Long, MutableSet<String>>()

        fun nextId() = ++ids
    }

    override fun register(server: StubServer) {
        val data = Data()
        seed(server, data)

        // ChatService.getChatPage: the history of one session, newest first; reading it clears
        // the caller's unread count.
        server.get("im/chat/v1/page", requireLogin = true) { call ->
            val uid = call.session!!.userId
            val conversation = synchronized(data) { data.conversations.firstOrNull { it.id == call.long("sessionId") } }
            if (conversation == null || !conversation.has(uid)) return@get StubServer.page(emptyList(), call.int("page", 1), call.int("pageSize", 15), 0)
            val list = synchronized(data) {
                conversation.unread[uid] = 0
                data.chats.filter { it.conversationId == conversation.id }.sortedByDescending { it.seq }
            }
            StubServer.pageOf(list.map { chatJson(call, it) }, call.int("page", 1), call.int("pageSize", 15))
        }

        // ChatService.getNewChatPage: the chats of one session after startTime, oldest first.
        server.get("im/chat/v1/new/page", requireLogin = true) { call ->
            val uid = call.session!!.userId
            val start = parseTime(call.param("startTime"))
            val list = synchronized(data) {
                val conversation = data.conversations.firstOrNull { it.id == call.long("sessionId") && it.has(uid) }
                data.chats.filter { it.conversationId == conversation?.id && it.createTime.time > start }.sortedBy { it.seq }
            }
            StubServer.pageOf(list.map { chatJson(call, it) }, call.int("page", 1), call.int("pageSize", 500))
        }

        // ChatService.sendMessage: stores the chat and counts it unread for the other member.
        // An unknown session is code -1 (the app then creates the session and sends again); a
        // session of other members, or empty content, is refused.
        server.post("im/chat/v1/send", requireLogin = true) { call ->
            val uid = call.session!!.userId
            val content = call.param("content").orEmpty()
            synchronized(data) {
                val conversation = data.conversations.firstOrNull { it.id == call.long("sessionId") }
                    ?: return@post StubServer.fail(-1, "会话不存在")
                if (!conversation.has(uid)) return@post StubServer.fail(403, "不是该会话的成员")
                if (content.isBlank()) return@post StubServer.fail(400, "内容不能为空")
                val chat = Chat(
                    data.nextId(), conversation.id, uid, conversation.other(uid), content,
                    call.param("type") ?: "text", data.chats.count { it.conversationId == conversation.id } + 1L, Date()
                )
                data.chats.add(chat)
                conversation.deletedBy.clear()
                conversation.unread[chat.toId] = (conversation.unread[chat.toId] ?: 0) + 1
                chatJson(call, chat)
            }
        }

        // SessionService.getSessionPage: the caller's sessions, latest message first.
        server.get("im/session/v1/page", requireLogin = true) { call ->
            val uid = call.session!!.userId
            val list = synchronized(data) {
                data.conversations.filter { it.has(uid) && uid !in it.deletedBy }
                    .map { sessionJson(call, data, it, uid) }
                    .sortedByDescending { (it["latestTime"] as Date?)?.time ?: 0L }
            }
            StubServer.pageOf(list, call.int("page", 1), call.int("pageSize", 50))
        }

        // SessionService.createSession (path " "): the session with targetId, made when missing.
        server.get("im/session/v1", requireLogin = true) { call ->
            val uid = call.session!!.userId
            val targetId = call.long("targetId")
            if (targetId == 0L || targetId == uid) return@get StubServer.fail(400, "无效的会话对象")
            synchronized(data) {
                val conversation = data.conversations.firstOrNull { it.has(uid) && it.has(targetId) }
                    ?: Conversation(data.nextId(), uid, targetId, Date()).also { data.conversations.add(it) }
                conversation.deletedBy.remove(uid)
                sessionJson(call, data, conversation, uid)
            }
        }

        // SessionService.deleteSession: hides the session from the caller's list.
        server.delete("im/session/v1/{id}", requireLogin = true) { call ->
            val uid = call.session!!.userId
            synchronized(data) {
                val conversation = data.conversations.firstOrNull { it.id == call.long("id") && it.has(uid) }
                    ?: return@delete StubServer.fail(404, "会话不存在")
                conversation.deletedBy.add(uid)
                conversation.unread[uid] = 0
            }
            null
        }

        // ServerService.getServiceNotice: the service header of the session page.
        server.get("im/service/v1/notice/service") {
            mapOf("column" to SERVICES, "row" to emptyList<Any>())
        }

        // MessageService.getServicePage: the messages of one service, newest first.
        server.get("im/message/v1/service/page", requireLogin = true) { call ->
            val list = SERVICE_MESSAGES.filter { it["serviceId"] == call.long("serviceId") }
            StubServer.pageOf(list, call.int("page", 1), call.int("pageSize", 10))
        }

        // NoticeService.getNoticePage: the system notices, newest first.
        server.get("im/notice/v1/page") { call ->
            StubServer.pageOf(NOTICES, call.int("page", 1), call.int("pageSize", 15))
        }

        // PushService: the caller's subscriptions, and their toggles.
        server.get("im/push/v1/listSubscribes", requireLogin = true) { call ->
            val uid = call.session!!.userId
            synchronized(data) {
                val off = data.unsubscribed[uid].orEmpty()
                data.pushTypes.mapIndexed { i, (type, name) ->
                    mapOf(
                        "id" to i + 1L, "userId" to uid, "serviceTargetType" to type, "displayName" to name,
                        "displayDesc" to null, "groupName" to null, "image" to null,
                        "isSubscribe" to if (type in off) 0 else 1
                    )
                }
            }
        }
        server.post("im/push/v1/subscribe", requireLogin = true) { call -> toggleSubscribe(call, data, true) }
        server.post("im/push/v1/unsubscribe", requireLogin = true) { call -> toggleSubscribe(call, data, false) }
    }

    private fun toggleSubscribe(call: Call, data: Data, on: Boolean): Any? {
        val type = call.param("serviceTargetType")
        synchronized(data) {
            if (type == null || data.pushTypes.none { it.first == type }) return StubServer.fail(404, "未知的订阅类型")
            val off = data.unsubscribed.getOrPut(call.session!!.userId) { mutableSetOf() }
            if (on) off.remove(type) else off.add(type)
        }
        return null
    }

    private fun userJson(call: Call, id: Long): Map<String, Any?> {
        val user = call.store.users[id]
        return mapOf(
            "id" to id, "nickname" to (user?.nickname ?: "用户$id"), "avatar" to user?.avatar,
            "targetId" to id, "targetType" to "user", "targetPath" to null
        )
    }

    /** ChatPO as the app parses it. */
    private fun chatJson(call: Call, chat: Chat): Map<String, Any?> = mapOf(
        "id" to chat.id, "content" to chat.content, "type" to chat.type, "seq" to chat.seq,
        "fromId" to chat.fromId, "fromType" to "user", "toId" to chat.toId, "toType" to "user",
        "isRead" to 0, "sessionId" to chat.conversationId,
        "from" to userJson(call, chat.fromId), "to" to userJson(call, chat.toId),
        "createTime" to chat.createTime, "updateTime" to chat.createTime
    )

    /** SessionPO of [conversation] as [uid] sees it. */
    private fun sessionJson(call: Call, data: Data, conversation: Conversation, uid: Long): Map<String, Any?> {
        val latest = data.chats.filter { it.conversationId == conversation.id }.maxByOrNull { it.seq }
        val other = conversation.other(uid)
        return mapOf(
            "id" to conversation.id, "ownerId" to uid, "ownerType" to "user",
            "targetId" to other, "targetType" to "user", "targetPath" to null,
            "unreadCount" to (conversation.unread[uid] ?: 0),
            "latestMessage" to when (latest?.type) { "image" -> "[图片]"; "video" -> "[视频]"; else -> latest?.content },
            "latestType" to latest?.type,
            "latestTime" to (latest?.createTime ?: conversation.createTime),
            "user" to userJson(call, other),
            "createTime" to conversation.createTime, "updateTime" to (latest?.createTime ?: conversation.createTime)
        )
    }

    /** startTime as ChatManager sends it (formatGmt); epoch 0 when missing or unreadable. */
    private fun parseTime(text: String?): Long {
        if (text.isNullOrBlank()) return 0L
        return try {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
                .apply { timeZone = TimeZone.getTimeZone("GMT") }.parse(text)?.time ?: 0L
        } catch (e: Exception) {
            0L
        }
    }

    /**
     * An entry of the Messages tab's header. Its target is a page path as the app builds them
     * (buildPagePath: /pages/<module>/temp/<page>), which opens the fragment page in the page
     * container; the service page reads serviceId as a Long ("1L", RoutePath's Long form).
     */
    private fun service(id: Long, name: String, intro: String, targetPath: String) = mapOf(
        "id" to id, "name" to name, "targetId" to "$id", "logo" to null, "label" to "官方",
        "intro" to intro, "type" to "notice", "roleId" to 0L, "targetType" to "service", "jumpType" to "",
        "targetPath" to targetPath, "jumpId" to null, "fansCount" to 0, "isImAvailable" to 0, "session" to null
    )

    private val SERVICE = service(1, "系统通知", "平台消息", "/pages/message/temp/message-list-page?serviceId=1L&title=系统通知")

    /** The header: the service messages, the system notices, the push settings, the member's teams (the role pages) and blocked members. */
    private val SERVICES = listOf(
        SERVICE,
        service(2, "平台公告", "系统公告", "/pages/message/temp/notice-page?title=平台公告"),
        service(3, "通知设置", "推送订阅", "/pages/message/temp/push-setting-page"),
        service(4, "团队", "我的团队与身份", "/pages/role/temp/role-home-page"),
        service(5, "黑名单", "屏蔽的用户", "/pages/user/temp/block-page"),
    )

    /**
     * The pages the service messages and notices open: a work order's record in the twork mini
     * program (as the order list opens it), and a web document by its key (sys/v1/page).
     */
    private const val ORDER_APP = "__UNI__XXXXXXX"
    private const val ORDER_RECORD = "/pages/tw/order/order-record-page"
    private const val WEB_DOCUMENT = "/pages/app/temp/webpage-page"

    private val SERVICE_MESSAGES = listOf(
        mapOf(
            "id" to 301L, "serviceId" to 1L, "isRead" to 0, "targetId" to 1L, "ownerId" to 1L, "ownerType" to "user",
            "targetType" to "order", "jumpType" to "inner_uni", "jumpId" to ORDER_APP, "targetPath" to "$ORDER_RECORD?id=101",
            "title" to "工单已开始", "style" to "card", "contentJson" to "您报名的写字楼保洁工单已开始，请按时到岗。",
            "buttonJson" to null, "image" to null, "service" to SERVICE, "createTime" to Date(1765500000000L)
        ),
        mapOf(
            "id" to 302L, "serviceId" to 1L, "isRead" to 1, "targetId" to 1L, "ownerId" to 1L, "ownerType" to "user",
            "targetType" to "order", "jumpType" to "inner_uni", "jumpId" to ORDER_APP, "targetPath" to "$ORDER_RECORD?id=102",
            "title" to "报名成功", "style" to "card", "contentJson" to "您已成功报名仓库分拣员。",
            "buttonJson" to null, "image" to null, "service" to SERVICE, "createTime" to Date(1765400000000L)
        ),
    )

    private val NOTICES = listOf(
        mapOf(
            "id" to 401L, "isRead" to 0, "targetId" to 0L, "serviceId" to 1L, "pushTime" to Date(1765600000000L),
            "isPush" to 1, "targetType" to "page", "targetPath" to "$WEB_DOCUMENT?key=user_protocol&title=用户协议", "title" to "平台规则更新",
            "style" to "text", "content" to "平台服务规则已更新，请查看。", "cover" to null, "describe" to "平台服务规则已更新，请查看。",
            "service" to SERVICE, "createTime" to Date(1765600000000L)
        ),
        mapOf(
            "id" to 402L, "isRead" to 1, "targetId" to 0L, "serviceId" to 1L, "pushTime" to Date(1765300000000L),
            "isPush" to 1, "targetType" to "page", "targetPath" to "$WEB_DOCUMENT?key=about_us&title=关于我们", "title" to "欢迎加入",
            "style" to "text", "content" to "欢迎使用本平台。", "cover" to null, "describe" to "欢迎使用本平台。",
            "service" to SERVICE, "createTime" to Date(1765300000000L)
        ),
    )

    /** The customer-service member and its conversation with the demo member (one unread chat). */
    private fun seed(server: StubServer, data: Data) {
        server.store.users.putIfAbsent(SERVICE_USER_ID, User(SERVICE_USER_ID, "13800000010", UserRoutes.md5("123456"), "在线客服"))
        val conversation = Conversation(data.nextId(), 1L, SERVICE_USER_ID, Date(1765000000000L))
        data.conversations.add(conversation)
        data.chats.add(Chat(data.nextId(), conversation.id, SERVICE_USER_ID, 1L, "您好，有什么可以帮您？", "text", 1, Date(1765000000000L)))
        conversation.unread[1L] = 1
    }

    private fun Call.long(name: String): Long = param(name)?.toLongOrNull() ?: 0L
    private fun Call.int(name: String, default: Int): Int = param(name)?.toIntOrNull() ?: default
}
