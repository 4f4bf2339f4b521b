/*
 * Config is a process-wide singleton that holds the template library's mutable hooks and handlers,
 * and turns raw inputs into routing, URL and error results. Setters and initShare fill the handler
 * slots. The resolver lambdas stay null until the app assigns them, and each resolving method
 * tries its lambda first and falls back to built-in rules. resolveBaseUrl finds a module's base
 * URL through app meta-data keyed by the repository's package prefixes, or else through the
 * registered ModuleApiBaseUrl list. resolveError, normalizePath, parseContent and resolveParam are
 * pure apart from reading these shared fields, so hooks must be set before those calls run.
 */
package com.dorriza.base

import android.content.Context
import com.dorriza.base.di.dataRequest.DataService
import com.dorriza.base.di.dataRequest.DataServiceManager
import com.dorriza.base.ktx.getAppMetaData
import com.dorriza.base.ktx.getAppModel2
import com.dorriza.base.ktx.getPrefix
import com.dorriza.base.ktx.isProdFlavor
import com.dorriza.base.ktx.parseErrorCode
import com.dorriza.base.model.BaseUrl
import com.dorriza.base.model.share.SharePlatform
import com.dorriza.base.model.share.ShareType
import com.dorriza.base.network.api.ModuleApiBaseUrl
import com.dorriza.base.network.api.error.ApiError
import com.dorriza.base.network.api.error.ErrorCode
import com.dorriza.base.network.repo.BaseRepo
import com.dorriza.base.power.buriedPoint.BuriedCallback
import com.dorriza.base.power.imageload.GCsImageTrans
import com.dorriza.base.power.imageload.GlideImageEngine
import com.dorriza.base.power.imageload.ImageEngine
import com.dorriza.base.power.imageload.ImageTransform
import com.dorriza.base.power.imageload.OssImageTransform
import com.dorriza.base.power.pay.PayHandler
import com.dorriza.base.power.picture.PictureHandler
import com.dorriza.base.power.share.ShareHandler
import com.dorriza.base.power.singlelogin.SingleLoginService
import com.dorriza.base.power.uni.UniHandler
import com.dorriza.base.power.upload.JbUploadHandler
import com.dorriza.base.power.wx.WxHandler
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import retrofit2.HttpException
import kotlin.reflect.KClass

/**
 * 模版库全局配置入口。
 */
object Config {

    @JvmStatic
    val instance: Config get() = this

    // ─── Debug / Log ───

    var debugEnabled: Boolean = false

    var logEnabled: Boolean = false

    // ─── 日期格式 ───

    var dateFormat: String = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"

    // ─── 自定义解析 ───

    var pathResolver: ((String) -> Any?)? = null
    /**
     * Used by resolveParam, which treats any non-null result as the converted value for that path,
     * key and value.
     */
    var paramResolver: ((String, String, String) -> Any?)? = null
    /**
     * Applied last in normalizePath; a null return keeps the path built so far.
     */
    var pathRewriter: ((String) -> String?)? = null
    /**
     * Consulted first by resolveError; a null return falls through to the built-in exception
     * mapping.
     */
    var errorMapper: ((Throwable) -> ApiError?)? = null
    var jumpUrlBuilder: ((Triple<String, Boolean, Boolean>) -> String)? = null
    var jumpTransformer: ((Triple<String, String, String?>) -> Triple<String, String, String?>)? = null

    // ─── 分享 / 埋点 ───

    val shareHandlers = mutableMapOf<String, ShareHandler>()
    /**
     * Fallback key in getShareHandler when no handler matches the platform name; initShare
     * replaces it.
     */
    private var gatherName = "umeng"
    var buriedCallback: BuriedCallback? = null

    // ─── 图片引擎 ───

    var imageEngine: ImageEngine = GlideImageEngine

    var imageTransforms: Array<ImageTransform> = arrayOf(OssImageTransform, GCsImageTrans)

    // ─── URL 映射 ───

    var urlMapper: ((String) -> String)? = null

    // ─── 上传 ───

    var uploadHandler: JbUploadHandler? = null
        /**
         * Only setUploadHandler can change it, and it accepts a non-null handler only.
         */
        private set

    // ─── WebView / UniApp ───

    var uniHandler: UniHandler? = null
        private set

    // ─── 文件选择器 ───

    private var pictureHandler: PictureHandler? = null

    // ─── 第三方 SDK ───

