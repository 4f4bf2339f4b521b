/*
 * Represents a message with no content as one shared instance that encodes to an empty JSON object
 * and writes a single placeholder int when parceled.
 */
package com.dorriza.im.model.chat.message

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonObject

object EmptyMessage : MessageContent() {
    override fun encoded(): JsonObject {
        return JsonObject()
    }

    @JvmField
    val CREATOR: Parcelable.Creator<EmptyMessage> = object : Parcelable.Creator<EmptyMessage> {
        override fun createFromParcel(parcel: Parcel): EmptyMessage? {
            // Reads back the int that writeToParcel wrote, so the parcel position stays aligned.
            parcel.readInt()
            return EmptyMessage
        }

        override fun newArray(size: Int): Array<EmptyMessage?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
