/*
 * A PageItem base that accepts every item, including null.
 */
package com.dorriza.ui.fragment.page

abstract class SimplePageItem<T : Any> : PageItem<T>() {
    override fun accepts(item: T?): Boolean {
        return true
    }
}
