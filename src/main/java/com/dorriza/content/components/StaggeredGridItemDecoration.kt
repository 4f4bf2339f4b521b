/*
 * Sets the spacing around each cell of a staggered grid: outer edges get full spacing, each gap
 * between neighbouring columns is split in half per side, and every cell gets full spacing on top.
 */
package com.dorriza.content.components

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dorriza.base.utils.intDpToPixels

class StaggeredGridItemDecoration(
    private val columnCount: Int,
    private val spacing: Int = intDpToPixels(4),
) : RecyclerView.ItemDecoration() {

    private val halfSpacing = spacing / 2

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val lp = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
        val spanIndex = lp.spanIndex
        outRect.left = spacing
        outRect.right = spacing
        // A single column keeps the full spacing on both sides
        if (columnCount != 1) {
            // columnCount - spanIndex is 1 for the last column and columnCount for the first; with
            // 3 columns and 8px spacing, span 0 gets 8 left and 4 right, span 1 gets 4 and 4, span
            // 2 gets 4 and 8.
            when (columnCount - spanIndex) {
                1 -> {
                    outRect.left = halfSpacing
                    outRect.right = spacing
                }

                columnCount -> {
                    outRect.left = spacing
                    outRect.right = halfSpacing
                }

                else -> {
                    outRect.left = halfSpacing
                    outRect.right = halfSpacing
                }
            }
        }
        outRect.top = spacing
    }
}
