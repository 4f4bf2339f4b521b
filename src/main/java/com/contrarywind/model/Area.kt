/*
 * Leaf of the address tree: an area item whose picker text is its name.
 */
package com.contrarywind.model

import com.contrarywind.interfaces.IPickerViewData

data class Area(
    val name: String
) : IPickerViewData {

    override fun getPickerViewText(): String {
        return name
    }
}
