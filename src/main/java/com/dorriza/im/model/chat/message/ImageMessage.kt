/*
 * Holds an image message's URL, size and optional thumbnail, and encodes them with upload progress
 * into a JSON object; parceling keeps everything except progress. The CREATOR reads the fields in
 * the same order writeToParcel writes them, so both must change together.
 */
package com.dorriza.im.model.chat.message

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonObject
import com.dorriza.base.ktx.getString2
import com.dorriza.im.R
import com.dorriza.im.anno.MessageTag

@MessageTag("image")
data class ImageMessage(
    val url: String,
    val width: Int,
    val height: Int,
    val thumb: String? = null,
) : MessageContent() {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it, and a parcel round
     * trip resets it to 0.
     */
    var progress = 0 //进度，小于100时显示

    internal fun showProgress() = progress < 100
    /**
     * Prefers the thumbnail and falls back to url when thumb is null or empty, so thumb "" shows
     * url.
     */
    internal val showImg
        get() = if (thumb.isNullOrEmpty()) {
            url
        } else {
            thumb
        }

    override fun encoded(): JsonObject = JsonObject().apply {
        addProperty("url", url)
        addProperty("width", width)
        addProperty("height", height)
        // A null thumb is stored as a JSON null.
        addProperty("thumb", thumb)
        addProperty("progress", progress)
    }

    override fun getDesc(context: Context): String {
        return context.getString2(R.string.im_img)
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
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageMessage> = object : Parcelable.Creator<ImageMessage> {
            override fun createFromParcel(parcel: Parcel): ImageMessage? {
                return ImageMessage(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ImageMessage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
