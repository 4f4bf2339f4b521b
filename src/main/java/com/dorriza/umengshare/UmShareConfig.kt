/*
 * Registers WeChat credentials with Umeng's PlatformConfig, reading them from the app's manifest
 * meta-data. If either value is missing, it logs errors instead.
 */
package com.dorriza.umengshare

import android.content.Context
import com.dorriza.base.ktx.getAppMetaData
import com.dorriza.base.ktx.getAppModel2
import com.dorriza.base.ktx.logError
import com.umeng.socialize.PlatformConfig

object UmShareConfig {

    /**
     * Both wxAppId and wxAppSecret must be non-empty. An absent key becomes "" through the elvis,
     * so one missing value skips registration entirely and logs both messages.
     */
    fun configureWeixin(context: Context) {
        val appId = context.getAppMetaData().getString("wxAppId")?:""
        val appSecret = context.getAppMetaData().getString("wxAppSecret")?:""
        if (appId.isNotEmpty() && appSecret.isNotEmpty()) {
            PlatformConfig.setWeixin(appId, appSecret)
            // The FileProvider authority is the app's applicationId plus the ".fileprovider"
            // suffix.
            PlatformConfig.setWXFileProvider("${context.getAppModel2()?.applicationId}.fileprovider")
        } else {
            logError("请在androidManifest.xml中配置微信的appId， <meta-data android:name=\"wxAppId\" android:value=\"your'key\"/>\n"
            )
            logError("请在androidManifest.xml中配置微信的AppSecret，<meta-data android:name=\"wxAppSecret\" android:value=\"your'channel\"/>"
            )
        }
    }

}
