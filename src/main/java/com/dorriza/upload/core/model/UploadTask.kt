/*
 * Describes one file to upload by its uri, sign and path, with a mutable url and byte counters
 * from which progress and success are derived. writeToParcel and CREATOR use the same field order,
 * so a field added to one must be added to the other in the same position.
 */
package com.dorriza.upload.core.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 上传完成后，关联的[TaskWork.tag]和[url]
 * */
data class UploadTask(
    val uri: String,
    val sign: String,
    val path: String,
    var url: String = "",
    var currentSize: Long = 0L,
    var totalSize: Long = 0L,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UploadTask> =
            object : Parcelable.Creator<UploadTask> {
                override fun createFromParcel(source: Parcel): UploadTask =
                    with(source) {
                        UploadTask(
                            readString()!!,
                            readString()!!,
                            readString()!!,
                            readString()!!,
                            readLong(),
                            readLong()
                        )
                    }

                override fun newArray(size: Int): Array<UploadTask?> = arrayOfNulls(size)
            }
    }

    // 上传成功
    val isSuccess: Boolean get() = url.isNotEmpty() && progress() == 100

    // 进度百分比
    fun progress(): Int {
        // A zero totalSize reports 0 instead of dividing; for example, 512 of 2048 bytes gives 25,
        // and isSuccess needs both a non-empty url and exactly 100.
        return (if (0L == totalSize) 0 else ((currentSize * 1.0F / totalSize) * 100).toInt())
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(uri)
        writeString(sign)
        writeString(path)
        writeString(url)
        writeLong(currentSize)
        writeLong(totalSize)
    }
}
