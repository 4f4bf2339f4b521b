/*
 * Builds dialog fragments by reflection through their no-argument constructor. They come either
 * bare or with an arguments Bundle that a caller lambda fills in before anyone shows the dialog.
 */
package com.dorriza.base.ktx

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import kotlin.reflect.KClass

/**
 * A new instance of the dialog class, through its no-argument constructor.
 */
inline fun <reified T : DialogFragment> newDialog(): T {
    // A class without a no-argument constructor makes getDeclaredConstructor throw
    // NoSuchMethodException.
    return T::class.java.getDeclaredConstructor().newInstance()
}

/**
 * A new dialog of [kClass] whose arguments are filled by [arguments].
 */
fun <T : DialogFragment> createDialog(kClass: KClass<T>, arguments: (Bundle.() -> Unit)? = null): T {
    return kClass.java.getDeclaredConstructor().newInstance().also { dialog ->
        dialog.arguments = Bundle().also { arguments?.invoke(it) }
    }
}
