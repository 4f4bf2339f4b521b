// Stand-in for Umeng's common SDK entry (com.umeng.commonsdk.UMConfigure), an analytics/cloud
// service that can't be had here: records the pre-init and init calls and their keys.
package com.umeng.commonsdk

import android.content.Context

object UMConfigure {
    const val DEVICE_TYPE_PHONE = 1
    const val DEVICE_TYPE_BOX = 2

    var preInitAppKey: String? = null
        private set
    var appKey: String? = null
        private set
    var channel: String? = null
        private set
    var isInit = false
        private set

    @JvmStatic
    fun preInit(context: Context, appkey: String?, channel: String?) {
        preInitAppKey = appkey
        this.channel = channel
    }

    @JvmStatic
    fun init(context: Context, appkey: String?, channel: String?, deviceType: Int, pushSecret: String?) {
        appKey = appkey
        this.channel = channel
        isInit = true
    }
}
