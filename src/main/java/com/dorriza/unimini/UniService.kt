/*
 * Exposes a Messenger-based bound service through which a mini-app client sends requests to the
 * host app: sharing, file upload, payment, app id and settings lookups, page routing, cache
 * clearing and analytics. Each incoming Message is dispatched on its `what` code by handleMessage.
 * Replies go back through the client's replyTo Messenger. The service doubles as its own
 * LifecycleOwner, so LiveData results such as payment outcomes can be observed from it. The
 * lifecycle state is advanced in onCreate, onBind and onStartCommand and ends in onDestroy.
 */
package com.dorriza.unimini

import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import com.google.gson.reflect.TypeToken
import com.dorriza.base.ktx.getAppMetaData
import com.dorriza.base.ktx.routeByType
import com.dorriza.base.power.buriedPoint.BuriedPoint
import com.dorriza.base.power.pay.PayRequest
import com.dorriza.base.power.pay.PayRequestImpl
import com.dorriza.base.power.upload.UploadManager
import com.dorriza.base.utils.gson
import org.json.JSONObject
import java.io.File

/**
 * Request codes a client puts in Message.what, plus the codes this service writes into its own
 * replies.
 */
private const val UNI_MSG_INVOKE_SHARE = 1
private const val UNI_MSG_INVOKE_PLATFORM_BIND_CALLBACK = 2
private const val UNI_MSG_INVOKE_PLATFORM_BIND = 3
private const val UNI_MSG_INVOKE_PLATFORM_BIND_CANCEL = 4
private const val UNI_MSG_INVOKE_PLATFORM_BIND_FINISH = 7
private const val UNI_MSG_INVOKE_CLEAR = 5
private const val UNI_MSG_INVOKE_PAY = 6
private const val UNI_MSG_INVOKE_APPID = 100
private const val UNI_MSG_INVOKE_SETTING = 14
private const val UNI_MSG_INVOKE_PAGE_DETAIL = 15
private const val UNI_MSG_INVOKE_PAGE = 16
private const val UNI_MSG_INVOKE_PAGEVIEW_START = 11
private const val UNI_MSG_INVOKE_PAGEVIEW_OVER = 12
private const val UNI_MSG_INVOKE_EVENT_RECORD = 13
private const val UNI_MSG_INVOKE_QUIT = 8
private const val UNI_MSG_INVOKE_BIND_WX = 17

class UniService : Service(), LifecycleOwner {
    /**
     * Handler() binds to the looper of the constructing thread, so every request is handled on
     * that thread, one at a time.
     */
    private val messenger =
        Messenger(Handler(Handler.Callback { message ->
            return@Callback handleMessage(message)
        }))

    /**
     * Holds the replyTo of the last share, upload, pay or bindWx request; later replies go here
     * first and fall back to the current message's replyTo.
     */
    private var clientMessenger: Messenger? = null;

    private val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    /**
     * Unknown codes are dropped silently; returning true marks every message as consumed.
     */
    private fun handleMessage(message: Message): Boolean {
        when (message.what) {
            UNI_MSG_INVOKE_SHARE -> uploadFiles(message)
            UNI_MSG_INVOKE_QUIT -> shareContent(message)
            UNI_MSG_INVOKE_APPID -> replyAppId(message)
            UNI_MSG_INVOKE_PAGEVIEW_START, UNI_MSG_INVOKE_PAGEVIEW_OVER, UNI_MSG_INVOKE_EVENT_RECORD -> trackEvent(
                message.what,
                message
            )
            UNI_MSG_INVOKE_CLEAR -> JBUniMini.clearCache()

            //读取配置信息
            UNI_MSG_INVOKE_SETTING -> replyPreferences(message)
            UNI_MSG_INVOKE_PAY -> handlePayment(message)
            UNI_MSG_INVOKE_PAGE_DETAIL -> openMiniApp(message)
            UNI_MSG_INVOKE_PAGE -> openPage(message)
            UNI_MSG_INVOKE_BIND_WX -> bindWx(message)
        }
        return true
    }

