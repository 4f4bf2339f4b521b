/*
 * Resizes a companion view to one wheel row each time the wheel lays out.
 */
package com.contrarywind.ktx

import android.view.View
import com.contrarywind.view.WheelView

/**
 * Keeps the given layout (the selection background behind the wheels) one row of this wheel high,
 * following the wheel's text size on every layout.
 */
fun WheelView.bindLayoutToWheel(layout: View) {
    addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        val rowHeight = itemHeight
        if (layout.layoutParams.height != rowHeight) {
            // Posted so the height change is applied after the current layout pass. The check
            // above stops it repeating once the heights match.
            layout.post {
                layout.layoutParams = layout.layoutParams.apply { height = rowHeight }
            }
        }
    }
}
