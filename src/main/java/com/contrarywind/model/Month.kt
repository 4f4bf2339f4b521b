/*
 * A month item that also tells how many days it has in a given year.
 */
package com.contrarywind.model

import com.contrarywind.interfaces.IPickerViewData

/**
 * month runs from 1 to 12; name is the text shown on the wheel.
 */
data class Month(
    val month: Int,
    val name: String
) : IPickerViewData {

    override fun getPickerViewText(): String {
        return name
    }

    fun getDaySize(year: Year): Int {
        return when (month) {
            // Only February depends on the year; any month not listed here falls to 31.
            2 -> if (year.isLeapYear()) 29 else 28
            4, 6, 9, 11 -> 30
            else -> 31
        }
    }
}
