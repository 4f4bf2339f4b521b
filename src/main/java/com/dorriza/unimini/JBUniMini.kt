/*
 * Wraps the uni-mini SDK behind a single object that opens mini apps, tracks the running ones and
 * bridges their events, sharing and login state to the host app. init must run first: it opens the
 * preference files, copies the background-mode flag from the built SDK config, and registers the
 * close, event, login and logout hooks. openUniMP goes through openOrDownloadUni. An app bundled
 * under assets/apps opens at once. Otherwise a coroutine fetches the server info, compares its
 * build with the installed version, reuses the cached wgt or downloads a new one, then releases
 * the package on the main thread and opens it. Each opened instance is kept in runningUnis, keyed
 * by id, and the close, hide, show and send-event calls look it up there.
 */
package com.dorriza.unimini

import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.dorriza.base.ktx.addLifecycleObserver
import com.dorriza.base.ktx.getBaseApp
import com.dorriza.base.ktx.getString2
import com.dorriza.base.network.api.ApiManager
import com.dorriza.base.network.repo.ServiceManager
import com.dorriza.base.network.repo.TokenManager
import com.dorriza.base.power.share.ShareApi
import com.dorriza.base.model.share.ShareImage
import com.dorriza.base.model.share.MiniType
import com.dorriza.base.model.share.ShareMini
import com.dorriza.base.model.share.ShareMusic
import com.dorriza.base.model.share.SharePlatform
import com.dorriza.base.model.share.ShareText
import com.dorriza.base.model.share.ShareVideo
import com.dorriza.base.model.share.ShareWeb
import com.dorriza.base.utils.md5
import com.dorriza.unimini.api.repo.UniRepo
import com.dorriza.unimini.dialog.UpdateDialog
import com.dorriza.unimini.ktx.OpenUniHandler
import com.dorriza.unimini.ktx.putData
import com.dorriza.unimini.model.UniMiniInfo
import com.dorriza.unimini.model.UniVersion
import com.dorriza.unimini.module.UniActionModule
import com.dorriza.unimini.module.UniLocationModule
import com.dorriza.unimini.module.UniPayModule
import com.dorriza.unimini.module.UniUserModule
import com.dorriza.unimini.module.push.UniPush
import com.dorriza.unimini.module.push.UniPushModule
import com.dorriza.unimini.module.route.UniPageRouterModule
import com.dorriza.unimini.module.statistics.UniStatisticsModule
import com.dorriza.unimini.provider.DataProvider
import com.taobao.weex.WXSDKEngine
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import io.dcloud.feature.sdk.DCSDKInitConfig
import io.dcloud.feature.sdk.DCUniMPSDK
import io.dcloud.feature.sdk.Interface.IUniMP
import io.dcloud.feature.uniapp.common.UniModule
import io.dcloud.feature.unimp.DCUniMPJSCallback
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.lang.ref.SoftReference
import kotlin.reflect.KClass

/**
 * 对uni-mini的代理类，让入口变为单例，自己只作为一部分，持有即可
 */
object JBUniMini {

    /**
     * Returns the object itself, so Java callers can write JBUniMini.getInstance().
     */
    val instance: JBUniMini get() = this

    //分享的回调
    private var shareCallback: ((Int, String?) -> Unit)? = null

    //进度回调
    private val progressCallbacks = mutableMapOf<String, (Int) -> Unit>()

    //运行中的小程序
    private val runningUnis = mutableMapOf<String, IUniMP>()

    //小程序的信息
    private val miniInfoCache = mutableMapOf<String, UniMiniInfo?>()

    //退到后台的时候是否隐藏页面
    private var enableBackground = true

    //缓存的context
    var cacheContextRef: SoftReference<Context>? = null
        /**
         * Only init assigns it. The soft reference can be cleared by the GC, and readers that go
         * through get() then skip their work.
         */
        private set

    //小程序的事件回调
    private val eventListeners = mutableListOf<(String, String, Any?, DCUniMPJSCallback) -> Unit>()

    //当前运行的小程序
    var currentAppId: String? = null
        /**
         * Set by openUni and used as the fallback by closeCurrentUni. closeUni does not reset it.
         */
        private set

    val versionCodes = mutableMapOf<String, Int>()

