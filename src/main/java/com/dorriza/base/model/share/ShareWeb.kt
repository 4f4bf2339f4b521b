/*
 * A Parcelable share payload describing a web page: a required URL plus an optional title,
 * thumbnail image and description.
 */
package com.dorriza.base.model.share

import android.os.Parcel
import android.os.Parcelable

data class ShareWeb(val url:String,val title:String?=null,val thumb:ShareImage?=null,val description:String?=null):ShareType {
    override fun describeContents(): Int = 0

    /**
     * Fields are written in a fixed order (url, title, thumb, description), and createFromParcel
     * must read them back in exactly that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(title)
        parcel.writeParcelable(thumb, flags)
        parcel.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<ShareWeb> {
        override fun createFromParcel(parcel: Parcel): ShareWeb {
            return ShareWeb(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readParcelable(ShareImage::class.java.classLoader),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ShareWeb?> = arrayOfNulls(size)
    }
}
