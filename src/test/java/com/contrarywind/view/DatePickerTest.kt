/*
 * Each test sets a date string, shows the picker under Robolectric, drags single wheels, and reads
 * the date back from selectTime. Month numbers are 1-based (March is 3).
 */
package com.contrarywind.view

import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DatePickerTest {

    private fun showPicker(date: String): DatePicker {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        return DatePicker(activity, null).also {
            it.setSelectDate(date)
            activity.setContentView(it)
        }
    }

    /**
     * selectTime splits into three parts, whose year, month and day fields are put into one Triple
     * for comparison.
     */
    private fun DatePicker.selected(): Triple<Int, Int, Int> {
        val (year, month, day) = selectTime
        return Triple(year.year, month.month, day.day)
    }

    @Test
    fun wheelPositionsGiveTheDate() {
        val picker = showPicker("2024-03-15")

        // The year goes up one (2024 to 2025) and the day up two (15 to 17); the month is left as
        // it was.
        picker.findViewById<WheelView>(R.id.year)!!.scrollRows(1)
        picker.findViewById<WheelView>(R.id.day)!!.scrollRows(2)

        assertEquals(Triple(2025, 3, 17), picker.selected())
    }

    @Test
    fun shorterMonthClampsTheDay() {
        val picker = showPicker("2024-03-31")

        // March 31 goes back to February 2024, a leap year with 29 days. The day is held at 29,
        // and the wheel index is 28 because items count from 0 at day 1.
        picker.findViewById<WheelView>(R.id.month)!!.scrollRows(-1)

        assertEquals(Triple(2024, 2, 29), picker.selected())
        assertEquals(28, picker.findViewById<WheelView>(R.id.day)!!.currentItem)
    }
}
