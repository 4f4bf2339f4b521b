package com.dorriza.base.ui.adapter.simple

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.PagerAdapter
import com.dorriza.base.BR

/**
 * ViewPager adapter over [items]: each page is the DataBinding layout from [getLayoutId], whose
 * `item` variable gets the page's data.
 */
abstract class SimplePagerAdapter<T> : PagerAdapter() {
    val items: MutableList<T> = ArrayList()

    abstract fun getLayoutId(position: Int): Int

    open fun onBindData(binding: ViewDataBinding?, data: T, position: Int) {
        binding?.setVariable(BR.item, data)
        binding?.executePendingBindings()
    }

    override fun getCount(): Int = items.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(container.context), getLayoutId(position), container, false
        )
        onBindData(binding, items[position], position)
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}

/**
 * A [SimplePagerAdapter] whose pages all use [layoutId]; [bind] runs after the page is bound.
 */
fun <T> simplePageAdapter(layoutId: Int, bind: ((ViewDataBinding?, T, Int) -> Unit)? = null): SimplePagerAdapter<T> {
    return object : SimplePagerAdapter<T>() {
        override fun getLayoutId(position: Int): Int = layoutId

        override fun onBindData(binding: ViewDataBinding?, data: T, position: Int) {
            super.onBindData(binding, data, position)
            bind?.invoke(binding, data, position)
        }
    }
}
