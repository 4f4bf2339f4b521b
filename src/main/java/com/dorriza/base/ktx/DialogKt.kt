package com.dorriza.base.ktx

import androidx.fragment.app.DialogFragment

/**
 * A new instance of the dialog class, through its no-argument constructor.
 */
inline fun <reified T : DialogFragment> newDialog(): T {
    return T::class.java.getDeclaredConstructor().newInstance()
}
