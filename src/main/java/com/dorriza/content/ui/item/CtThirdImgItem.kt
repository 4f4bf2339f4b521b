/*
 * Shows article Content with three or more covers in the three-image layout.
 */
package com.dorriza.content.ui.item

import com.dorriza.content.R
import com.dorriza.content.model.Content
import com.dorriza.content.model.enumType.ContentType

open class CtThirdImgItem : ArticleItem() {
    override fun getLayoutRes(position: Int): Int {
        return R.layout.content_view_item_three_img_article
    }

    override fun accepts(content: Content?): Boolean {
        // A null coverList counts as 0, so such articles are rejected here.
        return content?.type == ContentType.article && (content.coverList?.size ?: 0) >= 3
    }

}
