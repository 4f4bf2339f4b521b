/*
 * Describes an app release. It is written to and rebuilt from an Android Parcel by hand, so both
 * directions must keep the same field order.
 */
package com.dorriza.app.model

import android.os.Parcel
import android.os.Parcelable

data class Version(
        val version: String,
        val versionName: String,
        val desc: String,
        val isDownload: Int,
        val isForce: Int,
        val size: String,
        val downloadUrl: String) : Parcelable {

    /**
     * For example, versionName "1.2" gives "V1.2".
     */
    val versionNameStr: String
        get() = "V" + versionName


    /**
     * The order here is five strings and two ints, and createFromParcel must read it in exactly
     * this sequence.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(version)
        out.writeString(versionName)
        out.writeString(desc)
        out.writeInt(isDownload)
        out.writeInt(isForce)
        out.writeString(size)
        out.writeString(downloadUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Version> {
        override fun createFromParcel(parcel: Parcel): Version {
            // The !! makes a null string read from the parcel throw instead of building a Version.
            return Version(parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Version?> {
            return arrayOfNulls(size)
        }
    }

}
