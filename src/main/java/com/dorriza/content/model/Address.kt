/*
 * Holds a parcelable geographic point with a name. Writing puts a leading int, longitude, latitude
 * and name into the parcel. CREATOR reads those four values back in the same order.
 */
package com.dorriza.content.model

import android.os.Parcel
import android.os.Parcelable

class Address: Parcelable {
    var lng: Double = 0.0
    /**
     * -200.0 lies outside the valid latitude range of -90 to 90, so the default never equals a
     * real position.
     */
    var lat: Double = -200.0
    var name: String = ""

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A marker int is written, followed by the longitude, latitude and name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
        out.writeDouble(lng)
        out.writeDouble(lat)
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            // The leading int is read and discarded so the following reads stay aligned with the
            // write order.
            parcel.readInt()
            return Address().apply {
                lng = parcel.readDouble()
                lat = parcel.readDouble()
                // A null string from the parcel becomes an empty name.
                name = parcel.readString() ?: ""
            }
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }
}
