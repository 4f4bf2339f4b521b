// Stand-in for the DCloud UniMP SDK (io.dcloud.feature.sdk), which needs DCloud's runtime and a
// device: it cannot run here. It keeps the called members only: it records which mini-program was
// released and opened (app id, page path, extra data) and answers the callbacks the host code
// waits for (initialisation, wgt release, close and event callbacks).
package io.dcloud.feature.sdk

import android.content.Context
import io.dcloud.feature.sdk.Interface.IUniMP
import io.dcloud.feature.unimp.DCUniMPJSCallback
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration
import org.json.JSONObject

fun interface IDCUniMPPreInitCallback {
    fun onInitFinished(isSuccess: Boolean)
}

fun interface IDCUniMPReleaseCallBack {
    fun onCallBack(code: Int, pArgs: Any?)
}

fun interface IUniMPOnCloseCallBack {
    fun onClose(appid: String)
}

fun interface IOnUniMPEventCallBack {
    fun onUniMPEventReceive(appid: String, event: String, data: Any, callback: DCUniMPJSCallback)
}

class DCUniMPSDK private constructor() {

    /** A mini-program opened through [openUniMP], as the stand-in saw it. */
    class OpenedUniMP(val appId: String, val path: String?, val extraData: JSONObject?)

    var isInitialized = false
        private set
    var initConfig: DCSDKInitConfig? = null
        private set

    /** Every open, in order. */
    val openedApps = mutableListOf<OpenedUniMP>()

    /** wgt files released, by app id. */
    val releasedWgts = mutableMapOf<String, String?>()

    /** Version info answered by [getAppVersionInfo] ("name", "code"), by app id. */
    val versionInfos = mutableMapOf<String, JSONObject>()

    private var closeCallBack: IUniMPOnCloseCallBack? = null
    private var eventCallBack: IOnUniMPEventCallBack? = null

    fun initialize(context: Context, config: DCSDKInitConfig, callback: IDCUniMPPreInitCallback) {
        initConfig = config
        isInitialized = true
        callback.onInitFinished(true)
    }

    /** Answers 1 (released) at once, as the SDK does once the wgt is unpacked. */
    fun releaseWgtToRunPath(appid: String, configuration: UniMPReleaseConfiguration, callBack: IDCUniMPReleaseCallBack) {
        releasedWgts[appid] = configuration.wgtPath
        callBack.onCallBack(1, null)
    }

    fun openUniMP(context: Context, appid: String, configuration: UniMPOpenConfiguration?): IUniMP {
        openedApps.add(OpenedUniMP(appid, configuration?.path, configuration?.extraData))
        return RunningUniMP(appid)
    }

    fun getAppVersionInfo(appid: String): JSONObject? = versionInfos[appid]

    fun setUniMPOnCloseCallBack(callBack: IUniMPOnCloseCallBack?) {
        closeCallBack = callBack
    }

    fun setOnUniMPEventCallBack(callBack: IOnUniMPEventCallBack?) {
        eventCallBack = callBack
    }

    /** What the mini-program side would do: send an event to the host. */
    fun sendEventFromUniMP(appid: String, event: String, data: Any, callback: DCUniMPJSCallback) {
        eventCallBack?.onUniMPEventReceive(appid, event, data, callback)
    }

    private inner class RunningUniMP(private val id: String) : IUniMP {
        private var running = true
        private var shown = true
        val sentEvents = mutableListOf<Pair<String, Any?>>()

        override val appid: String get() = id
        override fun isRuning(): Boolean = running
        override fun isShowing(): Boolean = running && shown
        override fun showUniMP(): Boolean {
            shown = true
            return running
        }

        override fun hideUniMP(): Boolean {
            shown = false
            return running
        }

        override fun closeUniMP(): Boolean {
            if (!running) return false
            running = false
            closeCallBack?.onClose(id)
            return true
        }

        override fun sendUniMPEvent(event: String, data: Any?): Boolean {
            sentEvents.add(event to data)
            return running
        }
    }

    companion object {
        private var instance: DCUniMPSDK? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): DCUniMPSDK = instance ?: DCUniMPSDK().also { instance = it }

        /** Drops all recorded state (between tests); the callbacks the app set at its start stay. */
        @JvmStatic
        @Synchronized
        fun reset() {
            instance = instance?.let { old ->
                DCUniMPSDK().also { it.closeCallBack = old.closeCallBack; it.eventCallBack = old.eventCallBack }
            }
        }
    }
}
