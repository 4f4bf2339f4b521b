/*
 * Holds the fields for sharing a mini program and flattens them to a Parcel so the request can
 * pass between components. writeToParcel and createFromParcel must handle the same fields in the
 * same order, because the Parcel stores values by position, not by name.
 */
package com.dorriza.base.model.share

import android.os.Parcel
import android.os.Parcelable

data class ShareMini(
    val webUrl: String,
    val appId: String,
    val path: String,
    val type: MiniType = MiniType.WechatMini,
    val withShareTicket: Boolean = false,
    /**
     * 0:正式 1:测试 2:体验
     */
    val miniprogramType: Int = 0,
    val title: String? = null,
    val thumb: ShareImage? = null,
    val description: String? = null,
) : ShareType {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(webUrl)
        parcel.writeString(appId)
        parcel.writeString(path)
        parcel.writeParcelable(type, flags)
        // Written as an int, and createFromParcel reads any non-zero value back as true.
        parcel.writeInt(if (withShareTicket) 1 else 0)
        parcel.writeInt(miniprogramType)
        parcel.writeString(title)
        // The 0 or 1 marker tells the reader whether ShareImage data follows, so a null thumb
        // writes only the marker.
        if (thumb == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            thumb.writeToParcel(parcel, flags)
        }
        parcel.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<ShareMini> {
        override fun createFromParcel(parcel: Parcel): ShareMini {
            // webUrl, appId, path and type are read with !!, so a null in any of those positions
            // throws.
            return ShareMini(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable(ShareMini::class.java.classLoader)!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ShareImage.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ShareMini?> {
            return arrayOfNulls(size)
        }
    }
}
