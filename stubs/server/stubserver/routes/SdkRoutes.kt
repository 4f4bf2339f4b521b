// Part of the backend replacement (see StubServer.kt): the routes the SDK wrapper modules call,
// and a small object store standing in for Aliyun OSS.
// - oss/v1/sts (ossupload StsTokenService): a temporary credential whose endpoint is the object
//   store below, so the OSS SDK uploads there.
// - app/v1/info (unimini UniService): a mini program's latest build and wgt download url, from
//   table "uni_apps" (rows with appId, build, uniDownloadUrl, baseUrl).
// - wx/auth/v1/app and wx/auth/v1/info (wechat AuthWxService): a WeChat auth code exchanged for a
//   key, then the key for the user's WeChat profile, from table "wx_codes" (rows with code and the
//   AuthWxInfo fields).
// The object store is an HTTP server of its own on 127.0.0.1 with a free port, path-style
// (/<bucket>/<key>), data in memory: PutObject, the multipart calls (initiate, upload part,
// complete, abort) and GetObject. Writes need the STS security token it issued.
package stubserver.routes

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import stubserver.RouteModule
import stubserver.StubServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

object SdkRoutes : RouteModule {

    const val BUCKET = "app-bucket"

    private val stores = ConcurrentHashMap<StubServer, ObjectStore>()

    /** The object store that [server]'s STS credentials point at. */
    fun objectStore(server: StubServer): ObjectStore = stores.getValue(server)

    override fun register(server: StubServer) {
        val store = ObjectStore.start()
        stores[server] = store

        server.get("oss/v1/sts") { _ ->
            val token = store.issueToken()
            mapOf(
                "accessKeyId" to "STS.stand-in",
                "accessKeySecret" to "stand-in-secret",
                "securityToken" to token,
                "expiration" to java.time.Instant.now().plusSeconds(3600).toString(),
                "policy" to null,
                "signature" to null,
                "endpoint" to store.endpoint,
                "bucket" to BUCKET,
                "baseUrl" to "${store.endpoint}/$BUCKET"
            )
        }

        server.get("app/v1/info") { call ->
            val appId = call.param("appId") ?: ""
            call.store.table("uni_apps").firstOrNull { it["appId"] == appId }
                ?: StubServer.fail(404, "no mini program $appId")
        }

        server.post("wx/auth/v1/app") { call ->
            val code = call.param("code") ?: ""
            val row = call.store.table("wx_codes").firstOrNull { it["code"] == code }
                ?: return@post StubServer.fail(40029, "invalid code")
            val key = "wxk-" + UUID.randomUUID().toString().replace("-", "")
            row["key"] = key
            mapOf("key" to key, "user" to null)
        }

        server.get("wx/auth/v1/info") { call ->
            val key = call.param("key") ?: ""
            val row = call.store.table("wx_codes").firstOrNull { it["key"] == key }
                ?: return@get StubServer.fail(40001, "invalid key")
            row.filterKeys { it != "code" && it != "key" }
        }
    }

    class ObjectStore private constructor(private val http: HttpServer) {

        val endpoint: String get() = "http://127.0.0.1:${http.address.port}"

        /** Stored objects by "<bucket>/<key>". */
        val objects = ConcurrentHashMap<String, ByteArray>()

        private val tokens = ConcurrentHashMap.newKeySet<String>()
        private val uploads = ConcurrentHashMap<String, ConcurrentHashMap<Int, ByteArray>>()

        fun issueToken(): String = UUID.randomUUID().toString().also { tokens.add(it) }

        fun stop() = http.stop(0)

