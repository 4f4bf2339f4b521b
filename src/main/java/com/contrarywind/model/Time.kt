/*
 * Wraps one hour or minute number for a picker wheel.
 */
package com.contrarywind.model

import com.contrarywind.interfaces.IPickerViewData

/**
 * An hour or a minute; shown with two digits.
 */
data class Time(
    val value: Int
) : IPickerViewData {

    override fun getPickerViewText(): String {
        // 5 shows as "05", while 12 stays "12".
        return String.format("%02d", value)
    }
}
