/*
 * Keeps its own copy of the items and reports either their count or a fixed repeated count. Every
 * page position maps back to an item index by modulo. instantiateItem inflates, binds and attaches
 * one view per page, and destroyItem removes it.
 */
package com.jalvolix.cyclicdecor.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.PagerAdapter

/**
 * Pager adapter whose pages repeat without end: with two or more items the pager gets a very
 * large page count and page n shows item n % size. Each page is inflated from [getLayoutId]
 * through DataBinding (null binding for a plain layout) and handed to [onBind].
 */
abstract class CyclicDBAdapter<T> : PagerAdapter() {

    private val items = mutableListOf<T>()

    /**
     * Number of real items, without the repetition.
     */
    val realCount: Int
        get() = items.size

    fun setData(data: List<T>?) {
        items.clear()
        // The data is copied into the owned list; null or an empty list leaves no items.
        data?.let { items.addAll(it) }
        // This notifies observers, such as the one CyclicControl registers, which then moves the
        // pager to startPosition.
        notifyDataSetChanged()
    }

    fun getItem(position: Int): T? = if (items.isEmpty()) null else items[toRealPosition(position)]

    /**
     * With 3 items, page 7 maps to 7 % 3 = 1; with no items, every page maps to 0.
     */
    fun toRealPosition(position: Int): Int = if (items.isEmpty()) 0 else position % items.size

    /**
     * The page the pager starts on: the middle of the range, on an item 0 page.
     */
    fun startPosition(): Int {
        if (items.size <= 1) return 0
        val middle = count / 2
        // With 3 items and 100000 pages: middle is 50000, and 50000 % 3 = 2, so the start is
        // 49998. That page shows item 0 and leaves room to swipe both ways.
        return middle - middle % items.size
    }

    @LayoutRes
    abstract fun getLayoutId(position: Int): Int

    open fun onBind(binding: ViewDataBinding?, data: T?, position: Int) {
    }

    /**
     * One item or none reports its real count, so nothing repeats.
     */
    override fun getCount(): Int = if (items.size <= 1) items.size else CYCLIC_COUNT

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val realPosition = toRealPosition(position)
        val inflater = LayoutInflater.from(container.context)
        val layoutId = getLayoutId(realPosition)
        val view = inflater.inflate(layoutId, container, false)
        val binding = try {
            DataBindingUtil.bind<ViewDataBinding>(view)
        } catch (e: IllegalArgumentException) {
            null
        }
        onBind(binding, getItem(position), realPosition)
        binding?.executePendingBindings()
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * POSITION_NONE makes the pager rebuild every page on each data change.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    companion object {
        private const val CYCLIC_COUNT = 100_000
    }
}