        private fun handle(ex: HttpExchange) {
            try {
                val path = URLDecoder.decode(ex.requestURI.rawPath, "UTF-8").trimStart('/')
                val bucket = path.substringBefore('/')
                val key = path.substringAfter('/', "")
                val query = (ex.requestURI.rawQuery ?: "").split("&").filter { it.isNotEmpty() }.associate {
                    val p = it.split("=", limit = 2)
                    URLDecoder.decode(p[0], "UTF-8") to URLDecoder.decode(p.getOrElse(1) { "" }, "UTF-8")
                }
                val method = ex.requestMethod.uppercase()
                if (bucket.isEmpty() || key.isEmpty()) return error(ex, 400, "InvalidObjectName")
                if (method == "GET" || method == "HEAD") {
                    val data = objects["$bucket/$key"] ?: return error(ex, 404, "NoSuchKey")
                    ex.responseHeaders.set("ETag", etag(data))
                    if (method == "HEAD") {
                        ex.sendResponseHeaders(200, -1); ex.close()
                    } else {
                        send(ex, 200, data, "application/octet-stream")
                    }
                    return
                }
                if (ex.requestHeaders.getFirst("x-oss-security-token") !in tokens) return error(ex, 403, "InvalidSecurityToken")
                val body = ex.requestBody.readBytes()
                when {
                    method == "POST" && query.containsKey("uploads") -> {
                        val uploadId = UUID.randomUUID().toString().replace("-", "")
                        uploads[uploadId] = ConcurrentHashMap()
                        xml(ex, "<InitiateMultipartUploadResult><Bucket>$bucket</Bucket><Key>$key</Key>" +
                            "<UploadId>$uploadId</UploadId></InitiateMultipartUploadResult>")
                    }
                    method == "PUT" && query.containsKey("uploadId") -> {
                        val parts = uploads[query["uploadId"]] ?: return error(ex, 404, "NoSuchUpload")
                        parts[query["partNumber"]?.toIntOrNull() ?: return error(ex, 400, "InvalidArgument")] = body
                        ex.responseHeaders.set("ETag", etag(body))
                        send(ex, 200, ByteArray(0), "application/xml")
                    }
                    method == "POST" && query.containsKey("uploadId") -> {
                        val parts = uploads.remove(query["uploadId"]) ?: return error(ex, 404, "NoSuchUpload")
                        val data = parts.toSortedMap().values.fold(ByteArray(0)) { all, part -> all + part }
                        objects["$bucket/$key"] = data
                        xml(ex, "<CompleteMultipartUploadResult><Location>$endpoint/$bucket/$key</Location>" +
                            "<Bucket>$bucket</Bucket><Key>$key</Key><ETag>${etag(data)}</ETag></CompleteMultipartUploadResult>")
                    }
                    method == "DELETE" && query.containsKey("uploadId") -> {
                        uploads.remove(query["uploadId"])
                        ex.sendResponseHeaders(204, -1); ex.close()
                    }
                    method == "PUT" -> {
                        objects["$bucket/$key"] = body
                        ex.responseHeaders.set("ETag", etag(body))
                        send(ex, 200, ByteArray(0), "application/xml")
                    }
                    else -> error(ex, 405, "MethodNotAllowed")
                }
            } catch (e: Exception) {
                error(ex, 500, "InternalError")
            }
        }

        private fun etag(data: ByteArray) =
            "\"" + MessageDigest.getInstance("MD5").digest(data).joinToString("") { "%02X".format(it) } + "\""

        private fun xml(ex: HttpExchange, text: String) =
            send(ex, 200, ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n$text").toByteArray(), "application/xml")

        private fun error(ex: HttpExchange, status: Int, code: String) = send(
            ex, status,
            "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>$code</Code><Message>$code</Message><RequestId>stand-in</RequestId></Error>".toByteArray(),
            "application/xml"
        )

        private fun send(ex: HttpExchange, status: Int, bytes: ByteArray, type: String) {
            ex.responseHeaders.set("Content-Type", type)
            ex.responseHeaders.set("x-oss-request-id", "stand-in")
            ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
            ex.close()
        }

        companion object {
            fun start(): ObjectStore {
                val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
                http.executor = Executors.newCachedThreadPool { r -> Thread(r, "oss-stand-in").apply { isDaemon = true } }
                val store = ObjectStore(http)
                http.createContext("/") { store.handle(it) }
                http.start()
                return store
            }
        }
    }
}
