package com.dorriza.content.model.enumType

import android.os.Parcel
import android.os.Parcelable

/**
 * Singleton report target for users; parcelling writes one int and reading returns this same
 * object.
 */
object ReportUser : ReportTarget("user") {

  override fun describeContents(): Int {
      return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
      // Only one int is written; which object comes back is decided by CREATOR.
      parcel.writeInt(1)
  }

    @JvmField
  val CREATOR: Parcelable.Creator<ReportUser> = object : Parcelable.Creator<ReportUser> {

      override fun createFromParcel(parcel: Parcel): ReportUser {
          // Reads the int so the parcel position matches what writeToParcel wrote.
          parcel.readInt()
          return ReportUser
      }

      override fun newArray(size: Int): Array<ReportUser?> {
          return arrayOfNulls(size)
      }
  }
}
