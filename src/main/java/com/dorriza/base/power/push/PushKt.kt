/*
 * Passes a string map through a broadcast: sendLocalPush stores it as JSON under the key extra,
 * and dispatchExtra parses that key back.
 */
package com.dorriza.base.power.push

import android.content.Context
import android.os.Bundle
import com.google.gson.reflect.TypeToken
import com.dorriza.base.comm.broadcast.BaseEvent
import com.dorriza.base.ktx.sendBroadcast
import com.dorriza.base.utils.gson

inline fun BaseEvent<*>.dispatchExtra(data: Bundle, body: (type: String, extra: Map<String, String>) -> Unit) {
    val extra = data.getString("extra")
    val map = gson().fromJson<Map<String, String>>(extra, object : TypeToken<Map<String, String>>() {}.type)
    // A missing targetType reaches body as an empty string, and the full map is still passed
    // along.
    body(map["targetType"] ?: "", map)
}

fun Context.sendLocalPush(extra: Map<String, String>) {
    val json = gson().toJson(extra)
    sendBroadcast("JB_LOCAL_PUSH_EVENT") {
        putString("extra", json)
    }
}
