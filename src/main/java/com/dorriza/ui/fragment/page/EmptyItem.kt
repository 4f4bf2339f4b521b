/*
 * Returns one fixed layout for every position, whatever the item or its index.
 */
package com.dorriza.ui.fragment.page

import com.dorriza.base.R

/**
 * The row a [BasePageFragment] shows for an item no other page item accepts: base's empty item
 * layout (view_item_empty).
 */
class EmptyItem<T : Any> : PageItem<T>() {

    override fun getLayoutRes(position: Int): Int = R.layout.view_item_empty
}