    var wxHandler: WxHandler? = null
        private set
    var appId: String? = null

    // ─── API 环境 ───

    var moduleApiBaseUrls: List<ModuleApiBaseUrl>? = null

    // ─── 登录 ───

    var singleLoginService: SingleLoginService? = null
        private set

    // ─── 其他 ───

    var projectPageResolver: ((String) -> String?)? = null
    /**
     * Consulted by parseContent; a null result falls back to buildWebJump.
     */
    var contentParser: ((String) -> Triple<String, String, String?>)? = null

    val payHandlers: MutableMap<String, PayHandler> = mutableMapOf()

    // ═══════════════════════════════════════════
    // 公开 API
    // ═══════════════════════════════════════════

    fun setUploadHandler(handler: JbUploadHandler) {
        this.uploadHandler = handler
    }

    fun setSingleLoginService(singleLoginService: SingleLoginService) {
        this.singleLoginService = singleLoginService
    }

    /**
     * Returns null when neither the platform name nor the fallback gather name has a registered
     * handler.
     */
    fun getShareHandler(platform: SharePlatform): ShareHandler? {
        // 直接用 platform 名称匹配
        return shareHandlers[platform.platform]
            // 兜底用分享通道默认处理器
            ?: shareHandlers[gatherName]
    }

    fun getPictureHandler(): PictureHandler {
        // Throws if setPictureHandler was never called or was called with null.
        return pictureHandler ?: throw RuntimeException("请在MainActivity中设置PictureHandler")
    }

    fun setUniHandler(p: UniHandler?) { uniHandler = p}

    fun setPictureHandler(s: PictureHandler?) { pictureHandler = s}

    fun setWxHandler(q: WxHandler?) {wxHandler = q}

    fun registerDataServices(vararg service: KClass<out DataService>) {
        DataServiceManager.register(*service)
    }

    fun setModuleApiBaseUrls(vararg moduleApiBaseUrl: ModuleApiBaseUrl) {
        // Replaces any earlier list; calling with no arguments leaves an empty list, so
        // resolveBaseUrl's fallback then yields null.
        this.moduleApiBaseUrls = moduleApiBaseUrl.toList()
    }

    fun initShare(
        gather: String,
        shareHandler: Array<ShareHandler>,
        body: (Any) -> ShareType,
    ) {
        gatherName = gather
        // Handlers are keyed by getHandlerName, so a later handler with the same name overwrites
        // an earlier one in the shared map.
        shareHandler.forEach { shareHandlers[it.getHandlerName()] = it }
    }


    fun getBaseUrl(context: Context, kClass: KClass<out BaseRepo>): BaseUrl? {
        // The release/test choice comes from the app model's prod flavor check, then resolution is
        // delegated to resolveBaseUrl.
        val environment = context.getAppModel2()
        return resolveBaseUrl(context, environment.isProdFlavor(), kClass)
    }



    // ═══════════════════════════════════════════
    // ApiError 解析
    // ═══════════════════════════════════════════

    fun resolveError(exception: Throwable): Pair<ApiError, Int> {
        // Produces the error plus a status code, which defaults to 400 unless an HTTP status or a
        // code parsed from the message replaces it.
        var finalThrowable = exception

        //协程异常 这里处理分开处理 避免信息被覆盖
        if (finalThrowable is CancellationException) {
            // Unwrapping lets the real cause, such as an HttpException, be mapped; a cancellation
            // without a cause is kept and reaches the CancellationException branch below.
            finalThrowable = finalThrowable.cause ?: finalThrowable
        }

        var apiError: ApiError? = errorMapper?.invoke(finalThrowable)
        var code = 400

        if (apiError == null) {
            when (finalThrowable) {
                is HttpException -> {
                    // For example, a 404 response gives code 404 and an ApiError carrying the
                    // response message and 404.
                    code = finalThrowable.code()
                    apiError = ApiError(finalThrowable.message(), finalThrowable.code())
                }

                is UnknownHostException -> {
                    apiError = ApiError(
                        message = ErrorCode.unknownHost.remark,
                        error = ErrorCode.unknownHost
                    )
                }
                is CancellationException -> {

                    // Reached only when the unwrapped throwable is still a cancellation, that is,
                    // one with no cause or a nested cancellation.
                    when (finalThrowable.cause) {
                        is UnknownHostException -> {
                            apiError = ApiError(
                                message = ErrorCode.unknownHost.remark,
                                error = ErrorCode.unknownHost
                            )
                        }
                        else -> {
                            val prefix = finalThrowable.message.getPrefix()
                            val parseErrorCode = finalThrowable.message.parseErrorCode()
                            // A parsed code overrides the 400 default and is also stored in
                            // ErrorCode.Other; with no prefix, the text "unKnow error" is used.
                            parseErrorCode?.let { code = it }
                            apiError = ApiError(
                                message = prefix ?: "unKnow error",
                                error = ErrorCode.Other(code, prefix ?: "unKnow error")
                            )
                        }
                    }

                }
                else -> {
                    val prefix = finalThrowable.message.getPrefix()
                    val parseErrorCode = finalThrowable.message.parseErrorCode()
                    parseErrorCode?.let { code = it }
                    apiError = ApiError(
                        message = prefix ?: "unKnow error",
                        error = ErrorCode.Other(code, prefix ?: "unKnow error")
                    )
                }
            }
        }
        // Every when branch assigns apiError, so the non-null assertion here cannot fail.
        return Pair(apiError!!, code)
    }

