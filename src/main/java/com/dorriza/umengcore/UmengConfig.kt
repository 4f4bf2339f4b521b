/*
 * Reads the Umeng app key, channel and secret from the app's manifest metadata and starts the
 * Umeng SDK. If isAgreePrivate2() returns true it starts fully; otherwise it starts only in
 * pre-init mode. configure is the entry point: it logs an error and stops when the key or channel
 * is empty. In either branch it also calls the optional PushInit hook.
 */
package com.dorriza.umengcore

import android.content.Context
import com.dorriza.base.ktx.getAppMetaData
import com.dorriza.base.ktx.isAgreePrivate2
import com.dorriza.base.ktx.logError
import com.umeng.commonsdk.UMConfigure

object UmengConfig {


    fun initSdk(
        context: Context,
        appKey: String,
        channel: String,
        secret: String?,
        pushInit: PushInit?
    ) {
        UMConfigure.init(
            context,
            appKey,
            channel,
            UMConfigure.DEVICE_TYPE_PHONE,
            secret
        )
        pushInit?.init(context)
    }


    fun configure(context: Context, pushInit: PushInit?) {
        val appKey = context.getAppMetaData().getString("umengAppKey") ?: ""
        val channel = context.getAppMetaData().getString("umengChannel") ?: ""
        // A missing secret becomes an empty string and is still passed on; only the key and
        // channel are checked.
        val secret = context.getAppMetaData().getString("umengSecret") ?: ""

        if (appKey.isEmpty()) {
            logError("请在build.gradle中配置友盟的appkey， manifestPlaceholders = [umengAppKey: \"\", umengChannel: \"\", umengSecret: \"\"]\n"
            )
            return
        }
        if (channel.isEmpty()) {
            logError("请在build.gradle中配置友盟的channel，manifestPlaceholders = [umengAppKey: \"\", umengChannel: \"\", umengSecret: \"\"]"
            )
            return
        }

        // In the consent branch, initSdk calls the hook's init only after UMConfigure.init. In the
        // pre-init branch, onPreInit runs before UMConfigure.preInit.
        if (isAgreePrivate2()) {
            initSdk(context, appKey, channel, secret, pushInit)
        } else {
            pushInit?.onPreInit(context)
            UMConfigure.preInit(
                context,
                appKey, channel
            )
        }


    }
}
