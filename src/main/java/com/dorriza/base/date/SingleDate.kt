/*
 * Computes the difference between two dates in a chosen Calendar unit. Years and months come from
 * calendar fields, and every other unit comes from elapsed milliseconds.
 */
package com.dorriza.base.date

import com.dorriza.base.ktx.month
import java.util.Calendar
import java.util.Date

object SingleDate {
    val instance: SingleDate get() = this

    fun diff(front: Date, after: Date, calender: Int): Int {
        // Milliseconds per unit. Any other field divides by 1, which returns raw milliseconds.
        val mode = when (calender) {
            Calendar.WEEK_OF_YEAR -> 1000 * 60 * 60 * 24 * 7
            Calendar.DATE -> 1000 * 60 * 60 * 24
            Calendar.HOUR -> 1000 * 60 * 60
            Calendar.MINUTE -> 1000 * 60
            Calendar.SECOND -> 1000
            else -> 1
        }
        val res = when (calender) {
            // Only the YEAR fields are compared, so Dec 31 to the next Jan 1 counts as 1.
            Calendar.YEAR -> {
                getCalendarField(after, calender) - getCalendarField(front, calender)
            }
            Calendar.MONTH -> {
                // The month difference is added to 12 per year of difference. For example, if
                // month gives 1 for after and 2 for front, one year apart gives -1 + 12 = 11.
                val year = after.month - front.month
                year + (diff(front, after, Calendar.YEAR)) * 12
            }
            else -> {
                val diffMillis = after.time - front.time
                (diffMillis / mode).toInt()
            }
        }
        return res
    }

    /**
     * One instance is shared by every getCalendarField call, and each call overwrites its time.
     */
    val calendar: Calendar = Calendar.getInstance()

    fun getCalendarField(date: Date, field: Int): Int {
        calendar.time = date
        return calendar.get(field)
    }
}
