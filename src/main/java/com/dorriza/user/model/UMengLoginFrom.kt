/*
 * Parcelable bundle of an app key, a token and a verify id, each a non-null string.
 */
package com.dorriza.user.model

import android.os.Parcel
import android.os.Parcelable

data class UMengLoginFrom(
    val appKey: String,
    val token: String,
    val verifyId: String
) : Parcelable {

    /**
     * Writes the three strings in the order createFromParcel reads them back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appKey)
        parcel.writeString(token)
        parcel.writeString(verifyId)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<UMengLoginFrom> {
        /**
         * Every read is asserted non-null, so a parcel missing any value throws.
         */
        override fun createFromParcel(parcel: Parcel): UMengLoginFrom {
            return UMengLoginFrom(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UMengLoginFrom?> {
            return arrayOfNulls(size)
        }
    }

}
