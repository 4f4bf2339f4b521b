/*
 * Converts an object to another type by a Gson round trip through a JSON tree, renaming the chosen
 * keys in between.
 */
package com.dorriza.wechat.api

import com.google.gson.Gson

/**
 * Converts this object into [T] field by field through Gson; the named fields are renamed to their
 * lowercase form on the way (e.g. "headImgUrl" -> "headimgurl"), the names [T] reads them under.
 */
inline fun <reified T> Any.coerceTo(vararg lowercaseFields: String): T {
    val gson = Gson()
    // asJsonObject throws unless the receiver serializes to a JSON object.
    val json = gson.toJsonTree(this).asJsonObject
    // A name missing from the tree is skipped, because remove returns null.
    lowercaseFields.forEach { name ->
        json.remove(name)?.let { json.add(name.lowercase(), it) }
    }
    return gson.fromJson(json, T::class.java)
}
