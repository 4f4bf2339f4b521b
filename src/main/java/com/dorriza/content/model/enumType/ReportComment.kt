/*
 * Singleton report target for comments that can be put in an Android Parcel; it writes a single
 * int, and reading returns the same object.
 */
package com.dorriza.content.model.enumType

import android.os.Parcel
import android.os.Parcelable

object ReportComment : ReportTarget("comment") {

    override fun describeContents(): Int {
      return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
      // Only one int is written; which object comes back is decided by CREATOR.
      parcel.writeInt(1)
  }

    @JvmField
  val CREATOR: Parcelable.Creator<ReportComment> = object : Parcelable.Creator<ReportComment> {

      override fun createFromParcel(parcel: Parcel): ReportComment {
          // Reads the int so the parcel position matches what writeToParcel wrote.
          parcel.readInt()
          return ReportComment
      }

      override fun newArray(size: Int): Array<ReportComment?> {
          return arrayOfNulls(size)
      }
  }

}
