/*
 * Top node of the province, city and area tree; its picker text is its name alone.
 */
package com.contrarywind.model

import com.contrarywind.interfaces.IPickerViewData

/**
 * A province from the raw province data, with its cities.
 */
data class Address(
    val name: String,
    val city: List<City>
) : IPickerViewData {

    override fun getPickerViewText(): String {
        return name
    }
}
