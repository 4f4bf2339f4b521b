/*
 * Base class for uni-app modules that exchange Messages with UniService, request runtime
 * permissions and pass on activity results. The first sendEvent starts and binds the service and
 * queues events until onServiceConnected sends them. Every outgoing Message carries the shared
 * reply messenger, whose handler calls whichever onReceiver was set most recently.
 * requestPermission stores its callback, and onRequestPermissionsResult checks all permissions
 * again before calling either that callback or onPermissionDenied. The helpers at the end convert
 * between fastjson JSONObject, Bundle and Map.
 */
package com.dorriza.unimini.module

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.alibaba.fastjson.JSONObject
import com.dorriza.base.ktx.putAny
import com.dorriza.unimini.JBUniMini
import com.dorriza.unimini.UniService
import com.dorriza.unimini.model.MessageEvent
import com.dorriza.unimini.provider.DataProvider
import io.dcloud.feature.uniapp.common.UniModule
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 模板类
 */
abstract class JBUniModule : UniModule() {

    /**
     * Set only in onServiceConnected and never reset. With isBinding it limits bindEvent to one
     * start-and-bind per module instance.
     */
    private var isBind = false
    private var isBinding = false
    /**
     * Holds events sent while the service is not yet connected. They are drained in
     * onServiceConnected.
     */
    private val pendingEvents = mutableListOf<MessageEvent>()
    private var eventMessenger: Messenger? = null
    private var onAgreePermission: (() -> Unit)? = null
    /**
     * Only one reply handler is held. Each sendEvent replaces it, so a reply that arrives later
     * goes to the latest callback.
     */
    private var onReceiver: ((Message) -> Unit)? = null

    /**
     * 每个子类需要覆写本方法，以方便获取permission
     */
    open fun matchPermissions(requestCode: Int): Array<String> {
        return arrayOf()
    }

    /**
     * 没有权限时，可能需要这个来区分未授权的是哪些
     */
    open fun onPermissionDenied(requestCode: Int, deniedPermissions: Array<String>) {

    }

    val context: Context by lazy {
        // Uses the context cached by JBUniMini and falls back to the SDK instance's context when
        // that reference is null or cleared.
        JBUniMini.instance.cacheContextRef?.get() ?: mWXSDKInstance.context
    }

    private val messenger by lazy {
        // Created lazily on the thread that first builds a Message, and uses that thread's Looper.
        // Returning true marks the reply as handled.
        Messenger(Handler { msg ->
            onReceiver?.invoke(msg)
            true
        })
    }

    /**
     * 对外单独设置onActivityResult监听
     */
    var startActivityForResult: ((requestCode: Int, resultCode: Int, data: Intent?) -> Unit)? = null

