/*
 * Holds a video message's URL, size, optional thumbnail and duration, and encodes them with upload
 * progress into a JSON object. Parceling writes the five constructor fields in a fixed order that
 * the CREATOR reads back, so both sides must change together.
 */
package com.dorriza.im.model.chat.message

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonObject
import com.dorriza.base.ktx.getString2
import com.dorriza.im.R
import com.dorriza.im.anno.MessageTag

@MessageTag("video")
data class VideoMessage(
    val url: String,
    val width: Int,
    val height: Int,
    val thumb: String? = null,
    val duration: Int = 0,
) : MessageContent() {
    /**
     * Kept out of the constructor, so equals, hashCode and copy ignore it; it is not parceled
     * either, so a restored copy starts at 0.
     */
    var progress = 0 //进度

    override fun encoded(): JsonObject = JsonObject().apply {
        addProperty("url", url)
        addProperty("width", width)
        addProperty("height", height)
        addProperty("thumb", thumb)
        addProperty("duration", duration)
        addProperty("progress", progress)
    }

    override fun getDesc(context: Context): String {
        return context.getString2(R.string.im_video)

    }

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(url)
            writeInt(width)
            writeInt(height)
            writeString(thumb)
            // Duration is written last and is read back as the fifth constructor argument.
            writeInt(duration)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoMessage> = object : Parcelable.Creator<VideoMessage> {
            override fun createFromParcel(parcel: Parcel): VideoMessage? {
                return VideoMessage(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<VideoMessage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
