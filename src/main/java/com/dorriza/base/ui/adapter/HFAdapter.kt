/*
 * Wraps RecycleAdapter's item list with an optional header at position 0 and an optional footer at
 * the last position, reported as view types -1 and -2. The item count adds one for each view that
 * is present. Type lookup and binding shift positions past the header back to item indices before
 * delegating. Header and footer holders wrap the stored views directly, without inflation, and
 * every set or removal calls notifyDataSetChanged.
 */
package com.dorriza.base.ui.adapter

import android.view.View
import android.view.ViewGroup
import com.chanven.lib.cptr.loadmore.RecyclerViewHandler
import com.dorriza.base.ui.adapter.simple.BaseRecycleAdapter
import com.dorriza.base.ui.adapter.simple.RecycleAdapter

abstract class HFAdapter<T> : RecycleAdapter<T>(),RecyclerViewHandler.HaeaderAndFooter{
    private var header:View? = null
    private var footer:View? = null
    override fun removeFooter(footer: View) {
        this.footer = null
        notifyDataSetChanged()
    }

    override fun setFooter(footer: View) {
        this.footer = footer
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        var size = super.getItemCount()
        if (this.header != null){
            size++
        }
        if (this.footer != null){
            size++
        }
        return size
    }

    override fun getItemViewType(position: Int): Int {
        var position = position
        // Example with a header, a footer and 3 items: itemCount is 5, position 0 gives -1,
        // position 4 becomes 3 and equals size 3, giving -2, and position 2 maps to item index 1.
        var size = this.itemCount
        if (this.header != null) {
            size--
            if (position == 0) {
                return -1
            }
            position--
        }
        if (footer != null) {
            size--
            if (position == size) {
                return -2
            }
        }
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecycleAdapter.ViewHolder {
        if(viewType == -1){
            return BaseRecycleAdapter.ViewHolder(this.header)
        }else if(viewType == -2){
            return BaseRecycleAdapter.ViewHolder(this.footer)
        }
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: BaseRecycleAdapter.ViewHolder, position: Int) {
        var position = position

        // Uses the same position mapping as getItemViewType; header and footer rows return early
        // because their views need no binding.
        var size = this.itemCount
        if (this.header != null) {
            size--
            if (position == 0) {
                // header show
                return
            }
            position--
        }
        if (footer != null) {
            size--
            if (position == size) {
                // footer show
                return
            }
        }
        super.onBindViewHolder(holder, position)
    }

    open fun setHeader(header: View) {
        this.header = header
        notifyDataSetChanged()
    }

    fun isFooterPosition(position:Int):Boolean{
        return getItemViewType(position) == -2
    }

    fun isHeaderPosition(position:Int):Boolean{
        return getItemViewType(position) == -1
    }

}
