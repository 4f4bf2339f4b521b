/*
 * Renders Topic rows in the topic layout with default PageItem behaviour.
 */
package com.dorriza.content.ui.item

import com.dorriza.content.R
import com.dorriza.content.model.Topic
import com.dorriza.ui.fragment.page.PageItem

open class CtTopicItem : PageItem<Topic>() {
    override fun getLayoutRes(position: Int): Int = R.layout.content_view_item_topic
}
