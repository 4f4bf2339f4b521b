package com.dorriza.ui

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.dorriza.ui.dialog.picker.AddressPickerDialog
import com.dorriza.ui.dialog.picker.DatePickerDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Locale

/**
 * The picker dialogs over the contrarywind wheels hand back what is chosen when confirmed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = UiTestApp::class)
class PickerDialogTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    // Clicks are throttled against the uptime clock, so time moves on before each tap.
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun datePickerReturnsTheChosenDate() {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        var picked: String? = null
        val dialog = DatePickerDialog()
            .setSelectedDate(format.parse("2020-05-17"))
            .setOnDatePicked { picked = format.format(it) }
        dialog.showDialog(activity.supportFragmentManager)
        idle()

        dialog.binding.uiConfirm.performClick()
        idle()

        assertEquals("2020-05-17", picked)
        assertEquals(false, dialog.isAdded)
    }

    @Test
    fun addressPickerReturnsTheChosenAddress() {
        var picked: Triple<String, String, String>? = null
        val dialog = AddressPickerDialog().setOnSelected { p, c, d -> picked = Triple(p, c, d) }
        dialog.province = "广东省"
        dialog.city = "深圳市"
        dialog.district = "南山区"
        dialog.showDialog(activity.supportFragmentManager)
        idle()

        dialog.binding.uiConfirm.performClick()
        idle()

        assertEquals(Triple("广东省", "深圳市", "南山区"), picked)
    }
}
