/*
 * Opens MMKV stores by ID and private SharedPreferences by name.
 */
package com.dorriza.base.ktx

import android.content.Context
import android.content.SharedPreferences
import com.tencent.mmkv.MMKV

fun openMmkv(name: String):MMKV {
    // An empty name selects the default MMKV instance.
    val kv = if (name.isEmpty()){
        MMKV.defaultMMKV()
    } else {
        MMKV.mmkvWithID(name)
    }
    return kv
}

fun Context.getSharedPreferences(name: String): SharedPreferences {
    return getSharedPreferences(name, Context.MODE_PRIVATE)
}