    //缓存的路径，默认是uni_mini
    var cacheDirName = "uni_mini"

    /**
     * Both stay null until init runs. Writes made earlier go through safe calls and are silently
     * dropped.
     */
    private var uniPrefs: SharedPreferences? = null
    private var customParamPrefs: SharedPreferences? = null

    /**
     * Used by releaseWgt so the SDK release call runs on the main thread even when it is reached
     * from an IO coroutine.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    //是否开启日志
    private var logEnabled = false

    /**
     * Holds the single Bundle consumer. setShareApi installs one that turns the bundle into a
     * share request.
     */
    var bundleHandler: ((Bundle) -> Unit)? = null
        private set

    //设置自定义的加载页面
    private var loadingDialog: Dialog? = null

    /**
     * If set and it returns a non-null dialog, createLoadingDialog uses that dialog; otherwise it
     * falls back to UpdateDialog.
     */
    private var dialogFactory: ((Context) -> Dialog?)? = null

    //推送的类，设置后会注册推送模块
    var pushClass: KClass<UniPush>? = null

    /**
     * Replaces any handler set before, including the one installed by setShareApi.
     */
    @JvmStatic
    fun setBundleHandler(call: (Bundle) -> Unit) {
        bundleHandler = call
    }

    /**
     * Hands off to openOrDownloadUni, which decides between the bundled, cached and downloaded
     * package. The owner scopes the coroutine used for the network path.
     */
    @JvmStatic
    fun openUniMP(context: Context, appId: String, configuration: UniMPOpenConfiguration, owner: LifecycleOwner?) {
        val target = JSONObject()
        target.put("targetPath", configuration.path)
        target.put("targetParams", configuration.extraData)
        openOrDownloadUni(context, owner, appId, configuration)
    }

    @JvmStatic
    private fun onInitialized(init: Boolean) {}

    /**
     * 拿到小程序实例
     */
    @JvmStatic
    fun getUniMP(appId: String): IUniMP? {
        // Finds only instances stored by openUni, so it returns null before the first open and
        // after closeUni removes the entry.
        val uniMP = runningUnis[appId]
        log("getUni:$uniMP")
        return uniMP
    }

    /**
     * 小程序关闭的时候
     */
    @JvmStatic
    private fun onUniClosed(appId: String) {
        //开启后台运行时，关闭的时候需要清理
        if (enableBackground) {
            // Runs from the SDK close callback registered in init, and only in background mode, so
            // the map entry is dropped once the SDK reports the close.
            closeUni(appId)
        }
    }

    /**
     * 小程序给过来的回调事件
     */
    @JvmStatic
    private fun onUniEvent(appId: String, method: String, param: Any, callback: DCUniMPJSCallback) {
        // 处理小程序向 App 发送的事件
        eventListeners.forEach {
            // Listeners run in the order they were added, and every one gets the same JS callback
            // object.
            it(appId, method, param, callback)
        }
    }

    @JvmStatic
    private fun releaseThenOpen(appId: String, config: UniMPReleaseConfiguration, context: Context, uniId: UniMPOpenConfiguration) {
        // The SDK reports the result as a code and a data object, and both are passed on to
        // onReleaseFinished.
        DCUniMPSDK.getInstance().releaseWgtToRunPath(appId, config) { given0, given1 ->
            onReleaseFinished(context, appId, uniId, given0, given1)
        }
    }

    /**
     * Dismisses and then hides the loading dialog, ignoring exceptions such as those from a window
     * that is already gone. Only code 1 leads to openUni. Any other code is logged, and no retry
     * follows.
     */
    private fun onReleaseFinished(context: Context, appId: String, uniId: UniMPOpenConfiguration, i: Int, o: Any?) {
        try {
            loadingDialog?.dismiss()
            loadingDialog?.hide()
        } catch (e: Exception) {
        }
        if (i == 1) {
            log("Uni resource release completed")
            try {
                openUni(context, appId, uniId)
            } catch (e: Exception) {
                log("open uni fail :" + e.message)
                e.printStackTrace()
            }
        } else {
            log("Uni resource release failed, please release again")
        }
    }

