package com.talberia.user

import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.talberia.user.twork.ui.plan.TwPlanListFragment
import com.talberia.user.twork.ui.twork.TworkPageFragment
import com.talberia.user.ui.activity.ContentActivity
import com.talberia.user.ui.activity.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main screen's work tabs after a password login: job plans near the user, and the user's work orders. */
@RunWith(RobolectricTestRunner::class)
class WorkTabsTest {
    private val host = AppHost()

    @Before
    fun signIn() {
        assertTrue(host.signInToMain() is MainActivity)
    }

    @After
    fun stop() = host.stop()

    /** The fragment of [type] shown on the current screen that matches [which]. */
    private fun <T : Fragment> fragment(type: Class<T>, which: (T) -> Boolean = { true }): T {
        fun find(fm: FragmentManager): T? = fm.fragments.firstNotNullOfOrNull {
            type.cast(it.takeIf { type.isInstance(it) && which(type.cast(it)) }) ?: find(it.childFragmentManager)
        }
        return find((host.current as FragmentActivity).supportFragmentManager)!!
    }

    private fun texts(view: View?): List<String> = when {
        view == null || view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The rows the home screen's plan list shows. */
    private fun planRows() = texts(fragment(TwPlanListFragment::class.java).view)

    /** The plan list queries the server got. */
    private fun planQueries() = host.server.store.table("tw/plan")

    @Test
    fun homeListsPlansByTheChosenCityAndFilter() {
        // Plans from every city, newest first.
        host.idle { "商场保洁" in planRows() }
        assertEquals("商场保洁", planRows().first())

        // The city: the user declines location (as the system's dialog answers) and picks one by hand.
        val main = host.current
        host.tap("获取定位")
        val asked = shadowOf(main).lastRequestedPermission
        @Suppress("DEPRECATION")
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertTrue(host.follow() is ContentActivity)
        host.idle { "杭州市" in host.texts() }
        host.tap("杭州市")
        host.resultTo(main)
        host.idle { planQueries().lastOrNull()?.get("city") == "杭州市" }
        assertTrue("杭州市" in host.texts())

        // The filter: short work only.
        host.tapId(R.id.filter)
        host.tap("短工")
        host.tapId(R.id.confirm)
        host.idle { "快递装卸" in planRows() }
        val query = planQueries().last()
        assertEquals("杭州市", query["city"])
        assertEquals("short_work", query["jobNature"])
        // No location was given, so no point is sent (distances are not from 0,0).
        assertTrue(query.toString(), "lat" !in query && "lng" !in query)
        // Hangzhou's short work, newest first: 快递装卸 (with its tags), 仓库分拣员, 写字楼保洁.
        val rows = planRows()
        assertEquals(rows.toString(), listOf("快递装卸", "30.00元/时", "夜班", "周结"), rows.take(4))
    }

    @Test
    fun workOrdersOfTheSignedInUserByStatus() {
        host.tap(host.tab(1))
        fun orders(index: Int) = texts(fragment(TworkPageFragment::class.java) { it.arguments?.getInt("index") == index }.view)
        host.idle { "写字楼保洁" in orders(0) }
        // In progress: the user's orders of 12/14 and 12/5.
        assertTrue(orders(0).toString(), orders(0).containsAll(listOf("写字楼保洁", "商场保洁")))
        assertTrue(orders(0).toString(), "仓库分拣员" !in orders(0))

        host.tap(host.app.resources.getStringArray(com.talberia.corp.twork.R.array.tw_order_tabs)[3])
        host.idle { "餐厅服务员" in orders(3) }
        assertTrue(orders(3).toString(), "餐厅服务员" in orders(3))
    }
}
