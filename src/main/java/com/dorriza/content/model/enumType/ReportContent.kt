package com.dorriza.content.model.enumType

import android.os.Parcel
import android.os.Parcelable

/**
 * Singleton report target for content, used as the default target; parcelling writes one int and
 * reading returns this same object.
 */
object ReportContent : ReportTarget("content") {

  override fun describeContents(): Int {
      return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
      // Only one int is written; which object comes back is decided by CREATOR.
      parcel.writeInt(1)
  }

    @JvmField
  val CREATOR: Parcelable.Creator<ReportContent> = object : Parcelable.Creator<ReportContent> {

      override fun createFromParcel(parcel: Parcel): ReportContent {
          // Reads the int so the parcel position matches what writeToParcel wrote.
          parcel.readInt()
          return ReportContent
      }

      override fun newArray(size: Int): Array<ReportContent?> {
          return arrayOfNulls(size)
      }
  }

}