    @JvmStatic
    private fun releaseAndOpen(context: Context, uniId: UniMPOpenConfiguration, appId: String, wgtPath: String) {
        // Only reorders the arguments for releaseWgt.
        releaseWgt(context, appId, wgtPath, uniId)
    }

    /**
     * 自定义参数，保存到uniCustomParam中
     */
    @JvmStatic
    fun putCustomParam(key: String, value: Any) {
        // Stores value.toString(), so an Int 5 is saved as "5". Before init this does nothing.
        customParamPrefs?.edit()?.putString(key, value.toString())?.apply()
    }

    @JvmStatic
    fun Application.setDialogFactory(call: (Context) -> Dialog?) {
        dialogFactory = call
    }

    @JvmStatic
    fun invokeShareCallback(code: Int, msg: String?) {
        shareCallback?.invoke(code, msg)
    }

    @JvmStatic
    fun closeCurrentUni(appId: String? = null) {
        // Uses the explicit id first, then currentAppId. With neither, an empty id is passed to
        // closeUni.
        val id = appId ?: currentAppId ?: ""
        closeUni(id)
    }


    @JvmStatic
    fun closeUni(appId: String) {

        val uniMP = runningUnis[appId]
        if (uniMP != null) {
            //先关闭，再移除
            val result = uniMP.closeUniMP()
            // The entry is removed only when closeUniMP returns true, so a failed close keeps it
            // for a later attempt.
            if (result) {
                runningUnis.remove(appId)
            }
            log("close the uni with $appId is ${(if (result) "success" else "false")}")
        } else {
            log("close the uni with $appId is false,uni is null or un running")
        }
    }

    /**
     * Hilt cannot inject into a Kotlin object, so getUniRepo pulls UniRepo from the singleton
     * component through this entry point.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ExampleRepoEntryPoint {
        fun uniRepo(): UniRepo
    }


    /**
     * Synchronized on the JBUniMini object. clickPath falls back to "main" only for the log
     * message; the configuration reaches the SDK unchanged.
     */
    @Synchronized
    fun openUni(context: Context, appId: String, uniId: UniMPOpenConfiguration?) {
        val clickPath = if (uniId?.path.isNullOrEmpty()) {
            "main"
        } else {
            uniId!!.path
        }
        log("open uni page:$clickPath")
        val uniMP = DCUniMPSDK.getInstance().openUniMP(context, appId, uniId)
        // Keyed by the appid the SDK reports for the instance, not by the appId argument.
        runningUnis[uniMP.appid] = uniMP

        //记录最近打开的小程序
        uniPrefs?.edit()?.putString("currentAppId", appId)?.apply()
        currentAppId = appId
        log("Openuni has been called normally")
    }

    private suspend fun getUniInfo(context: Context, appId: String): UniMiniInfo? {
        // A stored null counts as a miss, so a successful response with no data is fetched again
        // next time.
        val cache = miniInfoCache[appId]
        if (cache != null) {
            return cache
        }
        val uniService = getUniRepo(context)
        val uniInfo = uniService.getUniInfo(appId, "3.7.3")
        // Code 0 means success. The data is cached, and its baseUrl is saved under "baseurl" plus
        // the md5 of appId, lowercased by saveBaseUrl.
        return if (uniInfo.code == 0) {
            miniInfoCache[appId] = uniInfo.data
            saveBaseUrl("${"baseurl"}${appId.md5()}", uniInfo.data?.baseUrl)
            uniInfo.data
        } else {
            null
        }
    }

    /**
     * In background mode it only hides the instance, and a null appId then does nothing but log.
     * Otherwise it closes the instance, with a null appId falling back to currentAppId.
     */
    fun quitUni(appId: String?) {
        if (enableBackground) {
            //退到后台
            if (appId != null) {
                val uniMP = getUniMP(appId)
                uniMP?.hideUniMP()
            }
        } else {
            //关闭这个小程序
            closeCurrentUni(appId)
        }
        log("quit:$appId")
    }

    /**
     * EntryPointAccessors.fromApplication reaches the application through the context, so any
     * context of the app works.
     */
    private fun getUniRepo(context: Context): UniRepo {
        val hiltEntryPoint =
            EntryPointAccessors.fromApplication(context, ExampleRepoEntryPoint::class.java)
        return hiltEntryPoint.uniRepo()
    }

