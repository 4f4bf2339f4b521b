package com.dorriza.ui.fragment.baseStream

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pager adapter that keeps an ordered list of item keys and builds a fragment for each position.
 */
abstract class StreamFragmentStateAdapter<T> : FragmentStateAdapter {
    constructor(fragment: Fragment) : this(fragment.childFragmentManager, fragment.lifecycle)
    constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle) : super(
        fragmentManager,
        lifecycle
    )

    protected val items = arrayListOf<T>()
    /**
     * Returns null for any position outside the list, never an index error.
     */
    fun getItemAt(position: Int): T? {
        return if (position < items.size && position >= 0) {
            items[position]
        } else {
            null
        }
    }

    fun replaceItems(datas: List<T>) {
        items.clear()
        items.addAll(datas)
        // The whole list is new, so pages that are gone or added are found from the item keys.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun appendItems(datas: List<T>) {
        val startIndex = items.size
        items.addAll(datas)
        notifyItemRangeInserted(startIndex, datas.size)
    }

    fun prependItems(datas: List<T>) {
        // Prepended items move every existing item down by datas.size positions.
        items.addAll(0, datas)
        notifyItemRangeInserted(0, datas.size)
    }

    // Pages are keyed by their item, so a page keeps its fragment when items move.
    override fun getItemId(position: Int): Long = items[position].hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = items.any { it.hashCode().toLong() == itemId }

}
