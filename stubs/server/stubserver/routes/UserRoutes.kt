// Part of the backend replacement (see StubServer.kt): the routes of com.dorriza.user and
// com.dorriza.role, over the in-memory members of the Store.
// - login/v1: sms, token (a returning user's login token, table "login_tokens": token, userId),
//   phone/um, phone/jpush (tables "um_tokens"/"jpush_tokens": token, phone), mail (pwd is in BaseRoutes). Passwords are kept in
//   the form the app sends them (its md5), so a reset password logs in.
// - sms/v1 send and valid: send checks the request token (md5 of "<smsToken>:<phone>", smsToken
//   being the app's manifest setting SMS_TOKEN) and "sends" a 4-digit code, kept in table
//   "sms_codes" and readable with lastSmsCode (and printed to the log); valid checks it.
// - user/v1: info by id, info update (PUT), password reset (after a valid reset_pwd code) and
//   change; logout is in BaseRoutes.
// - wx/auth/v1 code and register: a WeChat code (table "wx_codes", rows with code, openid and the
//   profile) logs in the member bound to its openId, or answers user_not_exist with the profile;
//   register binds a phone to that profile.
// - qrcode/v1/confirm, user/block/v1 (table "blocks": userId, targetId), user/address (table
//   "addresses"), role/v1 and sys/user/v1 (tables "roles", "role_categories", "sys_users").
package stubserver.routes

import stubserver.Call
import stubserver.RouteModule
import stubserver.StubServer
import stubserver.User
import java.security.MessageDigest
import java.time.Instant
import java.util.Date
import kotlin.random.Random

/**
 * Implements sign-in, SMS codes, profile edits, WeChat binding, blocks, addresses, roles and
 * sys-user identities over the Store's members and named tables, held only in memory. SMS flows
 * run in order: send appends an unvalidated code row, valid marks the latest row for that phone
 * and type, and SMS login or password reset then require a validated row and delete code rows
 * afterward. Every successful sign-in goes through BaseRoutes.signedIn, and phone-based logins
 * create a member with an empty password when the phone is unknown. Passwords are compared exactly
 * as sent, so the stored value is whatever hash the client produced.
 */
object UserRoutes : RouteModule {

    /** The manifest meta-data "smsToken" of the app. */
    const val SMS_TOKEN = "dev-sms-token"

    const val USER_NOT_EXIST = 1001
    const val PWD_ERR = 1002
    const val CODE_ERR = 1005

    /** A date as the editors send it (formatGmt: "2023-12-14T00:00:00.000Z"), kept as a Date, so it is answered in the app's Gson date form. */
    fun sentDate(value: Any?): Date? = value?.let { Date.from(Instant.parse(it.toString())) }

    fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    /** The last code "sent" to [phone] for [type]. */
    fun lastSmsCode(server: StubServer, phone: String, type: String? = null): String? =
        server.store.table("sms_codes").lastOrNull { it["phone"] == phone && (type == null || it["type"] == type) }
            ?.get("code") as String?

    /** Adds a member whose password is kept as the app sends it (md5 of [password]). */
    fun addUser(server: StubServer, phone: String, password: String, nickname: String = phone): User {
        val user = User(server.store.nextId(), phone, md5(password), nickname)
        server.store.users[user.id] = user
        return user
    }

    private fun Call.body(name: String): Any? = json[name] ?: param(name)

    private fun validated(call: Call, phone: String, type: String): Boolean =
        call.store.table("sms_codes").any { it["phone"] == phone && it["type"] == type && it["valid"] == true }

    private fun userOrCreate(call: Call, phone: String): User =
        call.store.userByPhone(phone) ?: User(call.store.nextId(), phone, "", phone).also { call.store.users[it.id] = it }