    /**
     * Wraps the SDK version info of the installed package. openOrDownloadUni reads component2 of
     * the result as the local build code.
     */
    fun getAppVersion(appId: String): UniVersion {
        val versionInfo = DCUniMPSDK.getInstance().getAppVersionInfo(appId)
        return UniVersion(versionInfo)
    }

    /**
     * 释放wgt文件到uni-mp中
     * @param context 上下文
     * @param appId 小程序id
     * @param wgtPath wgt文件的路径
     * @param configuration 打开小程序的配置
     */
    private fun releaseWgt(context: Context, appId: String, wgtPath: String, configuration: UniMPOpenConfiguration) {
        // The post makes the release asynchronous, so the caller returns before the package is
        // released or opened.
        log("Uni resource releasing")
        val releaseConfig = UniMPReleaseConfiguration()
        releaseConfig.wgtPath = wgtPath
        //放在主线程进行
        mainHandler.post {
            releaseThenOpen(appId, releaseConfig, context, configuration)
        }
    }

    /**
     * wgt文件的名字为appId.wgt
     */
    private fun toWgtFileName(appId: String): String {
        // For example, "abc" becomes "abc.wgt", the name used both when caching and when looking
        // the file up.
        return "$appId.wgt"
    }

    private fun saveBaseUrl(key: String, baseUrl: String?) {
        // Keys are lowercased. A null baseUrl goes to putString, which SharedPreferences treats
        // the same as removing the key.
        uniPrefs?.edit()?.putString(key.lowercase(), baseUrl)?.apply()
    }

    /**
     * 给运行中的小程序发送事件
     */
    fun sendEvent(appId: String, eventId: String, data: JSONObject?): Boolean {
        // Returns false when the instance is missing or not running, or when the SDK send itself
        // returns false.
        return if (isUniRunning(appId)) {
            getUniMP(appId)?.sendUniMPEvent(eventId, data) ?: false
        } else {
            false
        }
    }

    /**
     * 检查当前小程序是否正在运行
     */
    private fun isUniRunning(appId: String): Boolean {
        val uniMP = getUniMP(appId)
        return uniMP != null && uniMP.isRuning()
    }

