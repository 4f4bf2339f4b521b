/*
 * Shareable image held as a Uri, a URL string or a byte array, with an optional thumbnail of the
 * same type. equals and hashCode treat the byte array by content rather than by reference.
 * Parcelling writes the three fields and then a thumbnail flag, and reading must take them in that
 * same order.
 */
package com.dorriza.base.model.share

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * @property thumb 缩略图
 */
data class ShareImage(
    val uri: Uri?,
    val url: String?,
    val byteArray: ByteArray?,
    val thumb: ShareImage? = null
) : ShareType {

    //使用uri创建
    constructor(uri: Uri?, thumb: ShareImage? = null) : this(uri, null, null, thumb)

    //使用url创建
    constructor(url: String, thumb: ShareImage? = null) : this(null, url, null, thumb)

    //使用字节数组创建
    constructor(byteArray: ByteArray?, thumb: ShareImage? = null) : this(null, null, byteArray, thumb)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ShareImage

        if (uri != other.uri) return false
        if (url != other.url) return false
        // Equal bytes in two different arrays count as equal, and so do two null arrays.
        if (byteArray != null) {
            if (other.byteArray == null) return false
            if (!byteArray.contentEquals(other.byteArray)) return false
        } else if (other.byteArray != null) return false
        if (thumb != other.thumb) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uri?.hashCode() ?: 0
        result = 31 * result + (url?.hashCode() ?: 0)
        // contentHashCode keeps the hash consistent with the content-based equals; the thumb term
        // recurses down the thumbnail chain.
        result = 31 * result + (byteArray?.contentHashCode() ?: 0)
        result = 31 * result + (thumb?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(this.uri, flags)
        out.writeString(this.url)
        out.writeByteArray(this.byteArray)
        // Flag 0 means no thumbnail; flag 1 is followed by the thumbnail's own fields and flag,
        // written by this same method.
        if (this.thumb == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.thumb.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ShareImage> {
        override fun createFromParcel(parcel: Parcel): ShareImage {
            // Kotlin evaluates arguments left to right, so the reads run in write order. For
            // example, a thumbnail with no thumbnail of its own is read as three fields plus a 0
            // flag.
            return ShareImage(
                parcel.readParcelable(ShareImage::class.java.classLoader),
                parcel.readString(),
                parcel.createByteArray(),
                if (parcel.readInt() == 0) null else createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ShareImage?> {
            return arrayOfNulls(size)
        }
    }

}
