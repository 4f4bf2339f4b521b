/*
 * Reads the current process name by reflectively calling ActivityThread.currentProcessName.
 */
package com.dorriza.base.utils

import android.annotation.SuppressLint
import android.app.Application

object AppUtils {
    /**
     * 获取当前进程名，若获取不到，返回null
     */
    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    fun getCurrentProcessName(): String? {
        var processName: String? = null
        try {
            @SuppressLint("PrivateApi") val declaredMethod = Class.forName(
                    "android.app.ActivityThread", false,
                    Application::class.java.classLoader).getDeclaredMethod("currentProcessName")
            declaredMethod.isAccessible = true
            // The method is called with a null receiver, as a static method. A non-String result
            // or any Throwable, including a missing method, leaves the result null.
            val invoke = declaredMethod.invoke(null)
            if (invoke is String) {
                processName = invoke
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return processName
    }
}
