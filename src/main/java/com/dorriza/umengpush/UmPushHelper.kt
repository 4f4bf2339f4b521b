/*
 * Null-safe wrapper that tells a PushAgent the app has started.
 */
package com.dorriza.umengpush

import com.umeng.message.PushAgent

object UmPushHelper {

    fun notifyAppStart(agent: PushAgent?) {
        agent?.onAppStart()
    }
}
