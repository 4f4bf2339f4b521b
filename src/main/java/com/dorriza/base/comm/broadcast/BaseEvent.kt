/*
 * Turns a dynamically registered broadcast into one onEvent call that carries the intent's action
 * and an extras bundle.
 */
package com.dorriza.base.comm.broadcast

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.dorriza.base.broadcast.BaseDynamicReceiver

abstract class BaseEvent<T : LifecycleOwner> : BaseDynamicReceiver<T>() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent?.action ?: ""
        // A missing intent, action or "extraKey" bundle becomes an empty string or an empty
        // Bundle, so onEvent never receives null.
        val extras = intent?.getBundleExtra("extraKey") ?: Bundle()
        onEvent(action, extras)
    }

    abstract fun onEvent(action: String, extras: Bundle)
}
