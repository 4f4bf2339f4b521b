/*
 * Renders Comment rows in the comment layout with default PageItem behaviour.
 */
package com.dorriza.content.ui.item

import com.dorriza.content.R
import com.dorriza.content.model.Comment
import com.dorriza.ui.fragment.page.PageItem

open class CtCommentItem : PageItem<Comment>() {
    override fun getLayoutRes(position: Int): Int = R.layout.content_view_item_comment
}
