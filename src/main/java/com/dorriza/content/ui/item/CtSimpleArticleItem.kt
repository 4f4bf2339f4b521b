/*
 * Shows article Content that has exactly one cover in the small-image layout.
 */
package com.dorriza.content.ui.item

import com.dorriza.content.R
import com.dorriza.content.model.Content
import com.dorriza.content.model.enumType.ContentType

open class CtSimpleArticleItem : ArticleItem() {
    override fun getLayoutRes(position: Int): Int = R.layout.content_view_item_small_img_article

    override fun accepts(content: Content?): Boolean {
        // A null coverList counts as 0 covers. Articles with two covers match neither this item
        // nor CtThirdImgItem.
        return content?.type == ContentType.article && (content.coverList?.size ?: 0) == 1
    }

}
