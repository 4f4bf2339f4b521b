/*
 * Reads values from the AppModel held by BaseApp, using nullable receivers so callers get
 * defaults: an empty string, 0 or false.
 */
package com.dorriza.base.ktx

import android.content.Context
import com.dorriza.base.BaseApp
import com.dorriza.base.model.AppModel

fun AppModel?.matchesFlavor(targetFlavor: String): Boolean {
    // Only the flavor is lowercased, so targetFlavor must already be lowercase to match. Matching
    // is by substring, so any flavor containing "prod" counts.
    return this?.flavor?.lowercase()?.contains(targetFlavor) ?: false
}

fun Context.getAppModel2(): AppModel? {
    val mApplicationContext = applicationContext
    // Returns null when the application context is not a BaseApp, and every helper then falls back
    // to its default.
    return if (mApplicationContext is BaseApp) {
        mApplicationContext.appModel
    } else {
        null
    }
}

/**
 * 获取appId
 */
fun AppModel?.getAppId(): String {
    return this?.applicationId ?: ""
}

fun AppModel?.getVersionName(): String {
    return this?.version ?: ""
}

fun AppModel?.getVersionCode(): Int {
    return this?.versionCode ?: 0
}

fun AppModel?.getIsDebugModel(): Boolean {
    return this?.isDebug ?: false
}

fun AppModel?.isProdFlavor(): Boolean {
    return this.matchesFlavor("prod")
}
