/*
 * Share operation whose name is always "share" and whose parcel holds only the SharePlatform.
 */
package com.dorriza.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.dorriza.base.model.share.SharePlatform

data class ShareOperation(val sharePlatform: SharePlatform) : Operation("share") {
    /**
     * Replaces the base write, so the name is not parceled; the CREATOR restores it through the
     * constructor.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(sharePlatform, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ShareOperation> = object :
            Parcelable.Creator<ShareOperation> {
            // Reads the platform with this class's class loader; a missing platform throws on the
            // non-null assertion.
            override fun createFromParcel(parcel: Parcel): ShareOperation? {
                return ShareOperation(
                    parcel.readParcelable<SharePlatform>(ShareOperation::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<out ShareOperation?>? {
                return arrayOfNulls(size)
            }
        }
    }
}
