/*
 * Checks how TworkDateModel lays out a month grid and marks a committed date range, and how taps
 * build a new range. Dates are built at noon with zero milliseconds, so two calls for the same day
 * give equal Date values.
 */
package com.dorriza.twork

import com.dorriza.base.network.NetTestApp
import com.dorriza.twork.ui.twork.TworkDateModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = NetTestApp::class)
class CalendarRangeTest {

    private fun day(dayOfMonth: Int): Date =
        Calendar.getInstance().apply { set(2026, Calendar.DECEMBER, dayOfMonth, 12, 0, 0); set(Calendar.MILLISECOND, 0) }.time

    @Test
    fun rangeIsMarkedOnTheMonthGrid() {
        val model = TworkDateModel(RuntimeEnvironment.getApplication())
        // The committed range of the order filter, shown again when the panel opens.
        model.setRange(day(3) to day(6))
        val grid = model.dateList.value!!

        assertEquals("2026年12月", model.titleField.get())
        // Weekday heads, then blanks up to Tuesday the 1st, then the 31 days.
        assertEquals(listOf("日", "一", "二", "三", "四", "五", "六"), grid.take(7).map { it.name })
        // The 1st is a Tuesday, so two blanks for Sunday and Monday sit at indexes 7 and 8 and the
        // days begin at index 9.
        assertEquals(listOf("", ""), grid.subList(7, 9).map { it.name })
        val days = grid.drop(9)
        assertEquals(31, days.size)
        // Days 2 to 7 of the grid: 0 outside the range, 1 on the ends 3 and 6, 2 on the days in
        // between.
        assertEquals(listOf(0, 1, 2, 2, 1, 0), days.subList(1, 7).map { it.isSelect })

        // A new tap after a complete range starts a new one; a tap before the start swaps the ends.
        model.selectDate(day(20))
        model.selectDate(day(10))
        assertEquals(day(10), model.rangeStart)
        assertEquals(day(20), model.rangeEnd)
    }
}
