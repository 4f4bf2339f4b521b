package com.dorriza.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView

/**
 * Shows every row at once, for use inside another scrolling container.
 */
class OpenGridView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int = 0
) : GridView(context, attrs, defStyle) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Largest size a measure spec can carry, so the grid lays out every row.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
            Int.MAX_VALUE shr 2,
            MeasureSpec.AT_MOST)
        )
    }
}
