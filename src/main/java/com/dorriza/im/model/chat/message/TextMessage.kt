/*
 * Wraps a plain text message whose summary is the text itself. Only the content string is
 * parceled, and encoding returns an empty JSON object, so the text does not appear in encoded.
 */
package com.dorriza.im.model.chat.message

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonObject
import com.dorriza.im.anno.MessageTag

@MessageTag("text")
data class TextMessage(val content: String) : MessageContent() {


    override fun encoded(): JsonObject {
        return JsonObject()
    }

    override fun getDesc(context: Context): String {
        return content
    }

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(content)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextMessage> = object : Parcelable.Creator<TextMessage> {
            override fun createFromParcel(parcel: Parcel): TextMessage? {
                // Throws if the parcel holds a null string here, since content is non-null.
                return TextMessage(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<TextMessage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
