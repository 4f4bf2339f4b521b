/*
 * Holds the paging numbers and makes them Parcelable.
 */
package com.dorriza.base.model.api.page

import android.os.Parcel
import android.os.Parcelable

/**
 * The "pagination" object of a page result.
 */
class PageImpl() : Page {

    override var page: Int = 0

    override var pageSize: Int = 0

    override var total: Int = 0

    /**
     * Reads page, pageSize and total in the order writeToParcel writes them. Changing one order
     * without the other mixes the numbers up.
     */
    constructor(parcel: Parcel) : this() {
        page = parcel.readInt()
        pageSize = parcel.readInt()
        total = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(page)
        parcel.writeInt(pageSize)
        parcel.writeInt(total)
    }

    override fun describeContents(): Int = 0

    /**
     * It is named CREATOR so that Android finds it as the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<PageImpl> {
        override fun createFromParcel(parcel: Parcel): PageImpl = PageImpl(parcel)

        override fun newArray(size: Int): Array<PageImpl?> = arrayOfNulls(size)
    }
}
