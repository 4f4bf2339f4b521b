/*
 * Sets the location AMapLocationClient reports and a known place for GeocodeSearch. It then checks
 * that the handler's locate callback gets that fix and that reverse geocoding names a city only
 * near a known place.
 */
package com.dorriza.amap

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeSearch
import com.dorriza.amap.location.AmapLocationHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AmapLocationTest {

    /**
     * Both are static, so they are cleared after each test and nothing leaks into the next one.
     */
    @After
    fun clear() {
        AMapLocationClient.standInLocation = null
        GeocodeSearch.places.clear()
    }

    @Test
    fun locatesThenNamesTheCity() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        AMapLocationClient.standInLocation = AMapLocation(23.129, 113.264)
        // This place is about 111 m north and 102 m east of the fix, roughly 150 m away. A
        // latitude of 23.2 is about 7.8 km away.
        GeocodeSearch.places.add(GeocodeSearch.Place(LatLonPoint(23.130, 113.265), "广州市", "天河路"))
        val handler = AmapLocationHandler.obtain(activity)

        var located: AMapLocation? = null
        handler.locate { located = it }
        // The fix arrives through the main looper, so queued work is run before located is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(23.129, located!!.latitude, 1e-9)
        assertEquals(113.264, located!!.longitude, 1e-9)
        assertEquals("广州市", handler.reverseGeocodeCity(located!!.latitude, located!!.longitude))
        // Outside the 1000 m search radius no city is named.
        assertNull(handler.reverseGeocodeCity(23.2, 113.264))
    }
}
