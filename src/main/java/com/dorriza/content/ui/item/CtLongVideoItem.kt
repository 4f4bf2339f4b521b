/*
 * Renders long-video Content whose display is long_video. It binds the item as the layout's data
 * variable and applies a Simple follow style. Subclasses supply the logged-in id through
 * getDefaultSelfId.
 */
package com.dorriza.content.ui.item

import androidx.databinding.ViewDataBinding
import com.dorriza.base.BR
import com.dorriza.content.R
import com.dorriza.content.databinding.ContentViewItemLongVedioBinding
import com.dorriza.content.model.Content
import com.dorriza.content.model.Simple
import com.dorriza.content.model.enumType.ContentType
import com.dorriza.content.model.enumType.Display
import com.dorriza.ui.fragment.page.PageItem

open class CtLongVideoItem : PageItem<Content>() {

    override fun getLayoutRes(position: Int): Int = R.layout.content_view_item_long_vedio

    override fun bindClickListeners(view: ViewDataBinding?, position: Int, data: Content?) {
        data ?: return
        super.bindClickListeners(view, position, data)
        // The self id is a string converted here, so an override must return a numeric string, or
        // toLong throws.
        data.isSelf(getDefaultSelfId().toLong())
        view?.apply {
            setVariable(BR.data, data)
        }
        (view as ContentViewItemLongVedioBinding).apply {
            setFollowStyle(Simple)
        }
    }

    open fun getDefaultSelfId(): String {
        return "0"
    }

    override fun accepts(content: Content?): Boolean =
        content?.type == ContentType.long_video && content.display == Display.long_video.name
}