    /**
     * Starts the launcher with the service as both context and lifecycle owner; when a code
     * arrives, it is forwarded as a "bindWx" event to the current mini app, or to "" when none is
     * set.
     */
    private fun bindWx(message: Message) {
        clientMessenger = message.replyTo
        val bindMessage = Message.obtain()
        bindMessage.what = UNI_MSG_INVOKE_PLATFORM_BIND_CALLBACK
        JBUniMini.uniLauncher?.invoke(this, this) {
            bindMessage.obj = it
            val appId = JBUniMini.currentAppId ?: ""
            JBUniMini.sendEvent(appId, "bindWx", JSONObject().apply { put("code", it) })
        }
    }

    /**
     * The reply keeps Message.obtain's default what of 0, and obj is null when no mini app is
     * current.
     */
    private fun replyAppId(message: Message) {
        val appIdMessage = Message.obtain()
        appIdMessage.obj = JBUniMini.currentAppId
        val toClient = clientMessenger ?: message.replyTo
        toClient?.send(appIdMessage)
    }

    /**
     * Copies every entry of the "setting" preferences into one Bundle, so {"dark" to true} arrives
     * as a boolean extra named "dark".
     */
    private fun replyPreferences(message: Message) {
        val setting = getSharedPreferences("setting", Context.MODE_PRIVATE)
        val settingMessage = Message.obtain()
        settingMessage.obj = bundleOf(*setting.all.toList().toTypedArray())
        val toClient = clientMessenger ?: message.replyTo
        toClient?.send(settingMessage)
    }

    /**
     * A missing provider or orderInfo is sent as "". Each value the returned LiveData emits is
     * acknowledged with code 7, but only while this lifecycle is at least STARTED. A non-Bundle
     * obj gets no reply, though clientMessenger is still replaced.
     */
    private fun handlePayment(message: Message) {
        clientMessenger = message.replyTo
        val paymentBundle = message.obj as? Bundle
        if (paymentBundle != null) {
            val paymentMethodId = paymentBundle.getString("provider") ?: ""
            val orderInfo = paymentBundle.getString("orderInfo") ?: ""
            payRequest.requestPayment(paymentMethodId, orderInfo)
                .observe(this, Observer { paymentData ->
                    sendAck(message, paymentData)
                })
        }
    }

    /**
     * The appId, which is null when absent, is passed straight to JBUniMini.quitUni.
     */
    private fun openMiniApp(message: Message) {
        val paymentBundle = message.obj as? Bundle
        val appId = paymentBundle?.getString("appId")
        JBUniMini.quitUni(appId)
    }

    /**
     * Routes with type "inner_uni", using targetPath as the action and targetId as the target,
     * with an empty Bundle when "param" is absent.
     */
    private fun openPage(message: Message) {
        val infoBundle = message.obj as? Bundle
        val url = infoBundle?.getString("targetId")
        val bundle = infoBundle?.getBundle("param")
        val action = infoBundle?.getString("targetPath")
        routeByType(this, action, "inner_uni", url, bundle ?: bundleOf())
    }

    /**
     * obj must be a Bundle, or the cast throws. The reply has what 0 and carries the code/message
     * Bundle built by share.
     */
    private fun shareContent(message: Message) {
        clientMessenger = message.replyTo
        val shareBundle = message.obj as Bundle
        share(shareBundle) {
            val respMessage = Message.obtain()
            respMessage.obj = it
            (clientMessenger ?: message.replyTo)?.send(respMessage)
        }
    }

    fun share(data: Bundle, callback: (Bundle) -> Unit) {
        // The callback is registered before bundleHandler runs, so a result reported during that
        // call still reaches it. With no bundleHandler, no reply is ever sent.
        JBUniMini.setShareCallback { code, message ->
            val resultBundle = bundleOf("code" to code, "message" to message)
            callback(resultBundle)
        }
        JBUniMini.bundleHandler?.let { it1 -> it1(data) }
    }

