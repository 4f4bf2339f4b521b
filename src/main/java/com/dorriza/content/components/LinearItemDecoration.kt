package com.dorriza.content.components

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorriza.base.utils.intDpToPixels

/**
 * Vertical list spacing: [spacingDp] dp above every item but the first.
 */
class LinearItemDecoration(spacingDp: Int) : RecyclerView.ItemDecoration() {

    private val spacing = spacingDp.intDpToPixels()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = if (parent.getChildAdapterPosition(view) == 0) 0 else spacing
    }
}
