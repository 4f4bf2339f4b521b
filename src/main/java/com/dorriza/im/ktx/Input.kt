package com.dorriza.im.ktx

import android.view.ViewGroup
import com.dorriza.im.ui.cell.input.InputCell
import com.dorriza.im.ui.widget.inputpanel.InputAction

/**
 * The view is added and the listener set only once the cell's view exists. A null panel skips
 * adding but still wires the callback.
 */
fun InputCell.attach(panel: ViewGroup?, callback: (InputCell, InputAction) -> Unit) {
    onViewCreated {
        panel?.addView(it)
        setActionListener {
            callback(this, it)
        }
    }
}
