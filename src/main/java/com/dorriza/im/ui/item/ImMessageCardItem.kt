/*
 * Page item that renders server notices whose showStyle is "card" with the message card layout. It
 * also holds an adapter that lays out string entries as buttons.
 */
package com.dorriza.im.ui.item

import androidx.databinding.ViewDataBinding
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ui.adapter.simple.RecycleAdapter
import com.dorriza.im.R
import com.dorriza.im.databinding.ImViewItemMessageCardBinding
import com.dorriza.im.model.ServerNotice
import com.dorriza.ui.fragment.page.PageItem

class ImMessageCardItem : PageItem<ServerNotice>() {

    override fun getLayoutRes(position: Int): Int {
        return R.layout.im_view_item_message_card
    }

    /**
     * Every entry uses the button layout, whatever its position or value.
     */
    private val buttonAdapter = object :RecycleAdapter<String>(){

        override fun getViewType(position: Int, data: String?): Int {
            return R.layout.im_view_item_msg_button
        }

        override fun bindItem(binding: ViewDataBinding, data: String?, position: Int) {
            super.bindItem(binding, data, position)
            binding.root?.setThrottledClick {

            }
        }

    }

    override fun bindClickListeners(binding: ViewDataBinding?, position: Int, data: ServerNotice?) {
        super.bindClickListeners(binding, position, data)
        if(binding is ImViewItemMessageCardBinding){
        }
    }

    /**
     * A null notice or null showStyle makes the safe call yield null, which is not equal to
     * "card", so such items are rejected.
     */
    override fun accepts(item: ServerNotice?): Boolean {
        return item?.showStyle == "card"
    }
}
