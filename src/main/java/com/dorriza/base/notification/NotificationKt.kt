/*
 * Builds notifications and routes their taps back to a callback in this process. applyExtras
 * stores each callback in clickHandlers under a fresh id and puts that id into a broadcast limited
 * to this package. A single receiver, registered the first time, looks the id up and runs the
 * callback.
 */
package com.dorriza.base.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/** The system notification service. */
fun Context.getNotificationManager(): NotificationManager =
    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

/**
 * Builds a notification on [channelId]; on API 26+ the channel is created first when missing.
 */
fun Context.getNotification(channelId: String, body: NotificationCompat.Builder.() -> Unit): Notification {
    // Channels exist only from API 26, and a channel created here uses its id as its name.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && getNotificationManager().getNotificationChannel(channelId) == null) {
        getNotificationManager().createNotificationChannel(
            NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT)
        )
    }
    return NotificationCompat.Builder(this, channelId)
        .setSmallIcon(applicationInfo.icon)
        .apply(body)
        .build()
}

private val clickHandlers = ConcurrentHashMap<Int, (String) -> Unit>()
private val clickIds = AtomicInteger()
private var clickReceiver: BroadcastReceiver? = null

/**
 * Attaches [extras] to the notification: tapping it hands them back to [onClick], in this process.
 */
fun NotificationCompat.Builder.applyExtras(extras: String, onClick: (String) -> Unit) {
    val context = mContext.applicationContext
    val action = context.packageName + ".NOTIFICATION_CLICK"
    synchronized(clickHandlers) {
        if (clickReceiver == null) {
            clickReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // remove runs each callback at most once, so a second tap, an unknown id, or a
                    // tap after the process restarted finds nothing. Ids start at 1, so the -1
                    // default never matches.
                    clickHandlers.remove(intent.getIntExtra("clickId", -1))?.invoke(intent.getStringExtra("extras") ?: "")
                }
            }
            ContextCompat.registerReceiver(context, clickReceiver, IntentFilter(action), ContextCompat.RECEIVER_NOT_EXPORTED)
        }
    }
    val id = clickIds.incrementAndGet()
    clickHandlers[id] = onClick
    val intent = Intent(action).setPackage(context.packageName).putExtra("clickId", id).putExtra("extras", extras)
    // Using the id as the request code keeps each notification's PendingIntent distinct, so
    // FLAG_UPDATE_CURRENT does not overwrite another notification's extras.
    setContentIntent(PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
}
