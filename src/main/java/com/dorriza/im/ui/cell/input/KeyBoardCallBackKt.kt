@file:JvmName("KeyBoardCallBackKt")

package com.dorriza.im.ui.cell.input

import androidx.fragment.app.Fragment

/**
 * No handle is returned; the listener stays attached to the activity content view and cannot be
 * detached here.
 */
fun Fragment.observeKeyboard(callBack: (Int) -> Unit) {
    KeyBoardCallBack(requireActivity(), callBack)
}
