/*
 * Base for chat message payloads: each subclass builds a JSON object, and encoded turns it into
 * its string form.
 */
package com.dorriza.im.model.chat.message

import android.content.Context
import android.os.Parcelable
import com.google.gson.JsonObject

abstract class MessageContent : Parcelable {
    abstract fun encoded(): JsonObject
    val encoded: String
        get() = encoded().toString()

    open fun getDesc(context: Context): String{
        return ""
    }
}
