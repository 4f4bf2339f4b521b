package com.dorriza.base.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The app's shared Gson instance.
 */
val gson: Gson = Gson()

/**
 * Same instance as [gson], for callers written as a call.
 */
fun gson(): Gson = gson

/**
 * [json] parsed as [T], or null when it is null or does not parse.
 */
inline fun <reified T> Gson.getAny(json: String?): T? {
    if (json == null) return null
    return try {
        fromJson<T>(json, object : TypeToken<T>() {}.type)
    } catch (e: Exception) {
        null
    }
}
