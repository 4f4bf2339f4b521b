@file:JvmName("KeyBoardCallBackKt")

package com.dorriza.im.ui.cell.input

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.dorriza.base.ktx.addLifecycleObserver

/**
 * The listener stays on the activity content view until this fragment is destroyed.
 */
fun Fragment.observeKeyboard(callBack: (Int) -> Unit) {
    val keyboard = KeyBoardCallBack(requireActivity(), callBack)
    addLifecycleObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) keyboard.release()
    }
}
