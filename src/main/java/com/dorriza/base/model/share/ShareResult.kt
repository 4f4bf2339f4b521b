/*
 * Carries the outcome of a share as a code string and a message, parceled in that order. Both are
 * read back with !!, so neither may be null in the Parcel.
 */
package com.dorriza.base.model.share

import android.os.Parcel
import android.os.Parcelable

data class ShareResult(val code: String, val msg: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(msg)
    }

    companion object CREATOR : Parcelable.Creator<ShareResult> {
        override fun createFromParcel(parcel: Parcel): ShareResult {
            return ShareResult(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ShareResult?> {
            return arrayOfNulls(size)
        }
    }
}
