/*
 * Checks the worker's order page model against a StubServer: status tabs, a custom tab-to-status
 * mapper, a date range and a keyword, plus the answer when nobody is signed in. Each check reads
 * the first emission of page 1 with 15 rows after the model's setters have changed its filters.
 */
package com.dorriza.twork

import org.robolectric.RuntimeEnvironment
import com.dorriza.base.network.NetTestApp
import com.dorriza.base.network.startBackend
import com.dorriza.twork.api.repo.TwRepo
import com.dorriza.twork.ui.tworkpage.TwPageModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.text.SimpleDateFormat

@RunWith(RobolectricTestRunner::class)
@Config(application = NetTestApp::class)
class WorkerOrdersTest {

    private val app = RuntimeEnvironment.getApplication() as NetTestApp
    private val server: StubServer = startBackend(app)

    @After
    fun tearDown() = server.stop()

    private fun TwPageModel.ids() = runBlocking { fetchPage(1, 15).first() }.list!!.map { it.id }

    @Test
    fun ordersByStatusTabDateRangeAndKeyword() {
        signIn(app)
        // As the Dagger component builds it.
        val model = TwPageModel(app, TwRepo(app))

        // Tab 1 of the worker's tabs: the orders in progress, newest day first.
        model.setStatus(1)
        assertEquals(listOf(101L, 105L), model.ids())
        // Tab 2: waiting for review.
        model.setStatus(2)
        assertEquals(listOf(102L), model.ids())

        // The app's own tab mapper joins several statuses.
        model.setStatusTranslator { if (it == 4) "cancel,reject,expired" else "" }
        model.setStatus(4)
        assertEquals(listOf(107L, 106L), model.ids())

        // All statuses, a date range from the calendar and a keyword from the search.
        model.setStatus(0)
        val day = SimpleDateFormat("yyyy-MM-dd")
        model.setStartDate(day.parse("2026-12-01"))
        model.setEndDate(day.parse("2026-12-10"))
        // Tab 0 sets no status filter here, so only the 1st to 10th range narrows the list, to 105
        // and 104.
        assertEquals(listOf(105L, 104L), model.ids())
        model.setKeyword("保洁")
        val found = runBlocking { model.fetchPage(1, 15).first() }.list!!.single()
        assertEquals(105L, found.id)
        assertEquals("12/5", found.getDateStr())
        assertEquals("商场保洁", found.getTitle())
    }

    @Test
    fun ordersNeedASignedInWorker() {
        val page = runBlocking { TwPageModel(app, TwRepo(app)).fetchPage(1, 15).first() }
        // With no session the page answers code 2 instead of a list.
        assertEquals(2, page.code)
    }
}
