/*
 * Checks the plan list model's filters against the StubServer's seeded plans: city and position
 * with nearest-first sorting, then job types, nature, settle type and keyword narrowing the list,
 * and the collected list that needs a signed-in member. Every check sets the model's filter fields
 * first and then reads the first emission of page 1 with 10 rows.
 */
package com.dorriza.twork

import org.robolectric.RuntimeEnvironment
import com.dorriza.base.network.NetTestApp
import com.dorriza.base.network.startBackend
import com.dorriza.twork.api.repo.TwRepo
import com.dorriza.twork.ui.plan.TwPlanModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = NetTestApp::class)
class JobPlansTest {

    private val app = RuntimeEnvironment.getApplication() as NetTestApp
    private val server: StubServer = startBackend(app)

    @After
    fun tearDown() = server.stop()

    private fun TwPlanModel.page() = runBlocking { fetchPlanPage(1, 10).first() }

    @Test
    fun plansNearAPointSortedAndFiltered() {
        // As the Dagger component builds it, with the filters the home screen sends.
        val model = TwPlanModel(app, TwRepo(app))
        model.city = "杭州市"
        model.lat = 30.28
        model.lng = 120.15
        model.sortBy = "nearest"
        val near = model.page().list!!
        assertEquals(listOf(6L, 3L, 1L, 2L, 4L), near.map { it.id })
        // Distances read as whole metres for plan 6 and as kilometres with two decimals for plan
        // 1.
        assertEquals("727m", near[0].getDistanceStr())
        assertEquals("3.02km", near[2].getDistanceStr())

        // Job types, job nature and settle type narrow the list; the dearest first.
        model.jobTypes = arrayOf("cleaning", "sorting")
        model.jobNature = "short_work"
        model.sortBy = "maxPrice"
        assertEquals(listOf(4L, 1L, 2L), model.page().list!!.map { it.id })
        model.settleType = "day"
        // The filters add up: the day settle type on top of the earlier ones drops plan 4.
        assertEquals(listOf(1L, 2L), model.page().list!!.map { it.id })

        model.keyword = "仓库"
        val plan = model.page().list!!.single()
        assertEquals("仓库分拣员", plan.title)
        assertEquals("09 ~ 18 12/14", plan.time)
    }

    @Test
    fun collectedPlansOfTheSignedInMember() {
        val model = TwPlanModel(app, TwRepo(app))
        model.collect = true
        // Collected plans belong to a member: none without a session.
        assertEquals(2, model.page().code)

        signIn(app)
        val plans = model.page().list!!
        assertEquals(listOf(5L, 2L), plans.map { it.id })
        // This model never had a position set, so every collected plan's distance reads 0m.
        assertTrue(plans.all { it.getDistanceStr() == "0m" })
    }
}
