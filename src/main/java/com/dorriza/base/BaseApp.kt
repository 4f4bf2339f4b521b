/*
 * Base Application that runs startup in a fixed order in onCreate: MMKV, then the subclass's app
 * model, then services when isSameAppId() holds, then ARouter, and finally third-party setup that
 * calls back into onInitThird. The services step sets token auth, registers AppState for
 * foreground tracking and creates a disk cache under filesDir. Subclasses supply the model and may
 * override the cookie keys, web base URL and mate data.
 */
package com.dorriza.base

import android.content.Context
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.alibaba.android.arouter.launcher.ARouter
import com.dorriza.base.comm.mate.MateScope
import com.dorriza.base.comm.mate.mate
import com.dorriza.base.ktx.getVersionCode
import com.dorriza.base.ktx.getIsDebugModel
import com.dorriza.base.ktx.isSameAppId
import com.dorriza.base.model.AppModel
import com.dorriza.base.model.BaseUrl
import com.dorriza.base.network.api.ApiManager
import com.dorriza.base.network.api.auth.TokenAuth
import com.dorriza.base.power.uni.UniHandler
import com.dorriza.base.power.wx.WxHandler
import com.dorriza.base.startup.StartUp
import com.dorriza.base.utils.DiskLruCacheHelper
import com.tencent.mmkv.MMKV
import java.io.File

abstract class BaseApp : MultiDexApplication() {
    var diskCache: DiskLruCacheHelper? = null

    init {
        AppExecutors()
    }

    internal val appState = AppState()

    var appModel: AppModel? = null

    fun initServicesIfNeeded() {
        if (isSameAppId()) {
            initServices()
        }
    }

    /**
     * 初始化数据
     */
    abstract fun initAppModel(): AppModel

    open val cookieKey: Array<String>? = null

    open val webBaseUrl: BaseUrl?
        get() = null

    open fun appMateData(mateScope: MateScope) {
        mateScope.dev {

        }
    }

    /**
     * Rebuilt on every access by running appMateData inside mate.
     */
    internal val mAppMateData: Map<String, Bundle> get() = mate {
        appMateData(this)
    }

    @CallSuper
    open fun onInitThird(context: Context, type: String) {

    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // MultiDex must be installed here, before onCreate, so classes in secondary dex files can
        // be loaded.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        initMmkv()
        // Must come before services and ARouter, because they read appModel for the version code
        // and the debug flag.
        appModel = initAppModel()
        initServicesIfNeeded()
        initARouter()
        StartUp.instance.initThirdParty(this) { context, type ->
            onInitThird(context, type)
        }

    }

    fun createDiskCache(): DiskLruCacheHelper {
        val diskCache = File("${filesDir.absoluteFile}/disk_cache")
        val cache = DiskLruCacheHelper.create(diskCache, appModel.getVersionCode())
        this.diskCache = cache
        return cache
    }

    fun initServices() {
        ApiManager.auth = TokenAuth(this)

        // Registered only here, so when isSameAppId() is false AppState gets no callbacks and
        // isForeground stays false.
        registerActivityLifecycleCallbacks(appState)

        createDiskCache()
    }

    /**
     * 缓存
     */
    internal fun getDiskCache(): DiskLruCacheHelper = this.diskCache ?: createDiskCache()

    fun initMmkv() {
        MMKV.initialize(this)
    }

    companion object {
        @JvmStatic
        var isInitARouter = false

        /**
         * True once initARouter has run, so routing and ARouter injection may be used.
         */
        @JvmStatic
        fun isInitialized() = isInitARouter
        var dateFormat = "yyyy-MM-dd HH:mm:ss"
        /**
         * With this pattern, 3.14159 is formatted as "3.14".
         */
        var floatFormat = "%.2f"
    }

    /**
     * 当前应用处于前台
     */
    val isForeground: Boolean
        get() = appState.isVisible

    /**
     * 当前应用处于后台
     */
    val isBackground: Boolean
        get() = !isForeground

    fun setUniHandler(uniHandler: UniHandler) = Config.setUniHandler(uniHandler)

    fun setWxHandler(wxHandler: WxHandler) = Config.setWxHandler(wxHandler)


    fun initARouter() {
        if (appModel.getIsDebugModel()) {
            ARouter.openLog()

            ARouter.openDebug()
        }
        ARouter.init(this)
        // Set only after ARouter.init returns, so isInitialized() stays false if init throws.
        isInitARouter = true
    }

}
