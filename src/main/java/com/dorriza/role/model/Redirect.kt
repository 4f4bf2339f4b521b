package com.dorriza.role.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/**
 * 重定向包数据
 */
data class Redirect(val path: String, val action: String? = null, val extra: Bundle? = null) : Parcelable {

    /**
     * The write order of path, action and extra must match the read order in createFromParcel, or
     * the fields will swap.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(action)
        parcel.writeBundle(extra)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Redirect> = object : Parcelable.Creator<Redirect> {
            override fun createFromParcel(parcel: Parcel): Redirect {
                // The !! fails fast if path was written as null; action and extra may be null.
                return Redirect(parcel.readString()!!, parcel.readString(), parcel.readBundle())
            }

            override fun newArray(size: Int): Array<Redirect?> {
                return arrayOfNulls(size)
            }
        }
    }
}
