/*
 * Builds fresh item lists for each picker wheel on every call. Only the day list depends on input:
 * its length comes from the chosen year and month.
 */
package com.contrarywind.ktx

import com.contrarywind.model.Day
import com.contrarywind.model.Month
import com.contrarywind.model.Time
import com.contrarywind.model.Year

/**
 * Builds the item lists of the date and time wheels. Years start at 1970 and hours and minutes at
 * zero, in steps of one, so a list index can be computed from the value.
 */
object TimeProvider {

    private const val FIRST_YEAR = 1970
    private const val LAST_YEAR = 2100

    fun listYears(unit: String): List<Year> {
        // Gives 131 items, 1970 through 2100 inclusive, each carrying the same unit text.
        return (FIRST_YEAR..LAST_YEAR).map { Year(it, unit) }
    }

    /**
     * names holds the twelve month texts, January first.
     */
    fun listMonths(names: Array<String>): List<Month> {
        // Index 0 becomes month 1, so a name's position plus one is its month number.
        return names.mapIndexed { index, name -> Month(index + 1, name) }
    }

    fun listDays(year: Year, month: Month, unit: String): List<Day> {
        // February in a leap year gives 29 items, day 1 to 29.
        return (1..month.getDaySize(year)).map { Day(it, unit) }
    }

    fun listHours(): List<Time> {
        return (0 until 24).map { Time(it) }
    }

    fun listMinutes(): List<Time> {
        return (0 until 60).map { Time(it) }
    }
}
