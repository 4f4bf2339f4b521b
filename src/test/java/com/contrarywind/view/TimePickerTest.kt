/*
 * Checks that turning one wheel reports the whole time to the listener, keeping the minute that
 * was not touched, and that this equals selectTime.
 */
package com.contrarywind.view

import androidx.appcompat.app.AppCompatActivity
import com.contrarywind.model.Time
import com.contrarywind.model.TimeModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimePickerTest {

    @Test
    fun hourWheelReportsTheWholeTime() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val picker = TimePicker(activity, null)
        // Set before attaching, as the other pickers do.
        picker.setSelectTime(9 to 30)
        activity.setContentView(picker)
        var reported: TimeModel? = null
        // The listener is set after setup, so only the drag below can report.
        picker.timeChangeListener = { reported = it }

        // Two rows on from 9 gives hour 11; the minute stays 30.
        picker.findViewById<WheelView>(R.id.hour)!!.scrollRows(2)

        assertEquals(TimeModel(Time(11), Time(30)), reported)
        assertEquals(reported, picker.selectTime)
    }
}
