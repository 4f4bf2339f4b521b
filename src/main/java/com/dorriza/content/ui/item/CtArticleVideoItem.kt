/*
 * Shows long-video Content as a big-image article row, but only when its display is article.
 */
package com.dorriza.content.ui.item

import com.dorriza.content.R
import com.dorriza.content.model.Content
import com.dorriza.content.model.enumType.ContentType
import com.dorriza.content.model.enumType.Display

open class CtArticleVideoItem : ArticleItem() {
    override fun getLayoutRes(position: Int): Int {
        return R.layout.content_view_item_big_img_article
    }

    override fun accepts(content: Content?): Boolean {
        // Long videos with the long_video display go to CtLongVideoItem instead.
        return content?.type == ContentType.long_video && content.display == Display.article.name
    }
}
