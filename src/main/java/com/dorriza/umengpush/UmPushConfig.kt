/*
 * Holds app-supplied callbacks that PushInitImpl reads on each incoming message and click. A null
 * value means the default behaviour is used.
 */
package com.dorriza.umengpush

import android.app.Notification
import android.content.Context
import com.dorriza.umengcore.PushInit
import com.umeng.message.entity.UMessage

object UmPushConfig {

    /** 自定义通知样式 */
    var notificationBuilder: ((Context, UMessage) -> Notification?)? = null

    /** 推送过滤 */
    var pushFilter: ((Context, UMessage) -> Boolean)? = null

    /** 自定义通知点击行为 */
    var customActionCallback: ((Context, UMessage) -> Unit)? = null

    /**获取初始化*/
    fun getPushInit(): PushInit {
        return PushInitImpl
    }

    /** 设置推送过滤 */
    fun setPushCallback(pushCallback: (Context, UMessage) -> Boolean) {
        // Has the same effect as assigning pushFilter directly.
        pushFilter = pushCallback
    }
}
