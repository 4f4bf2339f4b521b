/*
 * Exercises the employer order page model against a stub backend: it lists orders per status tab,
 * keyword and date range, and it stops or resumes orders through updateStatus. Each test signs in,
 * builds the model as the app would, and then changes the model's filter fields before every
 * fetch. The orders() helper reads the first page from the model's flow. The update() helper turns
 * the callback-based status update into a Boolean by waiting until the page's loading has closed
 * and either success has been reported or a toast has appeared.
 */
package com.dorriza.twork

import org.robolectric.RuntimeEnvironment
import com.dorriza.base.network.NetTestApp
import com.dorriza.base.network.startBackend
import com.dorriza.twork.api.repo.BTwOrderRepo
import com.dorriza.twork.ui.btworkpage.BTwPageModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = NetTestApp::class)
class EmployerOrdersTest {

    private val app = RuntimeEnvironment.getApplication() as NetTestApp
    /**
     * The backend is started in the initialiser, so every test instance has its own server, which
     * tearDown stops.
     */
    private val server: StubServer = startBackend(app)

    @After
    fun tearDown() = server.stop()

    /**
     * Reads page 1 with a page size of 15, taking only the first value the flow emits; the list is
     * expected to be non-null.
     */
    private fun BTwPageModel.orders() = runBlocking { fetchOrders(1, 15).first() }.list!!

    /** Whether the update succeeded; the page's loading closes (onDone) either way. */
    private fun BTwPageModel.update(id: Long, status: String): Boolean {
        var done = false
        var finished = false
        updateStatus(id, status, onDone = { finished = true }) { done = true }
        // The wait needs both flags because onDone fires on failure too: on failure no success is
        // reported, so the error toast is what ends the wait.
        idleUntil { finished && (done || ShadowToast.getLatestToast() != null) }
        return done
    }

    @Test
    fun ordersStoppedAndResumed() {
        signIn(app)
        // As the Dagger component builds it.
        val model = BTwPageModel(app, BTwOrderRepo(app))

        // The "stopped" tab, then the hiring order stopped from the "hiring" tab.
        model.status = 4
        // Each fetch uses whatever status, keyword and dates are set on the model at that moment;
        // status 4 gives only order 204 here.
        assertEquals(listOf(204L), model.orders().map { it.id })
        model.status = 2
        // single() also checks that exactly one order is in the status-2 list before it is
        // stopped.
        val hiring = model.orders().single()
        assertEquals(201L, hiring.id)
        // getNewStatus gives the action that the order's current state allows: "stop" while
        // hiring, and "applying" once it has been stopped.
        assertEquals("stop", hiring.getNewStatus())
        assert(model.update(hiring.id, hiring.getNewStatus()))
        assertEquals(emptyList<Long>(), model.orders().map { it.id })
        model.status = 4
        val stopped = model.orders()
        // The newly stopped order follows the one that was already stopped, so stopped[1] is order
        // 201.
        assertEquals(listOf(204L, 201L), stopped.map { it.id })
        assertEquals("已停招", stopped[1].getStatus(app))
        assertEquals("applying", stopped[1].getNewStatus())

        // Resumed: hiring again.
        assert(model.update(201L, stopped[1].getNewStatus()))
        model.status = 2
        assertEquals(listOf(201L), model.orders().map { it.id })

        // An order in progress can be neither stopped nor resumed: the server's message is shown.
        assertFalse(model.update(202L, "stop"))
        assertEquals("订单当前状态不能进行该操作", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun keywordSearchesPlanTitlesWithinTheDateRange() {
        signIn(app)
        val model = BTwPageModel(app, BTwOrderRepo(app))
        model.keyword = "保洁"
        assertEquals(listOf(201L), model.orders().map { it.id })
        // The keyword is matched against plan titles only ("planTitle"), not order numbers.
        model.keyword = "EO20"
        assertEquals(emptyList<Long>(), model.orders().map { it.id })
        model.keyword = null
        // With the keyword cleared, only the date range filters the list, which narrows it to
        // orders 201 and 202.
        model.startDate = java.text.SimpleDateFormat("yyyy-MM-dd").parse("2026-12-10")
        model.endDate = java.text.SimpleDateFormat("yyyy-MM-dd").parse("2026-12-15")
        assertEquals(listOf(201L, 202L), model.orders().map { it.id })
    }
}
