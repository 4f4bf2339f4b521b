/*
 * Parcelable route target made of a path plus an optional action and extras, written and read back
 * in a fixed order.
 */
package com.dorriza.user.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class Redirect(val path: String, val action: String? = null, val extra: Bundle? = null):Parcelable {

    /**
     * The write order must match the read order in createFromParcel, and a null action or extra is
     * written as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(action)
        parcel.writeBundle(extra)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Redirect> {
        override fun createFromParcel(parcel: Parcel): Redirect {
            // Reads in the written order, and a null path in the parcel throws on the non-null
            // assertion.
            return Redirect(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readBundle()
            )
        }

        override fun newArray(size: Int): Array<Redirect?> {
            return arrayOfNulls(size)
        }
    }


}