    // ═══════════════════════════════════════════
    // 内部工具
    // ═══════════════════════════════════════════

    fun resolveCustomPath(path: String): Any? = pathResolver?.invoke(path)

    /**
     * 解析基础 URL（前缀匹配 + ModuleApiBaseUrl 双重查找）
     *
     * @param isRelease 是否 Release 环境
     * @param kc 仓库类
     * @return BaseUrl 实例，未找到返回 null
     */
    fun resolveBaseUrl(context:Context,isRelease: Boolean, kc: KClass<out BaseRepo>): BaseUrl? {
        // Prefixes come longest first: for kc com.a.b.Repo they are com.a.b.Repo, com.a.b, com.a,
        // com. Each is tried as a meta-data key.
        val packageToSearch = getPackagePrefixes(kc)
        var packageName = ""

        for (pkg in packageToSearch) {
            // A missing or empty meta-data value moves on to the next, shorter prefix.
            val name = context.getAppMetaData().getString(pkg)?.takeIf { it.isNotEmpty() }
            if (name != null && name.isNotEmpty()) {
                packageName = name
                break
            }
        }

        // Without a meta-data match, the first registered ModuleApiBaseUrl that returns non-null
        // for kc wins, so registration order matters.
        return if (packageName.isEmpty()) {
            moduleApiBaseUrls?.firstNotNullOfOrNull {
                if (isRelease) it.setReleaseUrl(kc) else it.setTestUrl(kc)
            }
        } else {
            (Class.forName(packageName).newInstance() as? ModuleApiBaseUrl)?.let {
                // The meta-data value is a class name instantiated by reflection; an unknown name
                // throws from Class.forName, and a class that is not a ModuleApiBaseUrl yields
                // null.
                if (isRelease) it.setReleaseUrl(kc) else it.setTestUrl(kc)
            }
        }
    }

    /**
     * 获取仓库类的包名前缀列表（逐层拆分）
     *
     * @param kClass 仓库类
     * @return 包名前缀列表
     */
    fun getPackagePrefixes(kClass: KClass<out BaseRepo>): List<String> {
        // qualifiedName is null for local or anonymous classes, in which case the Java package
        // name is split instead.
        val packageNames = kClass.qualifiedName?.convert()
            ?: kClass.java.`package`.name.convert()
        val packageToSearch = mutableListOf<String>()
        // Walking index from last to first rebuilds each prefix from segment 0 through index,
        // giving most-specific first.
        for (index in packageNames.indices.reversed()) {
            var pkg = ""
            for (i in 0..index) {
                // A dot is inserted between segments, but never before the first one.
                pkg = pkg.plus(if (pkg.isNotEmpty() && !pkg.endsWith(".")) {
                    "."
                } else ""
                )
                pkg = pkg.plus(packageNames[i])
            }
            packageToSearch.add(pkg)
        }
        return packageToSearch
    }

    private fun String.convert(): MutableList<String> {
        return this.split(".").toMutableList()
    }

