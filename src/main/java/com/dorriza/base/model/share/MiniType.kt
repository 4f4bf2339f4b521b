package com.dorriza.base.model.share

import android.os.Parcel
import android.os.Parcelable

open class MiniType : Parcelable {
    object WechatMini : MiniType()
    object QQMini : MiniType()
    object UniMini : MiniType()


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes one placeholder int; reading it back always yields a plain MiniType, not a nested
     * object.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<MiniType> {
        override fun createFromParcel(parcel: Parcel): MiniType {
            parcel.readInt()
            return MiniType()
        }

        override fun newArray(size: Int): Array<MiniType?> {
            return arrayOfNulls(size)
        }
    }
}
