package com.dorriza.base.model

import android.os.Parcel
import android.os.Parcelable

data class History(
    var keyWord: String? = null,
    var timeStamp: Long = 0
) : BaseModel(), Parcelable {

    // Two history entries are considered equal when their keywords match
    override fun equals(other: Any?): Boolean {
        // Null or non-History objects are never equal to a History entry.
        return other is History && keyWord == other.keyWord
    }

    /**
     * Based on the keyword only, consistent with equals.
     */
    override fun hashCode(): Int {
        return keyWord?.hashCode() ?: 0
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
