/*
 * Builds a SimplePageItem that uses one fixed layout for every position. On each bind, block, when
 * it is not null, runs after the default click wiring and gets the same binding, position and
 * item.
 */
@file:JvmName("SimplePageItemKt")

package com.dorriza.ui.fragment.page

import androidx.databinding.ViewDataBinding

fun <T : Any>  createSimplePageItem(
    layoutRes: Int,
    block: ((binding: ViewDataBinding?, position: Int, T?) -> Unit)?
): SimplePageItem<T> {
    return object : SimplePageItem<T>() {

        override fun getLayoutRes(position: Int): Int {
            return layoutRes
        }

        override fun bindClickListeners(binding: ViewDataBinding?, position: Int, item: T?) {
            super.bindClickListeners(binding, position, item)
            block?.invoke(binding, position, item)
        }
    }
}