    private val connect = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, ev: IBinder?) {
            isBind = true
            eventMessenger = Messenger(ev)
            // A send made before binding finishes is held here and delivered once the connection
            // arrives. Pending events are delivered in the order they were sent.
            pendingEvents.forEach {
                eventMessenger?.send(toMessage(it))
            }
            pendingEvents.clear()

        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Only the messenger is cleared. isBind stays true, so later events are not queued,
            // and sendEvent skips sending while this is null.
            eventMessenger = null
        }

    }

    private fun bindEvent(event: MessageEvent) {
        if (!isBind) {
            pendingEvents.add(event)
            // A second send made while binding is in progress is only queued, which avoids a
            // second bind.
            if (isBinding) return
            getActivity()?.apply {
                isBinding = true
                val serviceIntent = Intent(getActivity(), UniService::class.java)
                startService(serviceIntent)
                bindService(serviceIntent, connect, Context.BIND_AUTO_CREATE)

                // Lifecycle observers must be added on the main thread. On ON_DESTROY the service
                // is unbound and then stopped, ending the start made above.
                runOnUiThread {
                    lifecycle.addObserver(LifecycleEventObserver { source, event ->
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            unbindService(connect)
                            stopService(serviceIntent)
                        }
                    })
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        startActivityForResult?.invoke(requestCode, resultCode, data)
    }

    /**
     * 检查运行时所需要的权限
     */
    private fun checkPermission(requestCode: Int): Boolean {
        // all() on an empty array is true, so with the default matchPermissions the check passes
        // and callbacks run at once.
        return matchPermissions(requestCode).all {
            ContextCompat.checkSelfPermission(mWXSDKInstance.context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun findDeniedPermissions(requestCode: Int): Array<String> {
        return matchPermissions(requestCode).map {
            // Granted permissions are dropped. For example, CAMERA granted and RECORD_AUDIO denied
            // yields only RECORD_AUDIO.
            if (ContextCompat.checkSelfPermission(mWXSDKInstance.context, it) == PackageManager.PERMISSION_GRANTED) "" else it
        }.filter { it.isNotEmpty() }.toTypedArray()
    }

    /**
     * 权限请求结果：全部已授权时执行回调，否则通知未授权的权限
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Decides from the current permission state, not from grantResults.
        if (checkPermission(requestCode)) {
            onAgreePermission?.invoke()
        } else {
            onPermissionDenied(requestCode, findDeniedPermissions(requestCode))
        }
    }

    /**
     * 请求权限，已授权时直接执行callBack
     */
    fun requestPermission(requestCode: Int = 0, callBack: () -> Unit) {
        // The callback is stored before the check so that onRequestPermissionsResult can run it
        // later. If there is no activity, nothing is requested.
        this.onAgreePermission = callBack
        if (checkPermission(requestCode)) {
            callBack()
        } else {
            getActivity()?.let {
                ActivityCompat.requestPermissions(it, matchPermissions(requestCode), requestCode)
            }
        }
    }

    private fun toMessage(event: MessageEvent): Message {
        // what carries the event id, and replyTo lets UniService answer into this module's
        // messenger.
        val message = Message.obtain(null, event.eventId)
        message.obj = event.extra
        message.replyTo = messenger
        return message
    }

    /**
     * 发送事件到UniService
     */
    internal fun sendEvent(eventId: Int, extra: Bundle = bundleOf(), onReceiver: ((Message) -> Unit)? = null) {
        this.onReceiver = onReceiver
        val event = MessageEvent(eventId, extra)
        bindEvent(event)
        // On the first send eventMessenger is still null, so the event is only queued by bindEvent
        // and is not sent twice.
        eventMessenger?.apply {
            send(toMessage(event))
        }

    }

    /**
     * 调用appInfo事件
     *
     */
    fun getAppId(body: (String) -> Unit) {
        // The reply's obj is converted with toString and passed to body.
        sendEvent(100) {
            body(it.obj.toString())
        }
    }

    /**
     * Resumes with the app id once the reply arrives. If no reply comes, it stays suspended until
     * cancelled.
     */
    suspend fun getAppIdSync() = suspendCancellableCoroutine<String> { cont ->
        getAppId {
            cont.resume(it)
        }
    }

    /**
     * 调用日志输出方法
     */
    fun logd(msg: String) {
        DataProvider.writeLog(context, msg)
    }

    fun setOnActivityResult(result: (requestCode: Int, resultCode: Int, data: Intent?) -> Unit) {
        startActivityForResult = result
    }

    fun getActivity(): FragmentActivity? {
        // Null when the SDK context is not a FragmentActivity. Binding and permission requests are
        // then skipped.
        return mWXSDKInstance.context as? FragmentActivity
    }

    fun toBundle(json: JSONObject?): Bundle {
        val bundle = bundleOf()
        json?.apply {
            keys.forEach {
                // Values are stored by putAny, keeping each key from the JSON object; a nested
                // object as a Bundle, as the host reads it (getBundle, e.g. a share's miniParam).
                val value = get(it)
                bundle.putAny(it, if (value is JSONObject) toBundle(value) else value)
            }
        }
        return bundle
    }

    fun toJSON(bundle: Bundle?): JSONObject {
        val json = JSONObject()
        bundle?.apply {
            keySet().forEach {
                // Nested Bundles are stored as Bundle values and are not turned back into
                // JSONObjects.
                json[it] = get(it)
            }
        }
        return json
    }

    fun toMap(json: JSONObject?): MutableMap<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        json?.apply {
            keys.forEach {
                // A shallow copy: nested JSONObjects are kept as they are.
                map[it] = json[it]
            }
        }
        return map
    }

    fun toBundle(map: Map<String, Any?>?): Bundle {
        val bundle = bundleOf()
        map?.entries?.forEach {
            // Values go to putAny unchanged, so nested maps are not converted to Bundles as they
            // are in the JSON overload.
            bundle.putAny(it.key, it.value)
        }
        return bundle
    }

    fun toJSON(map: Map<String, Any?>?): JSONObject {
        val json = JSONObject()
        map?.entries?.forEach {
            json[it.key] = it.value
        }
        return json
    }

}
