/*
 * Base for receiver classes built without a host argument; referenceActivity keeps the host only
 * as a weak reference in activity.
 */
package com.dorriza.base.broadcast

import android.content.BroadcastReceiver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

/**
 * 动态广播接受器
 */
abstract class BaseDynamicReceiver<T : LifecycleOwner>: BroadcastReceiver() {

     lateinit var activity: WeakReference<T>


    fun referenceActivity(activity: LifecycleOwner){
        this.activity = WeakReference(activity as T)
    }

}
