/*
 * Stateless ShareType singleton that still writes an int 1. Its CREATOR reads that int back so
 * that later reads stay aligned, then returns the same object.
 */
package com.dorriza.base.model.share

import android.os.Parcel
import android.os.Parcelable

object ShareEmpty : ShareType{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ShareEmpty> = object : Parcelable.Creator<ShareEmpty> {
        override fun createFromParcel(parcel: Parcel): ShareEmpty {
            parcel.readInt()
            return ShareEmpty
        }

        override fun newArray(size: Int): Array<ShareEmpty?> {
            return arrayOfNulls(size)
        }
    }

}
