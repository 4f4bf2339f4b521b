/*
 * Checks that the address picker's province, city and area wheels and its setAddress names agree
 * on selectAddress, using a picker placed in a Robolectric activity. The assertions expect that
 * changing a higher wheel moves the lower wheels to their first rows rather than keeping earlier
 * picks.
 */
package com.contrarywind.view

import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Runs on the raw province data in src/main/res/raw/province.json.
 */
@RunWith(RobolectricTestRunner::class)
class AddressPickerTest {

    /**
     * The setup block runs before setContentView, so any setAddress names are applied before the
     * picker is laid out in the window.
     */
    private fun picker(setup: AddressPicker.() -> Unit = {}): AddressPicker {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        return AddressPicker(activity, null).apply {
            setup()
            activity.setContentView(this)
        }
    }

    @Test
    fun namesAndWheelsChooseTheAddress() {
        val picker = picker { setAddress("广东省", "深圳市", "南山区") }
        assertEquals(Triple("广东省", "深圳市", "南山区"), picker.selectAddress)

        // One row up from 深圳市 lands on 广州市, and the area then follows to that city's first area
        // instead of staying on 南山区.
        picker.city!!.scrollRows(-1)

        assertEquals(Triple("广东省", "广州市", "越秀区"), picker.selectAddress)

        // a province whose city isn't found: its first city and area, not the last pick's places
        val moved = picker { setAddress("广东省", "深圳市", "南山区"); setAddress("北京市", "天津市", "") }
        assertEquals(Triple("北京市", "北京市", "东城区"), moved.selectAddress)
    }

    @Test
    fun newProvinceStartsAtItsFirstArea() {
        val picker = picker()
        picker.area!!.scrollRows(3)
        assertEquals(Triple("北京市", "北京市", "海淀区"), picker.selectAddress)

        picker.province!!.scrollRows(2)

        assertEquals(Triple("浙江省", "杭州市", "上城区"), picker.selectAddress)
    }
}
