/*
 * Each test starts the backend with startBackend and stops it afterwards. CityModel.loadAreas runs
 * first over the full area tree, then again with search text in countryCode; the area chosen from
 * the results is kept on the model.
 */
package com.dorriza.app

import com.dorriza.app.api.repo.SettingRepo
import com.dorriza.app.ui.fragment.city.CityModel
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.network.startBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = AppTestApp::class)
class CityListTest {

    private val app = RuntimeEnvironment.getApplication() as AppTestApp
    /**
     * Started once per test instance, because JUnit makes a new instance for each test.
     */
    private val server: StubServer = startBackend(app)

    @After
    fun tearDown() = server.stop()

    @Test
    fun citiesGroupedByInitialAndChosenAreaKept() {
        val model = CityModel(app, SettingRepo(app))
        // loadAreas suspends, so it is run to completion here.
        val all = runBlocking { model.loadAreas() }
        assertEquals(SUCCESS, all.status)
        // The cities (second level of the tree), in initial order, as the page groups them.
        val groups = all.data!!.groupBy { it.initial }
        assertEquals(listOf("F", "G", "H", "N", "S", "W"), groups.keys.toList())
        assertEquals(setOf("深圳市", "上海市", "苏州市"), groups["S"]!!.map { it.name }.toSet())

        // The search box narrows the list (from the list kept in memory).
        model.countryCode.set("州")
        val found = runBlocking { model.loadAreas() }.data!!
        assertEquals(listOf("广州市", "杭州市", "苏州市", "温州市"), found.map { it.name })

        // The chosen area is what the page returns under "area".
        model.area = found[0]
        // The city's code with its province as the parent code, as the data gives them.
        assertEquals("440100", model.area!!.code)
        assertEquals("440000", model.area!!.parentCode)
    }
}
