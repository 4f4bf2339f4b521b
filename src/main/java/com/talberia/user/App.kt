/*
 * Application start: route tables are registered before BaseApp's start, and then the shared
 * Config and AppConfig hooks are filled in. These are module base urls, data services, upload,
 * share and login handlers, the scan-content parser, tab page hooks, a web bridge module and the
 * payment handlers. WorkManager is started by hand only when nothing has started it yet.
 * Third-party SDKs wait for onInitThird. A companion flag keeps the route-table scan to one run
 * per process.
 */
package com.talberia.user

import android.content.Context
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.work.Configuration
import androidx.work.WorkManager
import com.alibaba.android.arouter.core.LogisticsCenter
import com.dorriza.app.AppConfig
import com.dorriza.app.di.module.SysDataSource
import com.dorriza.app.ui.web.bridge.BridgeManager
import com.dorriza.app.ui.web.bridge.RouteBridgeModule
import com.dorriza.app.ui.web.pay.WebPayHandler
import com.dorriza.base.BaseApp
import com.dorriza.base.Config
import com.dorriza.base.model.AppModel
import com.dorriza.base.power.share.ShareHandler
import com.dorriza.content.ui.fragment.content.list.CtPageFragment
import com.dorriza.jbupload.UploadHandlerImpl
import com.dorriza.ossupload.OssUploadTarget
import com.dorriza.umengcore.UmengConfig
import com.dorriza.umengpush.UmPushConfig
import com.dorriza.umengverify.di.UmengSingleLogin
import com.dorriza.unimini.JBUniMini
import com.dorriza.upload.core.UploadConfig
import com.dorriza.user.di.UserAddressDataService
import com.dorriza.user.di.UserDataService
import com.dorriza.wechat.WeChat
import com.dorriza.wechat.WxHandlerImpl
import com.talberia.user.twork.TworkModuleApi
import dagger.hilt.android.HiltAndroidApp
import java.io.File
import java.net.JarURLConnection
import javax.inject.Inject
import kotlin.reflect.KClass

/**
 * The application: the registrations no module makes for itself (upload, share, WeChat, uni
 * mini-programs, data services, base urls, route tables), then BaseApp's start.
 */
@HiltAndroidApp
class App : Hilt_App() {

    /** Umeng share channel. */
    @Inject
    lateinit var shareHandler: ShareHandler

    /** WeChat share channel. */
    @Inject
    lateinit var wxShareHandler: ShareHandler

    override fun onCreate() {
        // ARouter's init looks its own interceptor service up, so the tables go in first.
        registerRouteTables()
        super.onCreate()
        // What work-runtime's manifest provider does in a merged manifest, once per process; the
        // default process is named by the package, as Android names the app's main process.
        if (!WorkManager.isInitialized()) WorkManager.initialize(this, Configuration.Builder().setDefaultProcessName(packageName).build())
        Config.setModuleApiBaseUrls(TworkModuleApi())
        Config.registerDataServices(SysDataSource::class, UserDataService::class, UserAddressDataService::class)
        Config.setUploadHandler(UploadHandlerImpl())
        UploadConfig.addTargets(OssUploadTarget())
        // The handlers are read only after super.onCreate(), where Hilt's application base injects
        // App's fields; above it they would throw UninitializedPropertyAccessException. The lambda
        // casts each value it gets to ShareType.
        Config.initShare("umeng", arrayOf(shareHandler, wxShareHandler)) { it as com.dorriza.base.model.share.ShareType }
        Config.setSingleLoginService(UmengSingleLogin)
        setWxHandler(WxHandlerImpl)
        // A scanned code in the app's own link form (alink://, the scheme TransferActivity opens:
        // a page path, its query, targetType) opens that page, e.g. the PC login confirmation;
        // other content keeps the default (web jump links, web pages).
        Config.contentParser = { content ->
            val uri = Uri.parse(content)
            val path = uri.path
            if (uri.scheme == "alink" && !path.isNullOrEmpty()) {
                Triple(path + (uri.query?.let { "?$it" } ?: ""), uri.getQueryParameter("targetType") ?: "", null)
            } else {
                // Reached for any other scheme, and for an alink code whose path is empty.
                Config.buildWebJump(content)
            }
        }
        setTabHooks()
        BridgeManager.registerWebModule(RouteBridgeModule())
        // A mini program's requestPayment (UniService, PayRequestImpl) by the providers it names:
        // the order's pay page, which hands over to the pay app and reports when the user is back.
        listOf("wxpay", "alipay").forEach { Config.payHandlers[it] = WebPayHandler }
    }

