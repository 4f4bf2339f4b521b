/*
 * Describes a share destination by a numeric code, a display name and a platform string, and lets
 * it be sent through a Parcel. CREATOR always builds a plain SharePlatform, so a parceled instance
 * comes back as a new object with the same fields. find turns a code back into one of the named
 * instances.
 */
package com.dorriza.base.model.share

import android.os.Parcel
import android.os.Parcelable

/**
 * platform defaults to an empty string, so it is written as non-null, and createFromParcel depends
 * on that because it reads it with !!.
 */
open class SharePlatform(
    val code: Int,
    val name: String,
    val platform: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeString(name)
        parcel.writeString(platform)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SharePlatform> = object : Parcelable.Creator<SharePlatform> {
            override fun createFromParcel(parcel: Parcel): SharePlatform {
                return SharePlatform(parcel.readInt(), parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SharePlatform?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Checks the codes from top to bottom and returns the first match, so if two instances
         * shared a code the earlier branch would win. A code that matches none of them gives
         * EmptyPlatform, not null or an exception.
         */
        fun find(code: Int): SharePlatform {
            return when (code) {
                Wechat.code -> {
                    Wechat
                }

                WechatCircle.code -> {
                    WechatCircle
                }

                WechatFavorite.code -> {
                    WechatFavorite
                }

                WechatWork.code -> {
                    WechatWork
                }

                QZone.code -> {
                    QZone
                }

                QQ.code -> {
                    QQ
                }

                AliPay.code -> {
                    AliPay
                }

                Sina.code -> {
                    Sina
                }

                Facebook.code -> {
                    Facebook
                }

                FacebookMessage.code -> {
                    FacebookMessage
                }

                Twitter.code -> {
                    Twitter
                }

                DingTalk.code -> {
                    DingTalk
                }
                Instagram.code -> {
                    Instagram
                }
                Linkedin.code -> {
                    Linkedin
                }
                else -> {
                    EmptyPlatform
                }

            }
        }
    }
}
