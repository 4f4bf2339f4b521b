/*
 * Tracks the open chat session in the private "im" preferences: fragments set or clear the current
 * session id, and any context can compare a session id, or a map's targetPath sessionId query
 * parameter, against it.
 */
package com.dorriza.im.ktx

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import androidx.fragment.app.Fragment

private val Context.imPreferences: SharedPreferences
    get() = this.getSharedPreferences("im", Context.MODE_PRIVATE)

fun Context.isCurrentSession(sessionId: String?): Boolean {
    return imPreferences.getString("currentSessionId", "") == sessionId
}

fun Context.isCurrentChatTarget(extra: Map<String, String>): Boolean {
    val targetType = extra["targetType"]
    // A missing targetPath gives a null id, which never equals the stored non-null string, so the
    // check returns false.
    val sessionId = extra["targetPath"]?.let { Uri.parse(it).getQueryParameter("sessionId") }
    if (targetType == "chat") {
        return isCurrentSession(sessionId)
    } else {
        return false
    }
}

fun Fragment.clearCurrentSession() {
    requireContext().imPreferences.edit()
        .putString("currentSessionId", "")
        .apply()
}

fun Fragment.setCurrentSession(sessionId: String) {
    requireContext().imPreferences.edit()
        .putString("currentSessionId", sessionId)
        .apply()
}