    override fun initAppModel(): AppModel {
        val info = packageManager.getPackageInfo(packageName, 0)
        // A null versionName becomes ""; the remaining values are fixed.
        return AppModel(packageName, info.versionName ?: "", info.versionCode, "dev", true)
    }

    /** Runs once the privacy terms are agreed (at start when they already are). */
    override fun onInitThird(context: Context, type: String) {
        super.onInitThird(context, type)
        WeChat.init(context)
        UmengConfig.configure(context, UmPushConfig.getPushInit())
        JBUniMini.init(context, null)
    }

    /**
     * Registers arouter-compiler's tables (ARouter$$Root$$ / Providers$$ / Interceptors$$ of every
     * module, arouter-api's own included) the way arouter-register does, by LogisticsCenter.register:
     * ARouter's dex scan finds no classes when the app runs from a class path.
     */
    private fun registerRouteTables() {
        // Once per process, as the plugin's code runs once: ARouter's interceptor index refuses a
        // priority given twice.
        if (routeTablesRegistered) return
        // Set before scanning, so a scan that throws is not retried by a later call.
        routeTablesRegistered = true
        val pkg = "com/alibaba/android/arouter/routes"
        // A private static method reached by reflection and invoked with a null receiver; if the
        // method is absent, getDeclaredMethod throws NoSuchMethodException.
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
            .apply { isAccessible = true }
        // A sorted set drops names found under several class path roots and fixes the registration
        // order as alphabetical.
        val names = sortedSetOf<String>()
        // getResources yields every class path root that holds the routes directory, whether a jar
        // or a plain directory.
        javaClass.classLoader!!.getResources(pkg).toList().forEach { url ->
            if (url.protocol == "jar") {
                (url.openConnection() as JarURLConnection).jarFile.entries().toList().map { it.name }
                    .filter { it.startsWith("$pkg/") }.forEach { names.add(it.substringAfterLast('/')) }
            } else {
                // list() is null when the path is not a directory, and such a root adds nothing.
                File(url.toURI()).list()?.forEach { names.add(it) }
            }
        }
        // For example, ARouter$$Root$$app.class registers
        // com.alibaba.android.arouter.routes.ARouter$$Root$$app. The jar's own directory entry
        // leaves an empty name, which the .class filter drops.
        names.filter { it.endsWith(".class") && !it.startsWith("ARouter\$\$Group\$\$") }
            .forEach { register.invoke(null, pkg.replace('/', '.') + "." + it.removeSuffix(".class")) }
    }

    /**
     * The pages of column and search tabs (AppConfig.createTabFragment): a column that names a page
     * (url) opens it, any other is a content column; a search tab opens the content module's list
     * of its kind (business: user, topic, else the content display) searched by the keyword.
     */
    @Suppress("UNCHECKED_CAST")
    private fun setTabHooks() {
        // An empty or null url gives the content column page. Any url gives null, and the page
        // comes from tabPageRoute instead.
        AppConfig.tabFragmentClass = { tab -> if (tab.url.isNullOrEmpty()) CtPageFragment::class as KClass<Fragment> else null }
        AppConfig.tabPageRoute = { tab -> tab.url }
        // A "user" tab with keyword "a b" gives
        // /content/user-fans-list-page?location=search&searchKeyword=a%20b. A missing keyword
        // leaves searchKeyword empty.
        AppConfig.tabRoute = { tab ->
            // the search's keyword (the tab's own parameter), under the name the lists read
            val keyword = "searchKeyword=" + Uri.encode(tab.paramsBundle.getString("searchKeyword").orEmpty())
            when (tab.business) {
                "user" -> "/content/user-fans-list-page?location=search&$keyword"
                "topic" -> "/content/topic-list-widget?location=search&$keyword"
                else -> "/content/content-list-widget?type=search&location=search&contentType=${tab.contentType}&display=${tab.business}&$keyword"
            }
        }
    }

    companion object {
        /**
         * Kept in the companion so the guard holds for the loaded class, not for one App instance.
         */
        private var routeTablesRegistered = false
    }
}
