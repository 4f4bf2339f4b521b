// Part of the backend replacement (see StubServer.kt): the app module's routes, the "Mine" dashboard's
// AppService calls: the member with their work figures (twUserVO), the real-name review state, the
// wallet total and the bound Alipay/WeChat accounts. Figures and accounts seeded per member, in memory.
package stubserver.routes

import stubserver.Call
import stubserver.RouteModule
import stubserver.StubServer

/**
 * Registers signed-in routes answering from memory: the member plus work figures varying only by
 * id parity, review state "pass" for member 1 only, a fixed wallet total, and payout rows seeded
 * once per member at registration.
 */
object ShellRoutes : RouteModule {

    /** Work figures of a member, as TwUserInfo parses them. */
    private fun figures(userId: Long) = mapOf(
        "applyCount" to 12, "attendanceRate" to 96, "breakCount" to 1, "score" to 88, "serviceCount" to 9 + userId.toInt() % 2
    )

    override fun register(server: StubServer) {
        // AppService.getUserInfo: the signed-in member with the work figures (registered after
        // BaseRoutes, so it answers user/v1 for everyone; BaseUser's fields are unchanged).
        server.get("user/v1", requireLogin = true) { call ->
            val id = call.session!!.userId
            call.store.users[id]?.toJson()?.plus("twUserVO" to figures(id))
        }
        // AppService.getAuthStatus: review state of the member's identity documents.
        server.get("user/id/auth/v1/status", requireLogin = true) { call ->
            mapOf("reviewStatus" to reviewStatus(call))
        }
        // AppService.getWalletTotal(type).
        server.get("fn/wallet/v1/total", requireLogin = true) { call ->
            mapOf(
                "type" to (call.param("type") ?: "user"), "balance" to 320.5, "underway" to 80.0,
                "frozen" to 20.0, "withdrawn" to 150.0, "borrow" to 50.0
            )
        }
        // AppService.getZhyUsers: the payout accounts bound to the member (table "zhy_users",
        // seeded with an Alipay and WeChat account for each member there is now).
        server.store.users.keys.forEach { id ->
            server.store.table("zhy_users").add(mutableMapOf(
                "alipayAccount" to "alipay-$id@example.com", "ownerId" to id, "ownerType" to "user",
                "wxOpenid" to "wx-openid-$id", "zhytUserId" to "zhy-$id"
            ))
        }
        server.get("zhy/user/list", requireLogin = true) { call ->
            val id = call.session!!.userId
            call.store.table("zhy_users").filter { it["ownerId"] == id }
        }
    }

    /** Seeded: the first member passed the review, any other has none. */
    private fun reviewStatus(call: Call) = if (call.session!!.userId == 1L) "pass" else "none"
}
