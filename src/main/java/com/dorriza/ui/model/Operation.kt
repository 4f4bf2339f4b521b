/*
 * Parcelable operation identified only by its name string, which is the single field written and
 * read back.
 */
package com.dorriza.ui.model

import android.os.Parcel
import android.os.Parcelable

open class Operation(val name: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only the name; subclasses with extra state must override this and supply their own
     * CREATOR.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Operation> = object :
            Parcelable.Creator<Operation> {
            // Always rebuilds a plain Operation, so a singleton passed through this creator comes
            // back as a new base instance; a null name throws.
            override fun createFromParcel(parcel: Parcel): Operation? {
                return Operation(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<out Operation?>? {
                return arrayOfNulls(size)
            }
        }
    }
}
