/*
 * Groups a list of UploadTask entries under a tag, mode and type, and exposes total size and
 * progress recomputed from the tasks on every read. It is Parcelable: writeToParcel writes the
 * task count, each task, then the three strings, and CREATOR reads them back in exactly that
 * order, so both sides must change together.
 */
package com.dorriza.upload.core.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 上传单元
 * */
data class TaskWork(
    val task: List<UploadTask>,
    val tag: String,
    val mode: String = "",
    val type: String
) : Parcelable {
    /**
     * Summed on each read, so a task whose size is set later counts too.
     */
    val totalSize: Long
        get() = task.sumOf { it.totalSize }

    /**
     * Private, so callers see only the percentage in progress; for example, 30 of 120 bytes gives
     * 25.
     */
    private val currentSize: Long get() = task.sumOf { it.currentSize }

    // 进度百分比
    val progress: Int
        get() = ((currentSize * 1.0F / totalSize) * 100).toInt()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaskWork> =
            object : Parcelable.Creator<TaskWork> {
                override fun createFromParcel(source: Parcel): TaskWork =
                    with(source) {
                        TaskWork(
                            List(readInt()) { UploadTask.CREATOR.createFromParcel(this) },
                            readString()!!,
                            readString()!!,
                            readString()!!
                        )
                    }

                override fun newArray(size: Int): Array<TaskWork?> = arrayOfNulls(size)
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(task.size)
        task.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(tag)
        dest.writeString(mode)
        dest.writeString(type)
    }
}
