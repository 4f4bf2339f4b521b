/*
 * Converts a map to a typed object, or any object to JSON, through Gson.
 */
package com.dorriza.base.utils

import com.google.gson.Gson
import java.lang.reflect.Type

fun <T> Gson.fromMap(data: Map<String, Any?>, type: Type): T? {
    val json = this.toJson(data)
    return fromJson(json, type)
}

fun Any.toJson(): String = gson.toJson(this)
