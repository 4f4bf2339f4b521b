// Backend replacement for the app's API: a small HTTP server (JDK com.sun.net.httpserver) on
// 127.0.0.1 with a free port, data in memory. Answers in the shapes the app parses (Result, page
// results), checks the "jb-Authorization" token header and the JSESSIONID cookie that
// NewAuthInterceptor sends, and answers code 2 (ErrorCode.unLogin) on login-only routes without
// them. Each module registers its routes in its own file under stubserver/routes (a RouteModule).
package stubserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class StubServer private constructor(private val server: HttpServer, private val executor: ExecutorService) {

    val port: Int get() = server.address.port

    /** Base url the app's ModuleApiBaseUrl points at: http://127.0.0.1:<port>/api/ */
    val baseUrl: String get() = "http://127.0.0.1:$port/$API_PATH/"

    val store = Store()

    private val routes = mutableListOf<Route>()

    fun get(path: String, requireLogin: Boolean = false, handler: (Call) -> Any?) = route("GET", path, requireLogin, handler)
    fun post(path: String, requireLogin: Boolean = false, handler: (Call) -> Any?) = route("POST", path, requireLogin, handler)
    fun put(path: String, requireLogin: Boolean = false, handler: (Call) -> Any?) = route("PUT", path, requireLogin, handler)
    fun delete(path: String, requireLogin: Boolean = false, handler: (Call) -> Any?) = route("DELETE", path, requireLogin, handler)

    /**
     * Adds a route; [path] is relative to the api root, "{name}" segments match anything.
     * The handler's return value becomes the "data" of a success Result, unless it is a [Reply].
     */
    fun route(method: String, path: String, requireLogin: Boolean = false, handler: (Call) -> Any?) {
        synchronized(routes) {
            routes.add(Route(method, path.trim('/').split('/').filter { it.isNotEmpty() }, requireLogin, handler))
        }
    }

    fun stop() {
        server.stop(0)
        executor.shutdownNow()
    }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            dispatch(exchange)
        } catch (e: Exception) {
            Reply(500, mapOf("code" to -1, "message" to (e.message ?: e.toString())))
        }
        val bytes = gson.toJson(reply.body).toByteArray()
        reply.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun dispatch(exchange: HttpExchange): Reply {
        val segments = exchange.requestURI.rawPath.trim('/').split('/')
            .map { URLDecoder.decode(it, "UTF-8") }.filter { it.isNotBlank() }
        if (segments.firstOrNull() != API_PATH) return Reply(404, mapOf("code" to 404, "message" to "not found"))
        val rest = segments.drop(1)
        val method = exchange.requestMethod.uppercase()
        val (route, pathVars) = synchronized(routes) {
            routes.asReversed().firstNotNullOfOrNull { r -> r.match(method, rest)?.let { r to it } }
        } ?: return Reply(404, mapOf("code" to 404, "message" to "no route $method /${rest.joinToString("/")}"))
        val session = store.findSession(
            exchange.requestHeaders.getFirst(AUTH_HEADER),
            cookies(exchange.requestHeaders["Cookie"].orEmpty())[SESSION_COOKIE]
        )
        if (route.requireLogin && session == null) {
            return Reply(200, result(null, UN_LOGIN, "请先登录"))
        }
        val call = Call(this, exchange, pathVars, session)
        return when (val out = route.handler(call)) {
            is Reply -> out
            else -> Reply(200, result(out))
        }
    }

    private class Route(val method: String, val segments: List<String>, val requireLogin: Boolean, val handler: (Call) -> Any?) {
        fun match(method: String, path: List<String>): Map<String, String>? {
            if (method != this.method || path.size != segments.size) return null
            val vars = mutableMapOf<String, String>()
            segments.forEachIndexed { i, s ->
                if (s.startsWith("{") && s.endsWith("}")) vars[s.substring(1, s.length - 1)] = path[i]
                else if (s != path[i]) return null
            }
            return vars
        }
    }

    companion object {
        const val API_PATH = "api"
        const val AUTH_HEADER = "jb-Authorization"
        const val SESSION_COOKIE = "JSESSIONID"
        const val UN_LOGIN = 2

        val gson: Gson = GsonBuilder().serializeNulls().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create()

        /** Starts a server on 127.0.0.1 with a free port and every RouteModule registered. */
        @JvmStatic
        fun start(): StubServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
            val executor = Executors.newCachedThreadPool()
            http.executor = executor
            val stub = StubServer(http, executor)
            http.createContext("/") { stub.handle(it) }
            routeModules().forEach { it.register(stub) }
            http.start()
            return stub
        }

        /** {"code":..,"message":..,"data":..,"serverTime":..}, the shape Result parses. */
        fun result(data: Any?, code: Int = 0, message: String = "success"): Map<String, Any?> =
            mapOf("code" to code, "message" to message, "data" to data, "serverTime" to System.currentTimeMillis())

        /** A failed Result with a business code. */
        fun fail(code: Int, message: String) = Reply(200, result(null, code, message))

        /** The shape PageResultImpl parses: a list and its pagination. */
        fun page(list: List<Any?>, page: Int, pageSize: Int, total: Int = list.size) = Reply(
            200, result(list) + ("pagination" to mapOf("page" to page, "pageSize" to pageSize, "total" to total))
        )

        /** Slice of [all] for a 1-based page. */
        fun pageOf(all: List<Any?>, page: Int, pageSize: Int): Reply {
            val from = ((page - 1) * pageSize).coerceIn(0, all.size)
            return page(all.subList(from, (from + pageSize).coerceAtMost(all.size)), page, pageSize, all.size)
        }

        private fun cookies(headers: List<String>): Map<String, String> =
            headers.flatMap { it.split(";") }.mapNotNull {
                val pair = it.trim().split("=", limit = 2)
                if (pair.size == 2) pair[0] to pair[1] else null
            }.toMap()

        /** Every RouteModule in package stubserver.routes (one file per module). */
        private fun routeModules(): List<RouteModule> {
            val loader = StubServer::class.java.classLoader
            return loader.getResources("stubserver/routes").toList()
                .filter { it.protocol == "file" }
                .flatMap { File(it.toURI()).listFiles().orEmpty().toList() }
                .map { it.name }
                .filter { it.endsWith(".class") && !it.contains('$') }
                .distinct() // a test's class loader can list the folder twice
                .sorted()
                .mapNotNull { name ->
                    val cls = Class.forName("stubserver.routes." + name.removeSuffix(".class"), true, loader)
                    if (!RouteModule::class.java.isAssignableFrom(cls)) return@mapNotNull null
                    (cls.kotlin.objectInstance ?: cls.getDeclaredConstructor().newInstance()) as RouteModule
                }
        }
    }
}

