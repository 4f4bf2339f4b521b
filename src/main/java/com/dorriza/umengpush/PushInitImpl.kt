/*
 * Implements the PushInit hooks for Umeng push. onPreInit registers the app key and secret with
 * PushAgent. init sets the agent's resource package, sound, message handler and click handler,
 * then registers the device and broadcasts its token. Incoming messages pass
 * UmPushConfig.pushFilter before a notification is built by UmPushConfig.notificationBuilder or by
 * getDefNotification. Custom click actions go to UmPushConfig.customActionCallback or, when none
 * is set, to the transfer route with the message extras as JSON.
 */
package com.dorriza.umengpush

import android.app.Notification
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.dorriza.base.ktx.getAppMetaData
import com.dorriza.base.ktx.getAppModel2
import com.dorriza.base.ktx.logError
import com.dorriza.base.ktx.openRouteGlobal
import com.dorriza.base.notification.applyExtras
import com.dorriza.base.notification.getNotification
import com.dorriza.base.notification.getNotificationManager
import com.dorriza.base.power.push.sendLocalPush
import com.dorriza.base.utils.toJson
import com.dorriza.umengcore.PushInit
import com.umeng.message.PushAgent
import com.umeng.message.UmengMessageHandler
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.api.UPushRegisterCallback
import com.umeng.message.entity.UMessage

object PushInitImpl : PushInit {


    /**
     * Fallback used by init when the "resourcePackageName" metadata is missing or empty, so it
     * must be assigned before init runs.
     */
    var resourcePackage = ""


    override fun onPreInit(context: Context) {
        // The secret defaults to an empty string, but the app key is passed exactly as read from
        // metadata.
        val secret = context.getAppMetaData().getString("umengSecret") ?: ""
        PushAgent.setup(context, context.getAppMetaData().getString("umengAppKey"), secret)
    }


    override fun init(context: Context) {
        val agent = PushAgent.getInstance(context)
        UmPushHelper.notifyAppStart(agent)
        val recourceName = context.getAppMetaData().getString("resourcePackageName")
        agent.resourcePackageName = if (recourceName.isNullOrEmpty()) {
            resourcePackage
        } else {
            recourceName
        }
        agent.setNotificationPlaySound(1)
        agent.messageHandler = (object : UmengMessageHandler() {

            // Both overrides below delegate here. With no pushFilter set, isShow defaults to true.
            // sendLocalPush receives the extras even when the filter hides the notification.
            fun handleMessage(context: Context, message: UMessage) {
                // 是否需要显示推送
                val isShow = UmPushConfig.pushFilter?.invoke(context, message) ?: true
                if (isShow) {
                    showNotification(context, message)
                }
                context.sendLocalPush(message.extra)
            }

            override fun dealWithCustomMessage(context: Context, msg: UMessage) =
                handleMessage(context, msg)


            override fun dealWithNotificationMessage(context: Context, msg: UMessage) =
                handleMessage(context, msg)
        })
        agent.notificationClickHandler = object : UmengNotificationClickHandler() {
            override fun dealWithCustomAction(context: Context, msg: UMessage) {
                // customActionCallback returns Unit, so flag is null only when no callback is set.
                // A set callback therefore always suppresses the transfer route.
                val flag =
                    UmPushConfig.customActionCallback?.invoke(context, msg)
                if (flag == null) {
                    toTransfer(msg.extra.toJson())
                }
            }
        }

        val appModel = context.getAppModel2()
        val appId = appModel?.applicationId ?: ""
        agent.register(object : UPushRegisterCallback {
            override fun onSuccess(deviceToken: String) {
                // The action is built from the applicationId, for example "a.b" gives
                // "a.b.action.UPDATE_STATUS". If getAppModel2 returns null, the action is just
                // ".action.UPDATE_STATUS".
                val intent = Intent(appId + ".action.UPDATE_STATUS")
                intent.putExtra("devicesToken", deviceToken);
                context.sendBroadcast(intent)
            }

            override fun onFailure(errorCode: String, errorMessage: String) {
                logError("registerFail:$errorCode --- $errorMessage"
                )

            }

        })
    }

    /**
     * Builds a plain notification on the default channel from the message title and text,
     * auto-cancelled when tapped.
     */
    fun getDefNotification(context: Context, msg: UMessage): Notification {
        return context.getNotification(defaultChannel) {
            setContentTitle(msg.title)
            setContentText(msg.text)
            setAutoCancel(true)
            setStyle(NotificationCompat.BigTextStyle())
            // The tap action follows the same rule as dealWithCustomAction: with no
            // customActionCallback set, it opens the transfer route with the extras JSON.
            applyExtras(msg.extra.toJson()) { data ->
                val flag =
                    UmPushConfig.customActionCallback?.invoke(context, msg)
                if (flag == null) {
                    toTransfer(data)
                }
            }
        }
    }

    fun showNotification(context: Context, msg: UMessage) {
        // A builder that returns null falls back to the default notification, just as when no
        // builder is set.
        val notification = UmPushConfig.notificationBuilder?.invoke(context, msg)
            ?: getDefNotification(context, msg)
        val manager = context.getNotificationManager()
        // The id comes from the notification's hashCode rather than a fixed value, so a new
        // notification normally does not replace an earlier one.
        manager.notify(notification.hashCode(), notification)
    }

    private fun toTransfer(data: String) {
        openRouteGlobal("/project/transfer-page") {
            // NEW_TASK is added because the route may be opened from a non-Activity context such
            // as a push callback.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            withString("data", data)
        }
    }
}
