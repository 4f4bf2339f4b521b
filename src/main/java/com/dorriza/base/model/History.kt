package com.dorriza.base.model

import android.os.Parcel
import android.os.Parcelable

data class History(
    var keyWord: String? = null,
    var timeStamp: Long = 0
) : BaseModel(), Parcelable {

    // Two history entries are considered equal when their keywords match
    override fun equals(other: Any?): Boolean {
        // Casts without a type check, so comparing with a non-History object throws
        // ClassCastException.
        return keyWord == (other as History).keyWord
    }

    /**
     * Includes timeStamp and the superclass hash, so entries equal by keyword can hash
     * differently.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (keyWord?.hashCode() ?: 0)
        result = 31 * result + timeStamp.hashCode()
        return result
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<History> {
            // Must read fields in the same order writeToParcel writes them: keyword, then
            // timestamp.
            override fun createFromParcel(parcel: Parcel) = History(parcel.readString(), parcel.readLong())
            override fun newArray(size: Int): Array<History?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(keyWord)
            writeLong(timeStamp)
        }
    }
}
