/*
 * Parcelable key naming an input panel; the manager looks panels up by the key string. It keeps
 * default equals, so two keys match only when they are the same instance.
 */
package com.dorriza.im.ui.widget.inputpanel

import android.os.Parcel
import android.os.Parcelable

open class InputPanelKey(val key: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InputPanelKey> {
        override fun createFromParcel(parcel: Parcel): InputPanelKey {
            return InputPanelKey(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<InputPanelKey?> {
            return arrayOfNulls(size)
        }
    }



}