    @Suppress("DEPRECATION")
    fun normalizePath(s: String): String {
        var target = s
        //兼容模版跳转模式 h5页面路径跳转
        val path = "/pages"
        val index = s.indexOf(path)
        // Requires index > 0; a path starting with "/pages" is handled by the next check instead.
        if (index > 0) {
            target = s.substring(index, s.length)
        }

        //兼容uni-app跳转路径 tab类的跳转
        if (target.startsWith("/pages")) {
            // replace removes every "/pages" occurrence, not only the leading one.
            target = target.replace(path, "")
        }

        if (target.startsWith("/settings")) {
            // For example, "/settings/about" becomes "/app/settings/about".
            target = target.replace("/settings", "/app/settings")
        }


        target = target.rewriteProjectPath()

        //暴露路径重写回调
        pathRewriter?.invoke(target)?.let { target = it }

        return target
    }

    private fun String.rewriteProjectPath(): String {
        val wechatPath = this
        var target = wechatPath
        val list = wechatPath.split("/")
        // Size 4 means a leading slash plus exactly three segments; the middle segment is dropped
        // from detailPath.
        if (list.size == 4) {
            val route = "/project/page"
            val detailPath = "/${list[1]}/${list[3]}"
            // projectPageResolver may supply a different route prefix; otherwise "/project/page"
            // is used.
            val prefix = projectPageResolver?.invoke(wechatPath) ?: route
            //重新路径
            target = "$prefix?detailPath=${detailPath}"
        }
        return target
    }

    /**
     * 判断文案是否为 HTTP(S) URL
     *
     * @param content 内容字符串
     * @return 是否为 HTTP URL
     */
    fun isHttpUrl(content: String): Boolean {
        return content.startsWith("http://") || content.startsWith("https://")
    }

    // 优先使用自定义解析器，否则按网页跳转处理
    fun parseContent(content: String): Triple<String, String, String?> {
        val result = contentParser?.invoke(content)
        return result ?: buildWebJump(content)
    }

    /**
     * 参数值解析（默认逻辑 + 自定义逻辑 + key 后缀兜底）
     *
     * @param path 页面路径
     * @param key 参数名
     * @param value 原始参数值
     * @return isConverted 为 true 时使用解析结果，false 时使用原值
     */
    fun resolveParam(path: String, key: String, value: String): Pair<Boolean, Any> {
        //协议使用/app/webpage-page 的content 保持原样 传回该文案的网页，不需要解析是否为content的内容为网页，确定为网页
        if (path == "/app/webpage-page" && key == "content") {
            // Marked as converted so callers pass the raw content straight to the web page.
            return Pair(true, value)
        }

        val paramResolved = paramResolver?.invoke(path, key, value)
        // Keys ending in "id" (any case) are converted to Long when no resolver handled them, in
        // the plain form or the app's Long form ("1L", as RoutePath reads it); a non-numeric value
        // is left unconverted so the original value is used.
        if (paramResolved == null && key.lowercase().endsWith("id")) {
            value.removeSuffix("L").toLongOrNull()?.let { return Pair(true, it) }
        }

        val isConverted = paramResolved != null
        // When nothing converted, the placeholder Any() is returned with false, and callers keep
        // the original value.
        val result: Any = paramResolved ?: Any()

        return Pair(isConverted, result)
    }

    fun buildWebJump(content: String): Triple<String, String, String?> {
        return if (isHttpUrl(content)) {
            // URLs that OkHttp cannot parse, or that carry no jumpType, open as an inner web page
            // with the whole URL.
            content.parseJumpUrl() ?: Triple(content, "inner_web", null)
        } else {
            // Non-URL text is the web page's content, which the page shows as text.
            Triple(content, "inner_web", null)
        }
    }

    fun String.parseJumpUrl(): Triple<String, String, String?>? {
        val url = this.toHttpUrlOrNull() ?: return null
        // An empty or missing jumpType makes this return null, which sends the caller to the
        // inner_web fallback.
        val jumpType = url.queryParameter("jumpType").takeIf { !it.isNullOrEmpty() } ?: return null
        val jumpId = url.queryParameter("jumpId")
        val path = url.encodedPath
        val builder = StringBuffer()
        val names = url.queryParameterNames
        names.forEach {
            val value = url.queryParameter(it)
            if (it == "jumpType" || it == "jumpId") {
                return@forEach
            }
            if (builder.isNotEmpty()) builder.append("&")
            if (builder.isEmpty()) builder.append("?")
            builder.append("$it=$value")
        }
        val destination = "$path?${url.encodedQuery}"
        return Triple(destination, jumpType, jumpId)
    }


}