    override fun register(server: StubServer) {
        // ---- sms/v1 ----
        server.post("sms/v1/send") { call ->
            val phone = call.param("phone") ?: ""
            val type = call.param("type") ?: ""
            if (phone.isEmpty()) return@post StubServer.fail(400, "请输入手机号")
            if (call.param("token") != md5("$SMS_TOKEN:$phone")) return@post StubServer.fail(403, "短信请求校验失败")
            val code = "%04d".format(Random.nextInt(10000))
            call.store.table("sms_codes").add(mutableMapOf("phone" to phone, "type" to type, "code" to code, "valid" to false))
            println("stub sms to $phone ($type): $code")
            "success"
        }
        server.post("sms/v1/valid") { call ->
            val phone = call.param("phone") ?: ""
            val type = call.param("type") ?: ""
            val row = call.store.table("sms_codes").lastOrNull { it["phone"] == phone && it["type"] == type }
            if (row == null || row["code"] != call.param("code")) {
                StubServer.fail(CODE_ERR, "验证码错误")
            } else {
                row["valid"] = true
                "success"
            }
        }

        // ---- login/v1 ----
        server.post("login/v1/sms") { call ->
            val phone = call.param("phone") ?: ""
            if (!validated(call, phone, "sms_login")) return@post StubServer.fail(CODE_ERR, "验证码错误")
            call.store.table("sms_codes").removeIf { it["phone"] == phone && it["type"] == "sms_login" }
            BaseRoutes.signedIn(call, userOrCreate(call, phone).id)
        }
        server.post("login/v1/token") { call ->
            val row = call.store.table("login_tokens").firstOrNull { it["token"] == call.param("token") }
            if (row == null) StubServer.fail(StubServer.UN_LOGIN, "登录已失效，请重新登录")
            else BaseRoutes.signedIn(call, (row["userId"] as Number).toLong())
        }
        server.post("login/v1/phone/um") { call ->
            val row = call.store.table("um_tokens").firstOrNull { it["token"] == call.param("token") }
            if (row == null) StubServer.fail(PWD_ERR, "本机号码校验失败")
            else BaseRoutes.signedIn(call, userOrCreate(call, row["phone"] as String).id)
        }
        server.post("login/v1/phone/jpush") { call ->
            val row = call.store.table("jpush_tokens").firstOrNull { it["token"] == call.param("token") }
            if (row == null) StubServer.fail(PWD_ERR, "本机号码校验失败")
            else BaseRoutes.signedIn(call, userOrCreate(call, row["phone"] as String).id)
        }
        server.post("login/v1/mail") { call ->
            val row = call.store.table("mails").firstOrNull { it["mail"] == call.param("mail") }
            val user = (row?.get("userId") as? Number)?.let { call.store.users[it.toLong()] }
            if (user == null) StubServer.fail(USER_NOT_EXIST, "用户不存在")
            else if (user.password != call.param("password")) StubServer.fail(PWD_ERR, "密码错误")
            else BaseRoutes.signedIn(call, user.id)
        }

        // ---- user/v1 ----
        server.get("user/v1/{id}") { call ->
            // with the content module's social fields (counts, the caller's follow status), as a profile carries them
            ContentRoutes.userJson(call, call.param("id")?.toLongOrNull() ?: -1) ?: StubServer.fail(USER_NOT_EXIST, "用户不存在")
        }
        server.put("user/v1", requireLogin = true) { call ->
            val user = call.store.users.getValue(call.session!!.userId)
            call.json["nickname"]?.let { user.nickname = it.toString() }
            if (call.json.containsKey("avatar")) user.avatar = call.json["avatar"]?.toString()
            if (call.json.containsKey("sex")) user.sex = (call.json["sex"] as? Number)?.toInt() ?: call.json["sex"]?.toString()?.toIntOrNull()
            if (call.json.containsKey("birthday")) user.birthday = sentDate(call.json["birthday"])
            if (call.json.containsKey("intro")) user.intro = call.json["intro"]?.toString()
            "success"
        }
        server.post("user/v1/password/reset") { call ->
            val phone = call.param("phone") ?: ""
            val user = call.store.userByPhone(phone)
            when {
                !validated(call, phone, "reset_pwd") && !validated(call, phone, "register") -> StubServer.fail(CODE_ERR, "验证码错误")
                user == null -> StubServer.fail(USER_NOT_EXIST, "用户不存在")
                else -> {
                    user.password = call.param("password") ?: ""
                    call.store.table("sms_codes").removeIf { it["phone"] == phone }
                    "success"
                }
            }
        }
        server.post("user/v1/password/change", requireLogin = true) { call ->
            val user = call.store.users.getValue(call.session!!.userId)
            if (user.password != call.param("oldPassword")) StubServer.fail(PWD_ERR, "原密码错误")
            else {
                user.password = call.param("password") ?: ""
                "success"
            }
        }

        // ---- wx/auth/v1 ----
        server.post("wx/auth/v1/code") { call ->
            val row = call.store.table("wx_codes").firstOrNull { it["code"] == call.param("code") }
                ?: return@post StubServer.fail(400, "微信授权已失效，请重试")
            val bound = call.store.table("wx_bindings").firstOrNull { it["openid"] == row["openid"] }
            val user = (bound?.get("userId") as? Number)?.let { call.store.users[it.toLong()] }
            if (user == null) {
                stubserver.Reply(200, StubServer.result(mapOf("userInfo" to row), USER_NOT_EXIST, "用户不存在"))
            } else {
                val reply = BaseRoutes.signedIn(call, user.id)
                stubserver.Reply(200, StubServer.result(mapOf("user" to user.toJson())), reply.headers)
            }
        }
        server.post("wx/auth/v1") { call ->
            val phone = call.body("phone")?.toString() ?: ""
            if (phone.isEmpty()) return@post StubServer.fail(400, "请输入手机号")
            val user = userOrCreate(call, phone)
            call.body("avatar")?.toString()?.takeIf { it.isNotEmpty() }?.let { user.avatar = it }
            call.body("nickname")?.toString()?.let { user.nickname = it }
            call.body("openid")?.toString()?.let {
                call.store.table("wx_bindings").add(mutableMapOf("openid" to it, "userId" to user.id))
            }
            BaseRoutes.signedIn(call, user.id)
        }

        // ---- qrcode/v1 ----
        server.post("qrcode/v1/confirm", requireLogin = true) { call ->
            val code = call.param("code") ?: ""
            if (code.isEmpty()) return@post StubServer.fail(400, "二维码无效")
            call.store.table("qr_confirms").add(mutableMapOf("code" to code, "userId" to call.session!!.userId))
            "success"
        }

        // ---- user/block/v1 ----
        server.get("user/block/v1/page", requireLogin = true) { call ->
            val me = call.session!!.userId
            val list = call.store.table("blocks").filter { it["userId"] == me }.map {
                val target = (it["targetId"] as Number).toLong()
                mapOf("id" to target, "targetId" to target, "targetUser" to call.store.users[target]?.toJson())
            }
            StubServer.pageOf(list, call.param("page")?.toIntOrNull() ?: 1, call.param("pageSize")?.toIntOrNull() ?: 20)
        }
        server.delete("user/block/v1/remove", requireLogin = true) { call ->
            val me = call.session!!.userId
            val target = call.param("userId")?.toLongOrNull()
            call.store.table("blocks").removeIf { it["userId"] == me && (it["targetId"] as Number).toLong() == target }
            "success"
        }
        server.get("user/block/v1/user/id/list", requireLogin = true) { call ->
            val me = call.session!!.userId
            call.store.table("blocks").filter { it["userId"] == me }.map { (it["targetId"] as Number).toLong() }
        }

        // ---- user/address ----
        fun addresses(call: Call) = call.store.table("addresses").filter { it["userId"] == call.session!!.userId }
        fun address(call: Call) = addresses(call).firstOrNull { (it["id"] as Number).toLong() == call.param("id")?.toLongOrNull() }
        server.get("user/address/v1/{id}", requireLogin = true) { call ->
            address(call) ?: StubServer.fail(404, "地址不存在")
        }
        // Registered after {id}: later routes are matched first.
        server.get("user/address/v1/default", requireLogin = true) { call ->
            addresses(call).lastOrNull() ?: StubServer.fail(404, "地址不存在")
        }
        server.post("user/address/v1", requireLogin = true) { call ->
            val row = call.json.toMutableMap().apply {
                this["id"] = call.store.nextId()
                this["userId"] = call.session!!.userId
            }
            call.store.table("addresses").add(row)
            row
        }
        server.put("user/address/v1/{id}", requireLogin = true) { call ->
            val row = address(call) ?: return@put StubServer.fail(404, "地址不存在")
            row.putAll(call.json - "id" - "userId")
            row
        }
        server.delete("user/address/v1/{id}", requireLogin = true) { call ->
            val row = address(call) ?: return@delete StubServer.fail(404, "地址不存在")
            call.store.table("addresses").remove(row)
            "success"
        }
        server.delete("user/address/v1", requireLogin = true) { call ->
            val ids = (call.param("ids") ?: "").split(",").mapNotNull { it.trim().toLongOrNull() }
            call.store.table("addresses").removeIf { it["userId"] == call.session!!.userId && (it["id"] as Number).toLong() in ids }
            "success"
        }

        // ---- role/v1 (RoleService) ----
        fun sysUsers(call: Call) = call.store.table("sys_users").filter { it["userId"] == call.session!!.userId }
        server.post("role/v1/create", requireLogin = true) { call ->
            val role = mutableMapOf<String, Any?>(
                "id" to call.store.nextId(), "userId" to call.session!!.userId, "type" to call.param("teamCode"),
                "name" to call.param("teamName"), "userName" to call.param("userName"), "cell" to call.param("cell")
            )
            role["sysUserId"] = call.store.nextId()
            call.store.table("roles").add(role)
            call.store.table("sys_users").add(mutableMapOf(
                "id" to role["sysUserId"], "userId" to call.session!!.userId, "roleId" to role["id"], "nickname" to call.param("userName"),
                "roleType" to call.param("user"), "role" to role, "joined" to true
            ))
            role
        }
        server.get("role/v1/join/list", requireLogin = true) { call -> sysUsers(call).filter { it["joined"] == true } }
        server.get("role/v1/invited/list", requireLogin = true) { call -> sysUsers(call).filter { it["joined"] != true } }
        server.get("role/v1/category", requireLogin = true) { call ->
            call.store.table("role_categories").filter { c ->
                (call.param("code") == null || c["code"] == call.param("code")) && (call.param("id") == null || c["id"].toString() == call.param("id"))
            }
        }
        server.post("role/v1/join", requireLogin = true) { call ->
            val ids = (StubServer.gson.fromJson(call.bodyText, Array<Long>::class.java) ?: emptyArray()).toSet()
            sysUsers(call).filter { (it["id"] as Number).toLong() in ids }.forEach { it["joined"] = true }
            "success"
        }

        // ---- sys/user/v1 (UserRoleService) ----
        server.get("sys/user/v1/token/{id}", requireLogin = true) { call ->
            val row = sysUsers(call).firstOrNull { (it["id"] as Number).toLong() == call.param("id")?.toLongOrNull() && it["joined"] == true }
                ?: return@get StubServer.fail(403, "尚未加入该身份")
            val token = "sys-" + java.util.UUID.randomUUID()
            call.store.table("sys_tokens").add(mutableMapOf("token" to token, "sysUserId" to row["id"]))
            token
        }
        server.post("sys/user/v1/token/check", requireLogin = true) { call ->
            if (call.store.table("sys_tokens").any { it["token"] == call.param("token") }) "success"
            else StubServer.fail(403, "身份校验失败")
        }
        server.get("sys/user/v1/info/{id}", requireLogin = true) { call ->
            sysUsers(call).firstOrNull { (it["id"] as Number).toLong() == call.param("id")?.toLongOrNull() }
                ?: StubServer.fail(USER_NOT_EXIST, "身份不存在")
        }
        server.get("sys/user/v1/info", requireLogin = true) { call ->
            sysUsers(call).firstOrNull() ?: StubServer.fail(USER_NOT_EXIST, "身份不存在")
        }
        server.put("sys/user/v1/info", requireLogin = true) { call ->
            val row = sysUsers(call).firstOrNull() ?: return@put StubServer.fail(USER_NOT_EXIST, "身份不存在")
            row.putAll(call.json - "id" - "userId")
            if (call.json.containsKey("birthday")) row["birthday"] = sentDate(call.json["birthday"])
            "success"
        }
        server.post("sys/user/v1/password", requireLogin = true) { call ->
            val user = call.store.users.getValue(call.session!!.userId)
            if (user.password != call.param("oldPassword")) StubServer.fail(PWD_ERR, "原密码错误")
            else {
                user.password = call.param("password") ?: ""
                "success"
            }
        }
    }
}
