/*
 * Carries a music share request with a required music URL and an optional title, thumbnail,
 * description and target URL. It round-trips through a Parcel in a fixed field order.
 */
package com.dorriza.base.model.share

import android.os.Parcel
import android.os.Parcelable

data class ShareMusic(
    val musicUrl: String,
    val title: String? = null,
    val thumb: ShareImage? = null,
    val description: String? = null,
    val mTargetUrl: String? = null
) : ShareType {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(musicUrl)
        parcel.writeString(title)
        // The int flag tells createFromParcel whether to build a ShareImage from the data that
        // follows or to leave thumb null.
        if (thumb == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            thumb.writeToParcel(parcel, flags)
        }
        parcel.writeString(description)
        parcel.writeString(mTargetUrl)
    }

    companion object CREATOR : Parcelable.Creator<ShareMusic> {
        override fun createFromParcel(parcel: Parcel): ShareMusic {
            // Reads in the same order writeToParcel writes, and only musicUrl is forced non-null.
            return ShareMusic(
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else ShareImage.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ShareMusic?> {
            return arrayOfNulls(size)
        }
    }
}
