/*
 * Middle node of the address tree, shown by name and holding the areas beneath it.
 */
package com.contrarywind.model

import com.contrarywind.interfaces.IPickerViewData

data class City(
    val name: String,
    val area: List<Area>
) : IPickerViewData {

    override fun getPickerViewText(): String {
        return name
    }
}
