/*
 * Shared helpers: debug logging under the tag "upload" that is emitted only once UploadConfig
 * reports ready, date formatting, and a NotificationManager lookup that works across API levels.
 */
package com.dorriza.upload.core.ktx

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import com.dorriza.upload.core.UploadConfig
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun logDebug(content: String) {
    if (UploadConfig.isReady()) {
        Log.d("upload", content)
    }
}

fun log(content: String) = logDebug(content)

fun logUpload(content: String) = logDebug(content)

fun SimpleDateFormat.withTimeZone(timeZone: TimeZone): SimpleDateFormat {
    this.timeZone = timeZone
    return this
}

fun formatDate(
    date: Date?,
    format: String = "yyyy-MM-dd HH:mm:ss",
    locale: Locale = Locale.getDefault(),
    timeZone: TimeZone = TimeZone.getDefault()
): String {
    if (null == date) {
        // A null date renders as the placeholder dash string instead of failing.
        return "——"
    }

    val simpleDateFormat = SimpleDateFormat(format, locale).withTimeZone(timeZone)

    return simpleDateFormat.format(date.time) ?: "——"
}

fun Context.getNotificationManager() =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // API 23 added the class-based getSystemService overload; older levels use the string key
        // and a cast.
        getSystemService(NotificationManager::class.java)
    } else {
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
