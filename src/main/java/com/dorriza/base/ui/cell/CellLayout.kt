package com.dorriza.base.ui.cell

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner

/**
 * Container for a cell's content; bindLifecycle hands it the lifecycle owner of the screen (or
 * cell) whose layout holds it.
 */
class CellLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var lifeOwner: LifecycleOwner? = null
}
