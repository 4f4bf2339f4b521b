/*
 * Day-of-month item whose text is the number followed by unit, so 5 with "d" shows "5d".
 */
package com.contrarywind.model

import com.contrarywind.interfaces.IPickerViewData

data class Day(
    val day: Int,
    val unit: String
) : IPickerViewData {

    override fun getPickerViewText(): String {
        return "${day}${unit}"
    }
}