    /**
     * With an owner, launchWhenCreated holds the block until the lifecycle reaches CREATED, and it
     * always returns a Job. The null branch is therefore taken only without an owner, and that
     * Main-thread coroutine is tied to no lifecycle and is not cancelled by this object.
     */
    fun launchSafeScope(owner: LifecycleOwner?, function1: suspend CoroutineScope.() -> Unit) {
        val launchWhenCreated = owner?.lifecycleScope?.launchWhenCreated {
            if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                function1()
            }
        }
        if (launchWhenCreated == null) {
            CoroutineScope(Dispatchers.Main).launch {
                function1()
            }
        }
    }

    /**
     * 设置是否需要开启日志
     */
    fun Application.setLogEnabled(enable: Boolean) {
        // Until this is set to true, log() prints nothing.
        logEnabled = enable
    }

    /**
     * 设置默认的baseurl
     */
    fun Application.setBaseUrl(url: String) {
        // The default key is plain "baseurl"; per-app keys from getUniInfo add the md5 of the
        // appId to it.
        saveBaseUrl("baseurl", url)
    }

    fun setShareCallback(call: ((Int, String?) -> Unit)?) {
        // Passing null clears the callback, so invokeShareCallback then does nothing.
        shareCallback = call
    }

    fun log(message: String) {
        if (logEnabled) {
            Log.d("JBUniMini", message)
        }
    }

    /**
     * With an [owner], the listener is removed when the owner is destroyed.
     */
    fun addEventListener(owner: LifecycleOwner? = null, eventListener: (uniId: String, method: String, param: Any?, callback: DCUniMPJSCallback) -> Unit) {
        // Adding the same lambda twice makes it run twice per event. No other method here removes
        // listeners.
        eventListeners.add(eventListener)
        owner?.addLifecycleObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) eventListeners.remove(eventListener) }
    }

    var uniLauncher: ((context: Context, owner: LifecycleOwner?, onOpened: (String) -> Unit) -> Unit)? = null
        private set

    fun setUniLauncher(launcher: (context: Context, owner: LifecycleOwner?, onOpened: (String) -> Unit) -> Unit) {
        uniLauncher = launcher
    }

    fun setShareApi(shareApi: ShareApi) {
        // The installed handler replaces any earlier bundleHandler. It reads scene, appId, title,
        // desc, thumb, url and type from the bundle and maps scene through SharePlatform.find.
        setBundleHandler { bundle ->
            val sharePlatform = SharePlatform.find(bundle.getInt("scene"))
            val uniId = bundle.getString("appId")
            val title = bundle.getString("title")
            val desc = bundle.getString("desc")
            val thumb = bundle.getString("thumb")?.let {
                ShareImage(it)
            }
            val url = bundle.getString("url")
            // For web, audio, image and video, a missing url is logged and the handler returns
            // before sharing, so the share callback never fires. wxmini continues without
            // miniParam, using empty strings and type 0. Any other or missing type becomes a text
            // share of "content", with "" as the default.
            val shareParam = when (bundle.getString("type")) {
                "wxmini" -> {
                    //判断miniParam是否为空
                    val miniParam = bundle.getBundle("miniParam")
                    if (miniParam == null) {
                        log("你的分享类型是wxmini，请设置miniParam")
                    }
                    val webUrl = miniParam?.getString("webUrl") ?: ""
                    val userName = miniParam?.getString("userName") ?: ""
                    val path = miniParam?.getString("path") ?: ""
                    val type = miniParam?.getInt("type", 0) ?: 0
                    ShareMini(webUrl, userName, path, MiniType.WechatMini, false, type, title, thumb, desc)
                }

                "web" -> {
                    if (url.isNullOrEmpty()) {
                        log("你的分享类型是web，请设置web的url")
                        return@setBundleHandler
                    }
                    ShareWeb(url, title, thumb, desc)
                }

                "audio" -> {
                    if (url.isNullOrEmpty()) {
                        log("你的分享类型是audio，请设置audio的url")
                        return@setBundleHandler
                    }
                    ShareMusic(url, title, thumb, desc)
                }

                "image" -> {
                    if (url.isNullOrEmpty()) {
                        log("你的分享类型是image，请设置image的url")
                        return@setBundleHandler
                    }
                    ShareImage(url, thumb)
                }

                "video" -> {
                    if (url.isNullOrEmpty()) {
                        log("你的分享类型是video，请设置video的url")
                        return@setBundleHandler
                    }
                    ShareVideo(url, title, thumb, desc)
                }

                else -> {
                    val content = bundle.getString("content", "")
                    ShareText(content)
                }
            }
            shareApi.setPlatform(sharePlatform)
            // In background mode with an appId, the hidden instance is shown again once the share
            // returns, and then the result code, converted to Int, and its message go to the share
            // callback.
            shareApi.share(shareParam) { data ->
                if (enableBackground && uniId != null) {
                    //获取到小程序，恢复到它
                    val uniMP = getUniMP(uniId)
                    uniMP?.showUniMP()
                }
                invokeShareCallback(data.code.toInt(), data.msg)
            }
        }
    }

    fun clearCache() {
        // Works only while the context from init is still reachable; otherwise it returns without
        // touching any files.
        val context = cacheContextRef?.get() ?: return
        FileCache.initCacheDir(context)
        FileCache.clearDirectory(cacheDirName)
    }

    fun getWgtPath(context: Context, appId: String): String {
        // Returns an empty string when no cached file is found, and openOrDownloadUni checks
        // isNotEmpty on it.
        return context.findCachedFile(cacheDirName, toWgtFileName(appId)) ?: ""
    }

    fun showLoading(context: Context, appId: String) {
        // A new dialog is created whenever none is showing, replacing the old reference. A call
        // while a dialog is visible does nothing.
        if (loadingDialog == null || loadingDialog?.isShowing != true) {
            loadingDialog = createLoadingDialog(context)
            //如果是原有的dialog
            if (loadingDialog is UpdateDialog) {
                (loadingDialog as UpdateDialog).appId = appId
            }
            // On failure it dismisses and tries show once more. If that also fails, a toast stands
            // in for the dialog.
            try {
                loadingDialog?.show()
            } catch (e: Exception) {
                loadingDialog?.dismiss()
                try {
                    loadingDialog?.show()
                } catch (e: Exception) {
                    log("show loading dialog fail")
                    context.showToast(context.getString2(R.string.unimini_loading))
                }
            }
        }
    }

    private fun createLoadingDialog(context: Context): Dialog {
        // A factory that returns null falls back to UpdateDialog.
        return dialogFactory?.invoke(context) ?: UpdateDialog(context)
    }

    private suspend fun downloadUni(context: Context, appId: String, url: String?): String? {
        //appId.wgt，作为文件的文件名
        showLoading(context, appId)
        val downloadUrl = url

        // A progress of -1 shows the timeout toast if that string is not empty. Every other value
        // is logged and passed to the callback registered for this appId.
        fun onProgress(progress: Int) {
            if (progress == -1) {
                val timeOutMsg = context.getString(R.string.uni_timeout)
                if (timeOutMsg.isNotEmpty()) {
                    context.showToast(timeOutMsg)
                }
            } else {
                log("wgt包正在下载，进度：$progress%")
                progressCallbacks[appId]?.invoke(progress)
            }
        }
        // The loading dialog is shown on the caller's thread, before the switch to IO. An empty
        // url returns null, and openOrDownloadUni then dismisses the dialog.
        return withContext(Dispatchers.IO) {
            if (downloadUrl.isNullOrEmpty()) {
                log("the download Url is empty")
                return@withContext null
            }
            cacheUniFile(context, downloadUrl, cacheDirName, toWgtFileName(appId), ::onProgress)
        }
    }

    /**
     * The synchronized lock covers only the asset check and the launch. The coroutine body runs
     * later, outside the lock.
     */
    @Synchronized
    private fun openOrDownloadUni(context: Context, owner: LifecycleOwner?, appId: String, config: UniMPOpenConfiguration) {
        // Looks for an exact file or folder name equal to appId under assets/apps.
        val uniMPs = context.assets?.list("apps")?.firstOrNull { it == appId }
        val wgtPath = getWgtPath(context, appId)
        if (!uniMPs.isNullOrEmpty()) {
            //打开一个小程序，不需要下载任何东西
            openUni(context, appId, config)
        } else {
            launchSafeScope(owner) {
                val uniInfo = getUniInfo(context, appId)
                // If the info request fails, the cached wgt is used when there is one. Otherwise
                // nothing opens and no loading dialog is shown.
                if (uniInfo == null) {
                    //获取不到信息，直接取本地包
                    if (wgtPath.isNotEmpty()) {
                        //用本机的缓存吧
                        releaseAndOpen(context, config, appId, wgtPath)
                    }
                    return@launchSafeScope
                }
                // A null local code counts as 0 below.
                val code = getAppVersion(appId).component2()
                //本地版本是最新的，直接用本地的包
                if (wgtPath.isNotEmpty() && uniInfo.build <= (code ?: 0)) {
                    releaseAndOpen(context, config, appId, wgtPath)
                } else {
                    //如果服务器上面有新的，重新下载就好了
                    val path = downloadUni(context, appId, uniInfo.uniDownloadUrl)
                    // A failed download closes the loading dialog. Success keeps it open until
                    // onReleaseFinished.
                    if (path != null) {
                        releaseAndOpen(context, config, appId, path)
                    } else {
                        try {
                            loadingDialog?.dismiss()
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }
    }

    fun setProgressCallback(appId: String, progress: ((Int) -> Unit)) {
        // Keeps one callback per appId, replacing the previous one; nothing here removes it.
        progressCallbacks[appId] = progress
    }

    /**
     * 创建小程序打开的配置
     */
    fun createConfiguration(path: String?, extraData: JSONObject?): UniMPOpenConfiguration {
        val config = UniMPOpenConfiguration()
        config.extraData = extraData
        config.path = path

        //加载小程序的页面
        config.splashClass = UniSplashView::class.java
        return config;
    }

    /**
     * 初始化小程序
     */
    fun init(context: Context, callback: ((JBUniMini, initBuilder: DCSDKInitConfig.Builder) -> Unit)?) {
        // Order matters: the context and preference files come first, then the default builder,
        // which the callback may change before build() fixes the config.
        cacheContextRef = SoftReference(context)

        uniPrefs = context.getSharedPreferences("uni", Context.MODE_PRIVATE)
        customParamPrefs = context.getSharedPreferences("uniCustomParam", Context.MODE_PRIVATE)


        // Background mode is off by default, so apps are closed rather than hidden unless the
        // callback enables it.
        val initBuilder = DCSDKInitConfig.Builder()
            .setCapsule(false)
            .setNJS(true)
            .setMenuDefFontSize("16px")
            .setMenuDefFontColor("#ff00ff")
            .setMenuDefFontWeight("normal")
            .setEnableBackground(false)

        callback?.invoke(this, initBuilder)

        val config = initBuilder.build()

        // Copied from the built config, so the callback's choice controls quitUni, onUniClosed and
        // the share resume.
        enableBackground = config.isEnableBackground
        // Saved as the string "true" or "false".
        DataProvider.saveData(context, "enableBackground", "${config.isEnableBackground}")

        // 异步初始化
        DCUniMPSDK.getInstance().initialize(context, config) { init ->
            onInitialized(init)
        }


        // The SDK reports closes and events through these callbacks, which route to onUniClosed
        // and onUniEvent.
        DCUniMPSDK.getInstance().setUniMPOnCloseCallBack { appId ->
            onUniClosed(appId)
        }
        DCUniMPSDK.getInstance().setOnUniMPEventCallBack { uniMPId, eventValue, data, callback ->
            onUniEvent(uniMPId, eventValue, data, callback)
        }

        //设置打开小程序的处理
        val base = context.getBaseApp()
        base?.setUniHandler(OpenUniHandler)

        //监听登录和登出的方法，同步进入的用户数据给小程序
        ApiManager.addLoginHandler {
            syncAuthData(context)
            //关闭当前的小程序
            closeCurrentUni()
        }
        ApiManager.addLogoutHandler {
            clearAuthData(context)
        }
    }

    /**
     * 注册支持的模块
     */
    fun registerModules(context: Context, function: ((JBUniMini) -> Unit)? = null) {
        // Registers nothing unless isUniMiniProcess returns true. The custom function runs after
        // the built-in modules, and UniPushModule is added only if pushClass was set before this
        // call.
        if (context.isUniMiniProcess()) {
            registerModule(UniUserModule::class)
            registerModule(UniActionModule::class)
            registerModule(UniPageRouterModule::class)
            registerModule(UniLocationModule::class)
            registerModule(UniPayModule::class)
            registerModule(UniStatisticsModule::class)
            function?.invoke(this)
            if (pushClass != null) {
                registerModule(UniPushModule::class)
            }
        }
    }

    private fun registerModule(kClass: KClass<out UniModule>) {
        // Registered under the class's simple name, so renaming a module class changes the name
        // the JS side sees.
        WXSDKEngine.registerModule(
            kClass.simpleName,
            kClass.java
        )
    }

    /**
     * Each token pair is written with its first value as the key and its second as the value.
     * Writing needs the cached context, and without it the pair is skipped.
     */
    private fun syncTokens(context: Context) {
        //把所有的token同步给小程序
        TokenManager.getInstance(context).getTokens().forEach { entry ->
            val fileName = entry.first
            val fileSsl = entry.second
            cacheContextRef?.get()?.let {
                it.putData(fileName, fileSsl)
            }
        }
    }

    /**
     * 将登录的数据同步给小程序
     */
    private fun syncAuthData(context: Context) {
        // The session is the second element of the session pair stored under the base-url string.
        // If auth, the pair or that element is null, the session becomes "".
        syncTokens(context)
        val auth = ApiManager.auth
        val token = if (auth != null) {
            val authKey = ServiceManager.getBaseUrl(cacheContextRef?.get()!!).toString()
            val ssl = auth.getSession(authKey)
            if (ssl != null) {
                val sessionSsl = ssl.second
                if (sessionSsl != null) {
                    sessionSsl
                } else {
                    ""
                }
            } else {
                ""
            }
        } else {
            ""
        }
        //持久化小程序的数据
        cacheContextRef?.get()?.let { it.putData("session", token) }
    }

    private fun clearAuthData(context: Context) {
        // On logout, the tokens are synced again and the session is cleared to "".
        syncTokens(context)
        cacheContextRef?.get()?.let { it.putData("session", "") }
    }
}
