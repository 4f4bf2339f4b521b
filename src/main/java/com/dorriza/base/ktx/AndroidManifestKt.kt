/*
 * Builds the app's metadata bundle by merging a flavor-specific bundle with the manifest's own
 * metadata. It also reads requested permissions and application info through the package manager.
 * getFlavorMetaData is the shared path: the Context and Fragment variants and getMetaString all
 * delegate to it.
 */
package com.dorriza.base.ktx

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/**
 * 获取元数据中指定版本
 * 获取根据flavorModel获取当前数据
 * 获取值
 */
private fun getFlavorMetaData(context: Context): Bundle {
    // putAll runs after the flavor bundle is chosen, so a manifest key overwrites a flavor key
    // with the same name.
    val metaData = context.getMetaData()
    val mateData =
            context.getBaseApp()?.mAppMateData?.entries?.firstOrNull {
                // Picks the first entry whose key is a substring of the lowercased flavor. An
                // empty bundle is used when there is no match, no BaseApp or no map.
                context.getAppModel2().matchesFlavor(it.key)
            }?.value ?: bundleOf()
    mateData.putAll(metaData)
    return mateData
}

fun Context.getAppMetaData(): Bundle {
    return getFlavorMetaData(this)
}

fun Fragment.getAppMetaData(): Bundle? {
    return this.context?.getAppMetaData()
}

/**
 * 获取metadata中字符串数据
 */
fun Context.getMetaString(key: String): String? {
    return getFlavorMetaData(this).getString(key)
}


fun Context.getApplicationInfo2(flags: Int): ApplicationInfo {
    return packageManager.getApplicationInfo(applicationInfo.packageName, flags)
}

/**
 * 获取权限
 */
fun Context.getRequestedPermissions(): Array<String> {
    // Looks up the package by the AppModel's applicationId rather than packageName. This id is an
    // empty string when no AppModel is available.
    return applicationContext.packageManager.getPackageInfo(
            getAppModel2().getAppId(),
            PackageManager.GET_PERMISSIONS
    ).requestedPermissions!!
}

fun Context.getMetaData(): Bundle {
    return this.getApplicationInfo2(128).metaData
}

fun Fragment.hasPermission(target: String): Boolean {
    // Returns false when the fragment is detached, because context is then null.
    return context?.getRequestedPermissions()?.contains(target) ?: false
}
