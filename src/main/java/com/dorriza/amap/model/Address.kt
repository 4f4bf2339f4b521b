/*
 * A parcelable address made of a name and coordinates. The write and read sides must agree on
 * order: a marker int, then lng, lat and name. Changing one side without the other shifts every
 * field that follows.
 */
package com.dorriza.amap.model

import android.os.Parcel
import android.os.Parcelable

class Address:Parcelable {

    var name = ""
    /**
     * 纬度
     */
    var lat:Double = -200.0

    /**
     * 经度
     */
    var lng:Double = 0.0

    //写入一个占位标记，随后写入经度、纬度和名称
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
        dest.writeDouble(lng)
        dest.writeDouble(lat)
        dest.writeString(name)
    }

    override fun describeContents(): Int {
       return 0
    }

    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            // Reads the marker int that writeToParcel wrote, then the fields in the same order.
            parcel.readInt()
            return Address().apply {
                lng = parcel.readDouble()
                lat = parcel.readDouble()
                // A null string read back becomes an empty name, the same as the field's default.
                name = parcel.readString() ?: ""
            }
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }


}
