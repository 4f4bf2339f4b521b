package com.dorriza.im.ktx

import android.view.ViewGroup
import com.dorriza.im.ui.cell.input.InputCell
import com.dorriza.im.ui.widget.inputpanel.InputAction

/**
 * The cell's content goes into the panel (a null panel skips that) and its input actions go to
 * the callback.
 */
fun InputCell.attach(panel: ViewGroup?, callback: (InputAction) -> Unit) {
    panel?.let { attachTo(it) }
    setOnInputActionListener {
        callback(it)
    }
}
