/*
 * Lets items of a RecycleAdapter be reordered by long-press drag left or right, with swipe flags
 * set to 0. onMove walks the dragged item through dataList by adjacent swaps and notifies the
 * move. getMovementFlags and onSelectedChanged dim and enlarge the dragged view, and clearView
 * restores it, refreshes the adapter and calls onDropped.
 */
package com.dorriza.content.components

import androidx.recyclerview.widget.ItemTouchHelper.LEFT
import androidx.recyclerview.widget.ItemTouchHelper.RIGHT

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.dorriza.base.ui.adapter.simple.RecycleAdapter
import java.util.Collections

/**
 * [onDropped] runs once a drag ends, so the owner can take the adapter's new order.
 */
class PublishItemMoveCallback(
    private val mAdapter: RecycleAdapter<*>,
    private val onDropped: () -> Unit = {}
) : ItemTouchHelper.Callback() {

    override fun isLongPressDragEnabled() = true

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        viewHolder.itemView.alpha = 1.0f
        viewHolder.itemView.animate().scaleX(1f).scaleY(1f).setDuration(100)
        super.clearView(recyclerView, viewHolder)
        // The full refresh rebinds every row once the drag ends, so the views match the final
        // dataList order.
        mAdapter.notifyDataSetChanged()
        onDropped()
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // This alpha stays until clearView resets it to 1.
        viewHolder.itemView.alpha = 0.7f
        return makeMovementFlags(LEFT or RIGHT, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        try {

            val fromPosition = viewHolder.adapterPosition
            val toPosition = target.adapterPosition

            if (isValidTarget(mAdapter, toPosition)) {
                // Adjacent swaps keep the other items in order: moving 1 to 3 swaps (1,2) then
                // (2,3), so the dragged item lands at 3 and the old items 2 and 3 move to 1 and 2.
                if (fromPosition < toPosition) {
                    for (i in fromPosition until toPosition) {
                        Collections.swap(mAdapter.dataList, i, i + 1)
                    }
                } else {
                    for (i in fromPosition downTo toPosition + 1) {
                        Collections.swap(mAdapter.dataList, i, i - 1)
                    }
                }

                mAdapter.notifyItemMoved(fromPosition, toPosition)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // true is returned even when the target was refused or a swap threw.
        return true
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        viewHolder?.let {
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                viewHolder.itemView.animate().scaleX(1.1f).scaleY(1.1f).setDuration(100)
            } else {
                viewHolder.itemView.animate().scaleX(1f).scaleY(1f).setDuration(100)
            }
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        TODO("Not yet implemented")
    }

    companion object {
        /**
         * 是否有效的移动
         */
        fun isValidTarget(adapter: RecycleAdapter<*>, toPosition: Int): Boolean {
            // With exactly 9 items any position is accepted; otherwise the last position is
            // refused, so with 5 items only 0 to 3 can receive a drop.
            return adapter.dataList.size == 9 || toPosition != adapter.dataList.size - 1
        }
    }
}
