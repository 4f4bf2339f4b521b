/*
 * Sends and receives in-process broadcasts through LocalBroadcastManager for activities, fragments
 * and contexts. A LifecycleOwner is first resolved to a Context through getContextOf, and every
 * register and unregister call goes through that. Outgoing extras are wrapped in a single nested
 * Bundle.
 */
package com.dorriza.base.ktx

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dorriza.base.broadcast.BroadCastHandler

fun Fragment.registerBroadcast() {
    // Only constructs a BroadCastHandler with this owner; nothing is kept by this function.
    BroadCastHandler(this)
}

fun FragmentActivity.registerBroadcast() {
    BroadCastHandler(this)
}

/**
 * An activity is its own context, a fragment's context is null while it is detached, and any other
 * owner yields null. Registration then does nothing.
 */
fun LifecycleOwner.getContextOf(): Context? {
    return when (this) {
        is FragmentActivity -> this
        is Fragment -> this.context
        else -> null
    }
}

/**
 * 注册广播
 */
fun LifecycleOwner.registerReceiver(receiver: BroadcastReceiver, filter: IntentFilter) {
    getContextOf()?.let {
        LocalBroadcastManager.getInstance(it).registerReceiver(receiver, filter)
    }
}

/**
 * 取消注册广播
 */
fun LifecycleOwner.unregisterReceiver(receiver: BroadcastReceiver) {
    getContextOf()?.let {
        LocalBroadcastManager.getInstance(it).unregisterReceiver(receiver)
    }
}

/**
 * 发送广播事件
 */
fun Context.sendBroadcast(action: String, extra: (Bundle.() -> Unit)? = null) {
    // Extras go into a nested Bundle under "extraKey", so receivers must read that key. The bundle
    // is attached, even if empty, when extra is null.
    sendLocalBroadcast(Intent(action).apply {
        putExtra(
                "extraKey",
                Bundle().apply {
                    extra?.invoke(this)
                }
        )
    })
}

/**
 * 发送广播事件
 */
fun Fragment.sendBroadcast(action: String, extra: (Bundle.() -> Unit)? = null) {
    context?.sendBroadcast(action, extra)
}

/**
 * 发送本地广播
 */
fun Context.sendLocalBroadcast(intent: Intent) {
    // Delivery stays inside this app's process; other apps cannot see these broadcasts.
    LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
}
