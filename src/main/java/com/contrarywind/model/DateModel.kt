/*
 * Groups picked year, month and day items with a Date value.
 */
package com.contrarywind.model

import java.util.Date

data class DateModel(
    val year: Year,
    val month: Month,
    val day: Day,
    val date: Date
)
