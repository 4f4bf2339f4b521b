package com.dorriza.base.ui.adapter.simple

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dorriza.base.BR

/**
 * Adapter for GridView/ListView-style views over [items]: each row is the DataBinding layout from
 * [getLayoutId], whose `item` variable gets the row's data.
 */
abstract class SimpleAdapter<T> : BaseAdapter() {
    val items: MutableList<T> = ArrayList()

    val dataList: MutableList<T>
        get() = items

    abstract fun getLayoutId(position: Int, viewType: Int): Int

    open fun onBindData(binding: ViewDataBinding?, data: T, position: Int) {
        binding?.setVariable(BR.item, data)
        binding?.executePendingBindings()
    }

    fun notifyDataChanged() {
        notifyDataSetChanged()
    }

    fun setData(list: List<T>?) = items.run { clear(); list?.let { addAll(it) }; notifyDataSetChanged() }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): T = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val layoutId = getLayoutId(position, getItemViewType(position))
        // A recycled row is reused only when it was inflated from the same layout.
        val binding: ViewDataBinding = convertView?.takeIf { it.getTag(layoutId) != null }
            ?.let { DataBindingUtil.getBinding<ViewDataBinding>(it) }
            ?: DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layoutId, parent, false)
                .also { it.root.setTag(layoutId, true) }
        onBindData(binding, items[position], position)
        return binding.root
    }
}

/**
 * A [SimpleAdapter] whose rows all use [layoutId]; [bind] runs after the item is bound.
 */
fun <T> simpleAdapter(layoutId: Int, bind: ((ViewDataBinding?, T, Int) -> Unit)? = null): SimpleAdapter<T> {
    return object : SimpleAdapter<T>() {
        override fun getLayoutId(position: Int, viewType: Int): Int = layoutId

        override fun onBindData(binding: ViewDataBinding?, data: T, position: Int) {
            super.onBindData(binding, data, position)
            bind?.invoke(binding, data, position)
        }
    }
}

/**
 * A RecyclerView [RecycleAdapter] whose rows all use [layoutId]; [bind] runs after the item is
 * bound.
 */
fun <T> recyclerAdapter(layoutId: Int, bind: ((ViewDataBinding, T?, Int) -> Unit)? = null): RecycleAdapter<T> {
    return object : RecycleAdapter<T>() {
        override fun getViewType(position: Int, item: T?): Int = layoutId

        override fun bindItem(binding: ViewDataBinding, item: T?, position: Int) {
            super.bindItem(binding, item, position)
            bind?.invoke(binding, item, position)
        }
    }
}
