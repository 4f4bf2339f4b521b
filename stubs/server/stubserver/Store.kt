// Part of the backend replacement (see StubServer.kt): the in-memory data, seeded with one member.
package stubserver

import stubserver.routes.UserRoutes
import java.util.Date
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/** A signed-in session: the token sent in "jb-Authorization" and the JSESSIONID cookie. */
class Session(val token: String, val sessionId: String, val userId: Long)

class User(
    val id: Long,
    var phone: String,
    var password: String,
    var nickname: String,
    var avatar: String? = DEFAULT_AVATAR,
    var sex: Int? = null,
    var birthday: Date? = null,
    var intro: String? = null,
) {
    companion object {
        /** The avatar a new member has until one is uploaded, as a backend hands out. */
        const val DEFAULT_AVATAR = "https://example.invalid/avatar/default.png"
    }

    /** The member as the app's BaseUser parses it (no password). */
    fun toJson(): Map<String, Any?> = mapOf(
        "id" to id, "phone" to phone, "nickname" to nickname, "avatar" to avatar,
        "sex" to sex, "birthday" to birthday, "intro" to intro
    )
}

class Store {
    private val ids = AtomicLong(1000)

    val users = ConcurrentHashMap<Long, User>()
    private val sessions = ConcurrentHashMap<String, Session>()

    /** Per-module data that route files keep here, by name. */
    val tables = ConcurrentHashMap<String, MutableList<MutableMap<String, Any?>>>()

    init {
        users[1] = User(1, "13800000000", UserRoutes.md5("123456"), "Demo") // passwords as the app sends them (md5)
    }

    fun nextId(): Long = ids.incrementAndGet()

    fun table(name: String): MutableList<MutableMap<String, Any?>> =
        tables.getOrPut(name) { java.util.Collections.synchronizedList(mutableListOf()) }

    fun userByPhone(phone: String): User? = users.values.firstOrNull { it.phone == phone }

    fun openSession(userId: Long): Session {
        val session = Session(UUID.randomUUID().toString(), UUID.randomUUID().toString().replace("-", ""), userId)
        sessions[session.token] = session
        return session
    }

    fun closeSession(session: Session) {
        sessions.remove(session.token)
    }

    /** The session when both the token and the cookie of one session are given. */
    fun findSession(token: String?, sessionId: String?): Session? {
        val session = sessions[token ?: return null] ?: return null
        return if (session.sessionId == sessionId) session else null
    }

    /** Every session ends, as when they expire. */
    fun closeSessions() = sessions.clear()
}