/** Registers one module's routes on the server. */
interface RouteModule {
    fun register(server: StubServer)
}

/** A full reply: status, body and extra headers. */
class Reply(val status: Int, val body: Any?, val headers: List<Pair<String, String>> = emptyList())

/** One request: path variables, query, form or JSON body, and the signed-in session if any. */
class Call(val server: StubServer, val exchange: HttpExchange, val pathVars: Map<String, String>, val session: Session?) {

    val store: Store get() = server.store

    val method: String get() = exchange.requestMethod

    val query: Map<String, String> by lazy { parseForm(exchange.requestURI.rawQuery ?: "") }

    val bodyText: String by lazy { exchange.requestBody.readBytes().toString(Charsets.UTF_8) }

    val form: Map<String, String> by lazy {
        if (exchange.requestHeaders.getFirst("Content-Type")?.contains("x-www-form-urlencoded") == true) parseForm(bodyText)
        else emptyMap()
    }

    /** The JSON body as a map (empty when the body is not a JSON object). */
    @Suppress("UNCHECKED_CAST")
    val json: Map<String, Any?> by lazy {
        runCatching { StubServer.gson.fromJson(bodyText, Map::class.java) as Map<String, Any?> }.getOrNull() ?: emptyMap()
    }

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

    /** A value from path variables, query or form, in that order. */
    fun param(name: String): String? = pathVars[name] ?: query[name] ?: form[name]

    private fun parseForm(text: String): Map<String, String> =
        text.split("&").filter { it.isNotEmpty() }.associate {
            val pair = it.split("=", limit = 2)
            URLDecoder.decode(pair[0], "UTF-8") to URLDecoder.decode(pair.getOrElse(1) { "" }, "UTF-8")
        }
}
