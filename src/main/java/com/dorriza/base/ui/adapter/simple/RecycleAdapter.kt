/*
 * Gives BaseRecycleAdapter list-backed counts and item lookup, and asks subclasses for a view type
 * per position, which doubles as the layout id. It binds each item into the layout's item
 * variable. On every bind it rewires the throttled click and long-click handlers, which capture
 * the bound position and report it to the registered listeners.
 */
package com.dorriza.base.ui.adapter.simple

import android.view.View
import androidx.databinding.ViewDataBinding
import com.dorriza.base.BR
import com.dorriza.base.ktx.setThrottledClick

abstract class RecycleAdapter<T> : BaseRecycleAdapter<T>() {
    private var onItemClickListener: ((RecycleAdapter<T>,View,Int) -> Unit)? = null
    private var onItemLongClickListener: ((RecycleAdapter<T>,View,Int) -> Boolean)? = null

    override fun getItem(position: Int): T? {
        // Returns null past the end of the list, whereas getItemAt indexes directly and throws for
        // an out-of-range position.
        if (position >= items.size) return null
        return items[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Positions beyond the list, such as extra rows added by a subclass, reach getViewType
        // with a null item.
        return getViewType(position, if ((position >= items.size)) null else items[position])
    }

    abstract fun getViewType(position: Int, item: T?): Int
    open fun getItemAt(position: Int): T? {
        return items[position]
    }


    fun refresh(){
        notifyDataSetChanged()
    }

    protected open fun bindItem(binding: ViewDataBinding, item: T?,position: Int) {
        binding.setVariable(BR.item, item)
        binding.executePendingBindings()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item: T? = getItemAt(position)
        val itemView = holder.itemView
        setupListeners(itemView, position)
        bindItem(holder.binding, item,position)
    }

    fun setOnItemClickListener(onItemClickListener: (RecycleAdapter<T>, View, Int) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    fun setupListeners(itemView: View, position: Int) {
        if (onItemClickListener  != null) {
            itemView.setThrottledClick {
                onItemClickListener?.invoke(this, itemView, position)
            }
        } else {
            // Listeners are cleared when none is registered, because a recycled view may still
            // carry handlers from an earlier bind.
            itemView.setOnClickListener(null)
        }
        if (onItemLongClickListener  != null) {
            itemView.setOnLongClickListener { view ->
                onItemLongClickListener?.invoke(this,view,position) ?: false
            }
        } else {
            itemView.setOnLongClickListener(null)
        }
    }



}
