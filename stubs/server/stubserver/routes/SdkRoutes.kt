// Part of the backend replacement (see StubServer.kt): the routes the SDK wrapper modules call,
// and a small object store standing in for Aliyun OSS.
// - oss/v1/sts (ossupload StsTokenService): a temporary credential whose endpoint is the object
//   store below, so the OSS SDK uploads there.
// - app/v1/info (unimini UniService): a mini program's latest build and wgt download url, from
//   table "uni_apps" (rows with appId, build, uniDownloadUrl, baseUrl), seeded with one build of each
//   mini program the app and this server's data name, its wgt in the object store.
// - wx/auth/v1/app and wx/auth/v1/info (wechat AuthWxService): a WeChat auth code exchanged for a
//   key, then the key for the user's WeChat profile, from table "wx_codes" (rows with code and the
//   AuthWxInfo fields).
// The object store is an HTTP server of its own on 127.0.0.1 with a free port, path-style
// (/<bucket>/<key>), data in memory: PutObject, the multipart calls (initiate, upload part,
// complete, abort) and GetObject. Writes need the STS security token it issued.
package stubserver.routes

import stubserver.RouteModule
import stubserver.StubServer
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object SdkRoutes : RouteModule {

    const val BUCKET = "app-bucket"

    private val stores = ConcurrentHashMap<StubServer, ObjectStore>()

    /** The mini programs the app's code opens (check-in, Mine's shortcuts and lines, work orders) and the seed data names. */
    private val MINI_PROGRAMS = listOf("__UNI__APP_ID", "__UNI__APP_ID_1", "__UNI__APP_ID_2", "__UNI__6E6B0EE",
        "__UNI__C43E3C1", "__UNI__0CD0827", "__UNI__50A8F21", "__UNI__XXXXXXX")

    /** A mini program's build as uni-app packs it: a wgt, a zip holding its manifest.json. */
    private fun wgt(appId: String): ByteArray = ByteArrayOutputStream().also { out ->
        ZipOutputStream(out).use {
            it.putNextEntry(ZipEntry("manifest.json"))
            it.write("{\"id\":\"$appId\",\"version\":{\"name\":\"1.0.0\",\"code\":\"1\"}}".toByteArray())
        }
    }.toByteArray()

    /** The object store that [server]'s STS credentials point at. */
    fun objectStore(server: StubServer): ObjectStore = stores.getValue(server)

    override fun register(server: StubServer) {
        val store = ObjectStore.start()
        stores[server] = store
        MINI_PROGRAMS.forEach { appId ->
            store.objects["$BUCKET/uni/$appId.wgt"] = wgt(appId)
            server.store.table("uni_apps").add(mutableMapOf(
                "appId" to appId, "build" to 1, "uniDownloadUrl" to "${store.endpoint}/$BUCKET/uni/$appId.wgt"
            ))
        }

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
                ?: StubServer.fail(404, "小程序不存在")
        }

        server.post("wx/auth/v1/app") { call ->
            val code = call.param("code") ?: ""
            val row = call.store.table("wx_codes").firstOrNull { it["code"] == code }
                ?: return@post StubServer.fail(40029, "微信授权码无效")
            val key = "wxk-" + UUID.randomUUID().toString().replace("-", "")
            row["key"] = key
            mapOf("key" to key, "user" to null)
        }

        server.get("wx/auth/v1/info") { call ->
            val key = call.param("key") ?: ""
            val row = call.store.table("wx_codes").firstOrNull { it["key"] == key }
                ?: return@get StubServer.fail(40001, "微信授权已失效")
            row.filterKeys { it != "code" && it != "key" }
        }
    }

    /**
     * A plain HTTP/1.1 server on a socket (one request per connection): the OSS SDK reads response
     * headers by their exact names ("Content-Type", "ETag"), which com.sun.net.httpserver would
     * rewrite.
     */
    class ObjectStore private constructor(private val socket: ServerSocket) {

        val endpoint: String get() = "http://127.0.0.1:${socket.localPort}"

        /** Stored objects by "<bucket>/<key>". */
        val objects = ConcurrentHashMap<String, ByteArray>()

        private val tokens = ConcurrentHashMap.newKeySet<String>()
        private val uploads = ConcurrentHashMap<String, ConcurrentHashMap<Int, ByteArray>>()
        private val pool = Executors.newCachedThreadPool { r -> Thread(r, "oss-stand-in").apply { isDaemon = true } }

        fun issueToken(): String = UUID.randomUUID().toString().also { tokens.add(it) }

        fun stop() {
            socket.close()
            pool.shutdownNow()
        }

        private class Request(val method: String, val path: String, val query: Map<String, String>, val headers: Map<String, String>, val body: ByteArray)

        private class Response(val status: Int, val body: ByteArray = ByteArray(0), val headers: Map<String, String> = emptyMap())

        private fun serve() {
            while (!socket.isClosed) {
                val client = try {
                    socket.accept()
                } catch (e: Exception) {
                    return
                }
                pool.execute {
                    client.use {
                        val input = BufferedInputStream(it.getInputStream())
                        val request = read(input) ?: return@use
                        val response = try {
                            handle(request)
                        } catch (e: Exception) {
                            error(500, "InternalError")
                        }
                        write(it.getOutputStream(), request.method, response)
                    }
                }
            }
        }

        private fun read(input: BufferedInputStream): Request? {
            val head = ByteArrayOutputStream()
            var last4 = 0
            while (true) {
                val b = input.read()
                if (b < 0) return null
                head.write(b)
                last4 = (last4 shl 8) or b
                if (last4 == 0x0D0A0D0A) break
            }
            val lines = head.toString("ISO-8859-1").split("\r\n").filter { it.isNotEmpty() }
            val (method, target) = lines.first().split(" ")
            val headers = lines.drop(1).associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
            val body = when {
                headers["transfer-encoding"]?.contains("chunked") == true -> {
                    val out = ByteArrayOutputStream()
                    while (true) {
                        val size = readLine(input).substringBefore(';').trim().toInt(16)
                        if (size == 0) {
                            readLine(input)
                            break
                        }
                        out.write(readN(input, size))
                        readLine(input)
                    }
                    out.toByteArray()
                }
                else -> readN(input, headers["content-length"]?.toIntOrNull() ?: 0)
            }
            val rawPath = target.substringBefore('?')
            val query = target.substringAfter('?', "").split("&").filter { it.isNotEmpty() }.associate {
                val p = it.split("=", limit = 2)
                URLDecoder.decode(p[0], "UTF-8") to URLDecoder.decode(p.getOrElse(1) { "" }, "UTF-8")
            }
            return Request(method.uppercase(), URLDecoder.decode(rawPath, "UTF-8"), query, headers, body)
        }

        private fun readLine(input: BufferedInputStream): String {
            val line = ByteArrayOutputStream()
            while (true) {
                val b = input.read()
                if (b < 0 || b == '\n'.code) break
                if (b != '\r'.code) line.write(b)
            }
            return line.toString("ISO-8859-1")
        }

        private fun readN(input: BufferedInputStream, n: Int): ByteArray {
            val data = ByteArray(n)
            var read = 0
            while (read < n) {
                val r = input.read(data, read, n - read)
                if (r < 0) break
                read += r
            }
            return data
        }

        private fun write(out: OutputStream, method: String, response: Response) {
            val text = StringBuilder("HTTP/1.1 ${response.status} ${if (response.status < 400) "OK" else "Error"}\r\n")
            val headers = linkedMapOf("x-oss-request-id" to "stand-in", "Content-Length" to response.body.size.toString(), "Connection" to "close")
            headers.putAll(response.headers)
            headers.forEach { (name, value) -> text.append(name).append(": ").append(value).append("\r\n") }
            text.append("\r\n")
            out.write(text.toString().toByteArray(Charsets.ISO_8859_1))
            if (method != "HEAD") out.write(response.body)
            out.flush()
        }

        private fun handle(request: Request): Response {
            val path = request.path.trimStart('/')
            val bucket = path.substringBefore('/')
            val key = path.substringAfter('/', "")
            val query = request.query
            if (bucket.isEmpty() || key.isEmpty()) return error(400, "InvalidObjectName")
            // GET and HEAD need no security token or signature here, so any stored object can be
            // read by anyone who knows its path, unlike an OSS bucket with a private ACL, which
            // rejects unsigned reads.
            if (request.method == "GET" || request.method == "HEAD") {
                val data = objects["$bucket/$key"] ?: return error(404, "NoSuchKey")
                return Response(200, data, mapOf("Content-Type" to "application/octet-stream", "ETag" to etag(data)))
            }
            // Only the x-oss-security-token header is checked against the issued tokens; the
            // Authorization signature is never verified, unlike OSS, which rejects a request whose
            // signature does not match the credential's secret.
            if (request.headers["x-oss-security-token"] !in tokens) return error(403, "InvalidSecurityToken")
            val body = request.body
            return when {
                request.method == "POST" && query.containsKey("uploads") -> {
                    val uploadId = UUID.randomUUID().toString().replace("-", "")
                    uploads[uploadId] = ConcurrentHashMap()
                    xml("<InitiateMultipartUploadResult><Bucket>$bucket</Bucket><Key>$key</Key>" +
                        "<UploadId>$uploadId</UploadId></InitiateMultipartUploadResult>")
                }
                request.method == "PUT" && query.containsKey("uploadId") -> {
                    val parts = uploads[query["uploadId"]] ?: return error(404, "NoSuchUpload")
                    parts[query["partNumber"]?.toIntOrNull() ?: return error(400, "InvalidArgument")] = body
                    Response(200, headers = mapOf("ETag" to etag(body)))
                }
                request.method == "POST" && query.containsKey("uploadId") -> {
                    // The XML part list in the CompleteMultipartUpload body is ignored: every
                    // uploaded part is joined in part-number order. OSS instead builds the object
                    // only from the parts listed in that body and checks their ETags.
                    val parts = uploads.remove(query["uploadId"]) ?: return error(404, "NoSuchUpload")
                    val data = parts.toSortedMap().values.fold(ByteArray(0)) { all, part -> all + part }
                    objects["$bucket/$key"] = data
                    // The returned ETag is the MD5 of the joined data, whereas OSS gives an object
                    // completed from multipart parts an ETag that is not the MD5 of its content.
                    xml("<CompleteMultipartUploadResult><Location>$endpoint/$bucket/$key</Location>" +
                        "<Bucket>$bucket</Bucket><Key>$key</Key><ETag>${etag(data)}</ETag></CompleteMultipartUploadResult>")
                }
                request.method == "DELETE" && query.containsKey("uploadId") -> {
                    uploads.remove(query["uploadId"])
                    Response(204)
                }
                // Any DELETE without uploadId falls through to the 405 below, unlike OSS, where
                // DeleteObject removes the object and answers 204.
                request.method == "PUT" -> {
                    objects["$bucket/$key"] = body
                    Response(200, headers = mapOf("ETag" to etag(body)))
                }
                else -> error(405, "MethodNotAllowed")
            }
        }

        private fun etag(data: ByteArray) =
            "\"" + MessageDigest.getInstance("MD5").digest(data).joinToString("") { "%02X".format(it) } + "\""

        private fun xml(text: String) =
            Response(200, ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n$text").toByteArray(), mapOf("Content-Type" to "application/xml"))

        private fun error(status: Int, code: String) = Response(
            status,
            "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>$code</Code><Message>$code</Message><RequestId>stand-in</RequestId></Error>".toByteArray(),
            mapOf("Content-Type" to "application/xml")
        )

        companion object {
            fun start(): ObjectStore {
                val socket = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
                val store = ObjectStore(socket)
                Thread({ store.serve() }, "oss-stand-in-accept").apply { isDaemon = true }.start()
                return store
            }
        }
    }
}
