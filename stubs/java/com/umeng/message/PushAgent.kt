// Stand-in for Umeng Push (com.umeng.message.*), a cloud push service that can't be had here:
// keeps the agent's settings and handlers, answers register() with a device token, and lets a
// message be delivered to the set handlers, or its notification be tapped, as the push channel would.
package com.umeng.message

import android.content.Context
import com.umeng.message.api.UPushRegisterCallback
import com.umeng.message.entity.UMessage

class PushAgent private constructor(val context: Context) {
    var resourcePackageName: String? = null
    var notificationPlaySound = 0
        private set
    var messageHandler: UmengMessageHandler? = null
    var notificationClickHandler: UmengNotificationClickHandler? = null
    var appStarted = false
        private set

    fun onAppStart() {
        appStarted = true
    }

    fun setNotificationPlaySound(mode: Int) {
        notificationPlaySound = mode
    }

    /** Answers with [deviceToken], or fails when it is empty. */
    fun register(callback: UPushRegisterCallback) {
        val token = deviceToken
        if (token.isNullOrEmpty()) callback.onFailure("-1", "no push channel") else callback.onSuccess(token)
    }

    /** What the push channel does on a message: hands it to the message handler. */
    fun deliver(message: UMessage) {
        val handler = messageHandler ?: return
        if (message.display_type == UMessage.DISPLAY_TYPE_CUSTOM) {
            handler.dealWithCustomMessage(context, message)
        } else {
            handler.dealWithNotificationMessage(context, message)
        }
    }

    /** What the push channel does when its notification of [message] is tapped: hands it to the click handler. */
    fun click(message: UMessage) {
        notificationClickHandler?.dealWithCustomAction(context, message)
    }

    companion object {
        private var instance: PushAgent? = null
        var setupAppKey: String? = null
            private set

        /** Token answered by register(). */
        var deviceToken: String? = "stand-in-device-token"

        @JvmStatic
        fun setup(context: Context, appkey: String?, secret: String?) {
            setupAppKey = appkey
        }

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): PushAgent =
            instance ?: PushAgent(context.applicationContext ?: context).also { instance = it }
    }
}

open class UmengMessageHandler {
    open fun dealWithCustomMessage(context: Context, msg: UMessage) {}
    open fun dealWithNotificationMessage(context: Context, msg: UMessage) {}
}

open class UmengNotificationClickHandler {
    open fun dealWithCustomAction(context: Context, msg: UMessage) {}
}
