package com.dorriza.base.ui.cell

import android.view.ViewGroup

/**
 * A piece of a screen with its own lifecycle that shows its content inside a container given to it.
 */
interface Cell {
    /** Shows this cell's content inside [parent]. */
    fun attachTo(parent: ViewGroup)
}
