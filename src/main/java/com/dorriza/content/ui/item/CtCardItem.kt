/*
 * Renders Content whose display is circle as a cover card.
 */
package com.dorriza.content.ui.item

import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.dorriza.base.viewBinding.bindingAdapter.loadImage
import com.dorriza.content.R
import com.dorriza.content.model.Content
import com.dorriza.content.model.enumType.Display
import com.dorriza.ui.fragment.page.PageItem

open class CtCardItem : PageItem<Content>() {
    override fun getLayoutRes(position: Int): Int = R.layout.content_view_item_short_vedio

    override fun bindClickListeners(view: ViewDataBinding?, position: Int, data: Content?) {
        // Null rows are skipped before the base listeners are bound.
        data ?: return
        super.bindClickListeners(view, position, data)
        view?.root?.findViewById<ImageView>(R.id.cover)?.apply {
            // The cover's height comes from the item's own imgHeight, so cards can differ in
            // height.
            layoutParams = layoutParams.apply {
                height = data.imgHeight()
            }
            // Passing a null shape loads the cover without a shape option.
            loadImage(data.cover, shape = null)
        }
    }

    override fun accepts(content: Content?): Boolean {
        return content?.display == Display.circle.name
    }
}
