/*
 * Group of ShareImage values that is compared and hashed by array content. Parcelling writes the
 * count, then each image's fields back to back with no per-item marker. CREATOR reads the count
 * and rebuilds that many images in order through ShareImage's CREATOR.
 */
package com.dorriza.base.model.share

import android.os.Parcel
import android.os.Parcelable

data class ShareMImage(val images: Array<ShareImage>) : ShareType {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ShareMImage

        if (!images.contentEquals(other.images)) return false

        return true
    }

    override fun hashCode(): Int {
        return images.contentHashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        val length = images.size
        out.writeInt(length)
        repeat(length) {
            images[it].writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ShareMImage> {
        override fun createFromParcel(parcel: Parcel): ShareMImage {
            val size = parcel.readInt()
            // An empty array writes only 0 and reads back as an empty array.
            val imageArr = Array(size) { ShareImage.createFromParcel(parcel) }
            return ShareMImage(imageArr)
        }

        override fun newArray(size: Int): Array<ShareMImage?> {
            return arrayOfNulls(size)
        }
    }

}
