package com.dorriza.amap.model

import android.os.Parcel
import android.os.Parcelable

class Address:Parcelable {

    /**
     * A latitude of -200 is outside the valid range of -90 to 90, so it marks a coordinate as
     * unset.
     */
    var name = ""
    /**
     * 纬度
     */
    var lat:Double = -200.0

    /**
     * 经度
     */
    var lng:Double = 0.0

    //只写入一个占位标记，字段不随 Parcel 传递
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int {
       return 0
    }

    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            // Reads the one int that writeToParcel wrote, so the parcel position stays aligned.
            // The result always has default fields.
            parcel.readInt()
            return Address()
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }


}
