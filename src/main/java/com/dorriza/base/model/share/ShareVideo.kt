/*
 * Carries a video share request with a required video URL and an optional title, thumbnail and
 * description, and flattens it to a Parcel in a fixed field order.
 */
package com.dorriza.base.model.share

import android.os.Parcel
import android.os.Parcelable

data class ShareVideo(
    val videoUrl: String,
    val title: String? = null,
    val thumb: ShareImage? = null,
    val description: String? = null
) : ShareType {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoUrl)
        parcel.writeString(title)
        // The 0 or 1 written first tells createFromParcel whether ShareImage data follows, and a
        // null thumb writes nothing more.
        if (thumb == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            thumb.writeToParcel(parcel, flags)
        }
        parcel.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<ShareVideo> {
        override fun createFromParcel(parcel: Parcel): ShareVideo {
            // Mirrors the write order, and only videoUrl is read with !!.
            return ShareVideo(
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else ShareImage.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ShareVideo?> {
            return arrayOfNulls(size)
        }
    }
}
