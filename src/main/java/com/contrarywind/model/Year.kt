/*
 * Pairs a year number with its display unit for a picker wheel and applies the Gregorian leap-year
 * rule.
 */
package com.contrarywind.model

import com.contrarywind.interfaces.IPickerViewData

data class Year(
    val year: Int,
    val unit: String
) : IPickerViewData {

    override fun getPickerViewText(): String {
        return "${year}${unit}"
    }

    fun isLeapYear(): Boolean {
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0
    }
}
