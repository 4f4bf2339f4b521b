/*
 * Base action exchanged between panels and their host, Parcelable so a cell can put one in a
 * Bundle. Only the name is written to the parcel.
 */
package com.dorriza.im.ui.widget.inputpanel

import android.os.Parcel
import android.os.Parcelable

/**
 * InputAction 各个面板互相联系的媒介
 *
 * @param name action名字
 */
open class InputAction(val name: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InputAction> {
        override fun createFromParcel(parcel: Parcel): InputAction {
            // Rebuilds a plain InputAction from the name; a null string makes the !! throw.
            return InputAction(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<InputAction?> {
            return arrayOfNulls(size)
        }


    }


}
