/*
 * Open Parcelable type with three nested singleton subtypes. They come back from a parcel as the
 * same objects, because CREATOR returns the singletons rather than new instances. The codes 2 to 4
 * must match between writeToParcel and createFromParcel. Any other instance, subclasses included,
 * is written as code 1 and rebuilt as a plain MiniType, so its subclass is lost.
 */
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
     * Writes one int identifying the type; reading it back yields the matching nested object, or
     * a plain MiniType.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(
            when (this) {
                MiniType.WechatMini -> 2
                MiniType.QQMini -> 3
                MiniType.UniMini -> 4
                else -> 1
            }
        )
    }

    companion object CREATOR : Parcelable.Creator<MiniType> {
        override fun createFromParcel(parcel: Parcel): MiniType {
            return when (parcel.readInt()) {
                2 -> MiniType.WechatMini
                3 -> MiniType.QQMini
                4 -> MiniType.UniMini
                else -> MiniType()
            }
        }

        override fun newArray(size: Int): Array<MiniType?> {
            return arrayOfNulls(size)
        }
    }
}
