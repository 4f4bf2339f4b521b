/*
 * List item for like-and-collect messages: it uses the like/collect message layout at every
 * position and, after the base click binding runs, sets the binding's checked variable to a new
 * ObservableBoolean holding true.
 */
package com.dorriza.content.ui.item.message

import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import com.dorriza.content.BR
import com.dorriza.content.R
import com.dorriza.content.model.ContentMessage
import com.dorriza.ui.fragment.page.PageItem

class CtCollectAndLikeItem : PageItem<ContentMessage>() {
    override fun getLayoutRes(position: Int): Int {
        return R.layout.content_view_item_message_like_collect
    }

    override fun bindClickListeners(binding: ViewDataBinding?, position: Int, data: ContentMessage?) {
        super.bindClickListeners(binding, position, data)
        binding?.setVariable(BR.checked,ObservableBoolean(true))
    }
}
