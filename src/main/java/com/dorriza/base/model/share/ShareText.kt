/*
 * Wraps plain text as a share type that can cross a Parcel, written and read as a single string
 * that must not be null when it is read.
 */
package com.dorriza.base.model.share

import android.os.Parcel
import android.os.Parcelable

data class ShareText(val content: String) : ShareType {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
    }

    companion object CREATOR : Parcelable.Creator<ShareText> {
        override fun createFromParcel(parcel: Parcel): ShareText {
            return ShareText(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ShareText?> {
            return arrayOfNulls(size)
        }
    }

}
