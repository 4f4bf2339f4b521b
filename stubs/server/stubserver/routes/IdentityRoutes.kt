// Part of the backend replacement (see StubServer.kt): the demo member's identities and the data the
// role pages read (role/v1 and sys/user/v1 are in UserRoutes), seeded on start: one team joined, one
// inviting, one joinable by its invitation code (table "roles", column "inviteCode"), the role types
// (sys/v1/param key role_type, table "sys_params"), the industries (table "role_categories"), and one
// member the demo member has blocked (table "blocks"). role/v1/join/code joins a team by its code.
package stubserver.routes

import stubserver.RouteModule
import stubserver.StubServer
import stubserver.User

object IdentityRoutes : RouteModule {

    const val DEMO_ID = 1L

    /** The invitation code of the team "西湖餐饮". */
    const val INVITE_CODE = "8888"

    /** A member the demo member has blocked. */
    const val BLOCKED_ID = 12L

    override fun register(server: StubServer) {
        seed(server)
        server.post("role/v1/join/code", requireLogin = true) { call ->
            val me = call.session!!.userId
            val role = call.store.table("roles").firstOrNull { it["inviteCode"] != null && it["inviteCode"] == call.param("code") }
                ?: return@post StubServer.fail(404, "邀请码无效")
            val users = call.store.table("sys_users")
            val row = users.firstOrNull { it["userId"] == me && it["roleId"] == role["id"] }
            if (row != null) row["joined"] = true
            else users.add(mutableMapOf(
                "id" to call.store.nextId(), "userId" to me, "roleId" to role["id"],
                "nickname" to call.store.users[me]?.nickname, "role" to role, "joined" to true
            ))
            "success"
        }
    }

    private fun seed(server: StubServer) {
        val store = server.store
        fun team(id: Long, name: String, code: String? = null) = mutableMapOf<String, Any?>(
            "id" to id, "name" to name, "type" to "team", "logo" to null, "inviteCode" to code
        ).also { store.table("roles").add(it) }
        fun identity(id: Long, role: Map<String, Any?>, joined: Boolean) = store.table("sys_users").add(mutableMapOf(
            "id" to id, "userId" to DEMO_ID, "roleId" to role["id"], "nickname" to "Demo", "role" to role, "joined" to joined
        ))
        identity(7001, team(7101, "杭州保洁队"), true)
        identity(7002, team(7102, "顺丰仓储"), false)
        team(7103, "西湖餐饮", INVITE_CODE)

        listOf(
            "team" to """{"name":"团队","desc":"组建团队，带领成员接单"}""",
            "company" to """{"name":"企业","desc":"企业入驻，发布用工计划"}""",
        ).forEachIndexed { i, (type, value) ->
            store.table("sys_params").add(mutableMapOf(
                "id" to 900 + i, "parentId" to 0, "key" to "role_type.$type", "name" to type, "value" to value, "sort" to i
            ))
        }
        fun category(code: String, name: String, vararg children: Pair<String, String>) = store.table("role_categories").add(mutableMapOf(
            "code" to code, "name" to name, "icon" to null,
            "childrenList" to children.map { (c, n) -> mapOf("code" to c, "name" to n, "parentCode" to code, "icon" to null) }
        ))
        category("service", "生活服务", "cleaning" to "保洁", "catering" to "餐饮")
        category("logistics", "物流仓储", "sorting" to "分拣", "delivery" to "配送")

        store.users.putIfAbsent(BLOCKED_ID, User(BLOCKED_ID, "13800000012", UserRoutes.md5("123456"), "推销员小王"))
        store.table("blocks").add(mutableMapOf("userId" to DEMO_ID, "targetId" to BLOCKED_ID))
    }
}
