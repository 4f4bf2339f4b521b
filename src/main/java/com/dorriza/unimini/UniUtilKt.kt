/*
 * Process helpers: finding the current process name, checking the manifest's requested
 * permissions, telling whether code runs in the mini-app process, and showing a toast.
 */
package com.dorriza.unimini

import android.app.ActivityManager
import android.content.Context
import android.widget.Toast
import com.dorriza.base.ktx.getRequestedPermissions

/**
 * 获取当前进程的进程名称
 */
fun getCurrentProcessName(context: Context): String? {
    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Returns null when the list is null or holds no entry for this pid.
    val runningApps = activityManager.runningAppProcesses
    runningApps?.let {
        for (proInfo in runningApps) {
            if (proInfo.pid == android.os.Process.myPid() && proInfo.processName != null) {
                return proInfo.processName
            }
        }
    }
    return null
}

/**
 * Linear scan of the requested permissions; returns true at the first exact match, false for an
 * empty list.
 */
fun Context.containsManifestEntry(target: String): Boolean {
    val requestedPermissions = getRequestedPermissions()
    var result = false
    for (x in requestedPermissions) {
        if (x == target) {
            result = true
            break
        }
    }
    return result
}

fun Context.isUniMiniProcess(): Boolean {
    try {
        val processName = getCurrentProcessName(this)
        val packageName = this.applicationContext.packageName
        // True only for process names beginning with "<package>:unimp"; any exception while
        // looking up the name yields false.
        return (!processName.isNullOrEmpty() && processName.startsWith("$packageName:unimp"))
    } catch (e: Exception) {
    }
    return false
}

fun Context.showToast(toast:String,duration: Int = Toast.LENGTH_SHORT){
    Toast.makeText(this,toast,duration).show()
}
