/*
 * Copies chat images into an app cache folder, and checks or opens the notification settings.
 * cacheChatImage runs on the IO dispatcher and accepts either a content URI or a plain file path.
 * It returns a new path named after the current millisecond. getSubCacheDir supplies that folder
 * under the external cache dir and creates it when needed.
 */
package com.dorriza.im.utils

import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import android.content.Context
import android.net.Uri
import com.dorriza.base.ktx.getFileExtension
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.buffer
import okio.sink
import okio.source

suspend fun cacheChatImage(context: Context, imagePath: String):String = withContext(Dispatchers.IO){

    val cacheDir = context.getSubCacheDir("chat").toString()

    if (imagePath.startsWith("content://")) {
        val uri = Uri.parse(imagePath)
        val path = cacheDir.plus("/${System.currentTimeMillis()}.${uri.getFileExtension(context)}")
        val inputStream = context.contentResolver.openInputStream(uri)
        // If openInputStream returns null, no file is written, but the path is still returned.
        inputStream?.use {
            val sink = File(path).sink()
            sink.use { out -> it.source().buffer().readAll(out) }
        }
        return@withContext path
    } else {
        val file = File(imagePath)
        val path = cacheDir.plus("/${System.currentTimeMillis()}.${file.extension}")
        val sink = File(path).sink()
        // use closes both the source and the sink, even when the copy throws.
        sink.use { out -> file.source().buffer().use { src -> src.readAll(out) } }
        return@withContext path
    }

}



fun Context.getSubCacheDir(name: String): File {
    val cacheDir = this.externalCacheDir
    // Recreates the external cache dir if it has been removed.
    if (cacheDir?.exists() == false) {
        cacheDir.mkdirs()
    }
    return File(cacheDir!!.path, name).also {
        if (!it.exists()) {
            it.mkdirs()
        }
    }
}

/**
 * The notification-permission banner of the session page.
 */
object Utils {

    /** True when the app may show notifications, so the "turn on notifications" banner is hidden. */
    fun shouldHideNotify(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /** Opens the system notification settings of this app. */
    fun openNotifySettings(context: Context) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
