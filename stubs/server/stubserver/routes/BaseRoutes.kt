// Part of the backend replacement (see StubServer.kt): the sign-in session routes that base's
// NewAuthInterceptor and TokenAuth rest on.
package stubserver.routes

import stubserver.Call
import stubserver.Reply
import stubserver.RouteModule
import stubserver.StubServer
import stubserver.StubServer.Companion.AUTH_HEADER
import stubserver.StubServer.Companion.SESSION_COOKIE

object BaseRoutes : RouteModule {

    override fun register(server: StubServer) {
        // AuthService.loginWithPassword (localAuth SAVE): the token and cookie come back as headers.
        server.post("login/v1/pwd") { call ->
            val user = call.store.userByPhone(call.param("phone") ?: "")
            if (user == null || user.password != call.param("password")) {
                StubServer.fail(1002, "账号或密码错误")
            } else {
                signedIn(call, user.id)
            }
        }
        // UserService.info: the signed-in member.
        server.get("user/v1", requireLogin = true) { call ->
            call.store.users[call.session!!.userId]?.toJson()
        }
        // UserService.logoutSync (localAuth DELETE): answers the member's login token, which
        // login/v1/token (UserRoutes, table "login_tokens") signs in with on the next visit.
        server.post("user/v1/logout", requireLogin = true) { call ->
            call.store.closeSession(call.session!!)
            java.util.UUID.randomUUID().toString()
                .also { call.store.table("login_tokens").add(mutableMapOf("token" to it, "userId" to call.session.userId)) }
        }
    }

    fun signedIn(call: Call, userId: Long): Reply {
        val session = call.store.openSession(userId)
        return Reply(
            200, StubServer.result(call.store.users[userId]?.toJson()),
            listOf(AUTH_HEADER to session.token, "Set-Cookie" to "$SESSION_COOKIE=${session.sessionId}; Path=/")
        )
    }
}
