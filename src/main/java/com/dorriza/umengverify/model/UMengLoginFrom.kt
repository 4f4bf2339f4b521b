/*
 * Carries the app key, phone token and verifyId of a verify login across Parcel boundaries. The
 * three strings are written and read back in the same order.
 */
package com.dorriza.umengverify.model

import android.os.Parcel
import android.os.Parcelable

/**友盟单点登录验证的token和id对象
 * @param appKey 友盟初始化时的appkey
 * @param token 本次验证手机号所获得的token
 * @param verifyId 友盟认证服务返回的verifyId
 * */
data class UMengLoginFrom(
    val appKey:String,
    val token: String,
    val verifyId: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(appKey)
        parcel.writeString(token)
        parcel.writeString(verifyId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Parcelable unmarshalling looks it up by that name.
     */
    companion object CREATOR : Parcelable.Creator<UMengLoginFrom> {
        override fun createFromParcel(parcel: Parcel): UMengLoginFrom {
            // A null string read from the parcel throws here through the non-null assertion.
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