    /**
     * Converts each path in "files" into a content URI string before uploading under module "uni";
     * a missing array uploads nothing. Progress is reported as code 2 with the value in arg1.
     * Success is code 3 with "imageURLs" in data, and failure is code 4.
     */
    private fun uploadFiles(message: Message) {
        clientMessenger = message.replyTo
        val shareBundle = message.obj as Bundle
        val imagePaths = shareBundle.getStringArray("files")
        val imageUris = imagePaths?.map { toProviderUri(it).toString() } ?: emptyList()
        val uploadTask = uploadManager.uploadFiles(imageUris.toTypedArray(), module = "uni")
        // A client gone before the upload ends is not told
        fun reply(msg: Message) = try { (clientMessenger ?: message.replyTo)?.send(msg) } catch (e: RemoteException) { }
        uploadManager.upload(uploadTask, { process ->
            val procMessage = Message.obtain()
            procMessage.what = UNI_MSG_INVOKE_PLATFORM_BIND_CALLBACK
            procMessage.arg1 = process
            reply(procMessage)
        }) { result ->
            result.onSuccess { imageURLs ->
                val shareResultMessage = Message.obtain()
                shareResultMessage.what = UNI_MSG_INVOKE_PLATFORM_BIND
                shareResultMessage.data = bundleOf("imageURLs" to imageURLs)
                reply(shareResultMessage)
            }.onFailure {
                val cancelMessage = Message.obtain()
                cancelMessage.what = UNI_MSG_INVOKE_PLATFORM_BIND_CANCEL
                reply(cancelMessage)
            }
        }
    }

    /**
     * "attr" is parsed as a JSON object of strings and used only for custom events. Gson returns
     * null for a null string, so a missing attr yields a null map.
     */
    private fun trackEvent(what: Int, message: Message) {
        val bundle = message.obj as Bundle
        val attrValue = bundle.getString("attr")
        val attrMap = gson().fromJson<Map<String, String>>(
            attrValue,
            object : TypeToken<Map<String, String>>() {}.type
        )
        when (what) {
            UNI_MSG_INVOKE_PAGEVIEW_START -> BuriedPoint.startPage(bundle.getString("name", ""))
            UNI_MSG_INVOKE_PAGEVIEW_OVER -> BuriedPoint.endPage(bundle.getString("name", ""))
            else -> BuriedPoint.trackEvent(
                this@UniService,
                eventLabel = bundle.getString("label"),
                eventName = bundle.getString("eventId"),
                map = attrMap
            )
        }


    }

    override fun onBind(intent: Intent?): IBinder? {
        // RESUMED makes LiveData observers registered in handlePayment active.
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        return messenger.binder
    }

    /**
     * Set in onCreate, so it exists before any message can arrive.
     */
    private lateinit var payRequest: PayRequest

    override fun onCreate() {
        super.onCreate()
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        payRequest = PayRequestImpl(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * UploadManager is built on first use, so services that never upload never create one.
     */
    private val uploadManagerLazy = lazy { UploadManager(this) }

    private val uploadManager: UploadManager
        get() = uploadManagerLazy.value

    private fun toProviderUri(path: String): Uri {
        var newPath = path
        // Every "_doc" occurrence is replaced. For example, "_doc/a.png" with meta-data id "pkg"
        // and current app "mp1" becomes "/storage/emulated/0/Android/data/pkg/apps/mp1/doc/a.png".
        if (path.startsWith("_doc")) {
            newPath =
                path.replace(
                    "_doc",
                    "/storage/emulated/0/Android/data/${
                        getAppMetaData().getString(
                            "apkApplicationId"
                        )
                    }/apps/${JBUniMini.currentAppId}/doc"
                )
        }
        if (newPath.startsWith("file://")) {
            newPath = newPath.replace("file://", "")
        }
        // FileProvider throws IllegalArgumentException when the file lies outside the roots
        // configured for the "<apkApplicationId>.uni.fileprovider" authority.
        return FileProvider.getUriForFile(
            this, "${getAppMetaData().getString("apkApplicationId")}.uni.fileprovider",
            File(newPath)
        )
    }

    /**
     * Sends code 7 with the payment result Bundle, which may be null, as obj.
     */
    private fun sendAck(msg: Message, bundle: Bundle?) {
        val ackMsg = Message.obtain()
        ackMsg.what = UNI_MSG_INVOKE_PLATFORM_BIND_FINISH
        ackMsg.obj = bundle
        val toClient = clientMessenger ?: msg.replyTo
        toClient?.send(ackMsg)
    }
}
