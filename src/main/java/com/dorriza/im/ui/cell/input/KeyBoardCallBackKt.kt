@file:JvmName("KeyBoardCallBackKt")

package com.dorriza.im.ui.cell.input

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * The listener stays on the activity content view until this fragment is destroyed.
 */
fun Fragment.observeKeyboard(callBack: (Int) -> Unit) {
    val keyboard = KeyBoardCallBack(requireActivity(), callBack)
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) keyboard.release()
    })
}
