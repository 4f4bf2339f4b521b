/*
 * Base RecyclerView adapter that holds the item list and inflates every row as a data-binding
 * layout. It treats the view type itself as the layout resource id. It keeps a size-bounded map of
 * holders by position for getCachedViewHolder, and clears both that map and the items when
 * detached.
 */
package com.dorriza.base.ui.adapter.simple

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dorriza.base.ui.components.MaxSizeHashMap

abstract class BaseRecycleAdapter<T> : RecyclerView.Adapter<BaseRecycleAdapter.ViewHolder>() {
    var inflater: LayoutInflater? = null
    val items: MutableList<T> = ArrayList()

    val dataList: List<T?>
        get() = items

    abstract fun getItem(position: Int): T?

    val viewHolderCache: MaxSizeHashMap<Int, ViewHolder> = MaxSizeHashMap<Int, ViewHolder>()
    open fun getCachedViewHolder(position: Int): ViewHolder? {
        return viewHolderCache[position]
    }

    /**
     * rootView must be non-null; the view-only constructor leaves binding uninitialized, so
     * reading it throws UninitializedPropertyAccessException.
     */
    open class ViewHolder(rootView: View?) : RecyclerView.ViewHolder(rootView!!) {
        lateinit var binding: ViewDataBinding

        constructor(binding: ViewDataBinding) : this(binding.root) {
            this.binding = binding
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.context)
        }
        // viewType is passed as the layout id, so getItemViewType in subclasses must return a
        // data-binding layout resource.
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater!!, viewType,
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Because the items are cleared here, an adapter attached again afterwards starts empty.
        viewHolderCache.clear()
        items.clear()
    }
}
