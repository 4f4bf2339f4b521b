package com.talberia.user

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.dorriza.app.ui.web.BaseWebFragment
import com.dorriza.base.ktx.createFragmentFromRoute
import com.dorriza.base.ktx.routeFromFragment
import com.dorriza.base.ui.fragments.EmptyFragment
import com.google.zxing.activity.CaptureActivity
import com.talberia.user.app.ui.search.SearchActivity
import com.talberia.user.twork.ui.plan.TwPlanListFragment
import com.talberia.user.twork.ui.twork.TworkFragment
import com.talberia.user.twork.ui.twork.TworkPageFragment
import com.talberia.user.ui.activity.ContentActivity
import com.talberia.user.ui.activity.main.MainActivity
import com.talberia.user.ui.fragment.home.HomeFragment
import io.dcloud.feature.sdk.DCUniMPSDK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/**
 * The main screen's work tabs after a password login: job plans near the user, and the user's work orders.
 * Screens are laid out as on a device (native graphics), so the rows that show are those a user sees.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WorkTabsTest {
    private val host = AppHost()
    private lateinit var main: MainActivity

    @Before
    fun signIn() {
        main = host.signInToMain() as MainActivity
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

    /** The visible view under [root] showing [text]. */
    private fun find(root: View, text: String): View = when {
        root.visibility != View.VISIBLE -> null
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { runCatching { find(root.getChildAt(it), text) }.getOrNull() }
        else -> null
    } ?: throw AssertionError("no \"$text\" in ${texts(root)}")

    /** The rows the home screen's plan list shows. */
    private fun planRows() = texts(fragment(TwPlanListFragment::class.java).view)

    /** The plan list queries the server got. */
    private fun planQueries() = host.server.store.table("tw/plan")

    private fun home() = fragment(HomeFragment::class.java).requireView()

    @Test
    fun homeSortsAndFiltersPlansBeforeAndAfterTheCityIsChosen() {
        // Plans from every city, newest first.
        host.idle { "商场保洁" in planRows() }
        assertEquals("商场保洁", planRows().first())

        // Before a city is chosen: the highest pay first, then short work only, from every city.
        host.tap("综合排序")
        host.tap("工价优先")
        host.idle { planQueries().lastOrNull()?.get("sortBy") == "maxPrice" }
        host.idle { planRows().firstOrNull() == "快递装卸" }
        assertEquals(planRows().toString(), "快递装卸", planRows().first())
        host.tap(host.app.getString(R.string.home_filter))
        host.tap("短工")
        host.tapId(R.id.confirm)
        host.idle { planQueries().last()["jobNature"] == "short_work" }
        assertEquals("", planQueries().last()["city"] ?: "")
        // 30 and 28 an hour: Hangzhou's and Shanghai's short work
        host.idle { planRows().firstOrNull() == "快递装卸" && "展会引导" in planRows() && "商场保洁" !in planRows() }
        assertEquals(planRows().toString(), listOf("快递装卸", "展会引导"), planRows().filter { it in listOf("快递装卸", "展会引导", "商场保洁") })

        // The city: the user declines location (as the system's dialog answers) and picks one by hand.
        host.tapId(R.id.location)
        val asked = shadowOf(main).lastRequestedPermission
        @Suppress("DEPRECATION")
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertTrue(host.follow() is ContentActivity)
        host.idle { "杭州市" in host.texts() }
        // a city is a row a finger can tap
        assertTrue(find(host.current.window.decorView, "杭州市").height >= 40 * host.app.resources.displayMetrics.density)
        host.screenshot(java.io.File("target/city-list.png"))
        host.tap("杭州市")
        host.resultTo(main)
        host.idle { planQueries().lastOrNull()?.get("city") == "杭州市" }
        assertTrue("杭州市" in host.texts())
        val query = planQueries().last()
        assertEquals("maxPrice", query["sortBy"])
        assertEquals("short_work", query["jobNature"])
        // No location was given, so no point is sent (distances are not from 0,0).
        assertTrue(query.toString(), "lat" !in query && "lng" !in query)
        // Hangzhou's short work, highest pay first: 快递装卸 (with its tags), 写字楼保洁.
        host.idle { "展会引导" !in planRows() }
        val rows = planRows()
        assertEquals(rows.toString(), listOf("快递装卸", "30.00元/时", "夜班", "周结"), rows.take(4))
        assertTrue(rows.toString(), "写字楼保洁" in rows)
    }

    @Test
    fun searchShowsEachKeywordsPlansThenTheHistoryWhenCleared() {
        host.tap(home().findViewById(R.id.search)) // the bar's views are the page's shared elements
        assertTrue(host.follow() is SearchActivity)
        host.idle { "热门搜索" in host.texts() }
        fun search(keyword: String) {
            host.type(keyword)
            // the keyboard's search key
            host.current.findViewById<EditText>(R.id.search).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            host.idle()
        }
        search("保洁")
        host.idle { "写字楼保洁" in planRows() }
        assertTrue(planRows().toString(), planRows().containsAll(listOf("写字楼保洁", "商场保洁")))
        search("装卸")
        host.idle { "写字楼保洁" !in planRows() }
        assertTrue(planRows().toString(), "快递装卸" in planRows() && "商场保洁" !in planRows())
        // no keyword: the ready page again, with both searches in its history
        host.type("")
        host.idle { "搜索历史" in host.texts() }
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("搜索历史", "保洁", "装卸")))
        // an entry the server names with this page's route (an activity's) opens it once
        host.backTo(main)
        fragment(HomeFragment::class.java).routeFromFragment("/app/search-page", "", extra = bundleOf("from" to "home"))
        val page = host.follow()
        assertTrue(page is SearchActivity)
        host.idle()
        assertNull(shadowOf(host.app).peekNextStartedActivity())
        // with what the entry hands on
        assertEquals("home", page!!.intent.getStringExtra("from"))
        // an entry whose route leads to no page: the tip, and an empty page where one is placed
        host.backTo(main)
        ShadowToast.reset()
        fragment(HomeFragment::class.java).routeFromFragment("/pages", "")
        host.idle()
        assertEquals(host.app.getString(com.dorriza.base.R.string.route_tips), ShadowToast.getTextOfLatestToast())
        assertTrue(createFragmentFromRoute("/pages") is EmptyFragment)
    }

    @Test
    fun scannedLinkAndTextOpenInTheWebPage() {
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA) // the user allowed the camera before
        fun scan(code: String, tapped: View = home().findViewById(R.id.scan)): WebView {
            CaptureActivity.nextResult = code
            host.tap(tapped)
            assertTrue(host.follow() is CaptureActivity)
            host.resultTo(main)
            assertTrue(host.follow() is ContentActivity)
            return fragment(BaseWebFragment::class.java).currentWebView()
        }
        val link = scan("https://example.com/notice")
        assertEquals("https://example.com/notice", shadowOf(link).lastLoadedUrl)
        // the page asks for the location and the user declines it in the app's dialog
        shadowOf(host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        var allowed: Boolean? = null
        shadowOf(link).webChromeClient.onGeolocationPermissionsShowPrompt("https://example.com") { _, allow, _ -> allowed = allow }
        host.tap(host.app.getString(com.dorriza.app.R.string.app_web_location_request_cancel))
        assertEquals(false, allowed)
        host.backTo(main)
        // plain text is the page's content, shown as text (scanned from the word under the icon)
        val text = scan("工位 A-12", find(home(), host.app.getString(R.string.home_scan)))
        assertTrue(shadowOf(text).lastLoadDataWithBaseURL.data.contains("工位 A-12"))
        // loaded: the page's title bar with its back arrow, and no empty view over the text
        shadowOf(text).webViewClient.onPageFinished(text, null)
        host.idle()
        assertTrue(fragment(BaseWebFragment::class.java).requireView().findViewById<View>(R.id.ivLeftIcon).isShown)
        assertTrue(host.texts().toString(), "暂无数据" !in host.texts())
        host.screenshot(java.io.File("target/scan-text.png"))
    }

    @Test
    fun workOrdersOfTheSignedInUserByStatus() {
        orderTab()
        // In progress: the user's orders of 12/14 and 12/5.
        assertTrue(orders(0).toString(), orders(0).containsAll(listOf("写字楼保洁", "商场保洁")))
        assertTrue(orders(0).toString(), "仓库分拣员" !in orders(0))

        host.tap(host.app.resources.getStringArray(com.talberia.corp.twork.R.array.tw_order_tabs)[3])
        host.idle { "餐厅服务员" in orders(3) }
        assertTrue(orders(3).toString(), "餐厅服务员" in orders(3))
    }

    /** The rows of the order page at [index] (-1: the search's). */
    private fun orders(index: Int) = texts(fragment(TworkPageFragment::class.java) { it.arguments?.getInt("index") == index }.view)

    private fun orderTab(): View {
        host.tap(host.tab(1))
        host.idle { "写字楼保洁" in orders(0) }
        return fragment(TworkFragment::class.java).requireView()
    }

    @Test
    fun orderDateRangeSetAndReset() {
        val work = orderTab()
        host.tap(work.findViewById(R.id.dateButton))
        host.screenshot(java.io.File("target/order-date-panel.png"))
        // the calendar opens on this month; the orders are in December 2026
        val now = Calendar.getInstance()
        val months = (2026 - now.get(Calendar.YEAR)) * 12 + Calendar.DECEMBER - now.get(Calendar.MONTH)
        repeat(Math.abs(months)) { host.tapId(if (months > 0) R.id.aftMother else R.id.befMother) }
        val calendar = work.findViewById<View>(R.id.calendar)
        // the first tap ends a range at today, the next starts a new one
        listOf("1", "1", "10").forEach { host.tap(find(calendar, it)) }
        host.tapId(R.id.confirm)
        // in progress from 12/1 to 12/10: the order of 12/5 only
        host.idle { "写字楼保洁" !in orders(0) }
        assertTrue(orders(0).toString(), "商场保洁" in orders(0) && "写字楼保洁" !in orders(0))

        host.tap(find(work, host.app.getString(R.string.tw_date))) // the word under the icon
        host.tapId(R.id.aftMother)
        host.tapId(R.id.reset)
        // the calendar is back on this month, so the next month is the one after today's
        host.tapId(R.id.aftMother)
        val next = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, 1) }.time
        val title = java.text.SimpleDateFormat(host.app.getString(R.string.tw_date_title)).format(next)
        assertTrue(texts(work).toString(), title in texts(work))
        host.idle { "写字楼保洁" in orders(0) }
        assertTrue(orders(0).toString(), orders(0).containsAll(listOf("写字楼保洁", "商场保洁")))
        // the job type panel, from the word under its icon
        host.tap(find(work, host.app.getString(R.string.tw_type)))
        host.idle { "餐饮" in texts(work) }
        host.screenshot(java.io.File("target/order-type-panel.png"))
        assertTrue(texts(work).toString(), "餐饮" in texts(work))
        // the type picked on this tab filters the tab opened next as well: its cleaning order only
        host.tap(find(work, "保洁"))
        host.tap(host.app.resources.getStringArray(com.talberia.corp.twork.R.array.tw_order_tabs)[4])
        host.idle { "写字楼保洁" in orders(4) && "展会引导" !in orders(4) }
        assertTrue(orders(4).toString(), "写字楼保洁" in orders(4) && "展会引导" !in orders(4))
    }

    @Test
    fun orderKeywordFindsOrdersOfEveryState() {
        val work = orderTab()
        host.tap(find(work, host.app.getString(R.string.app_search))) // the word under the icon
        // every order of the member, each with its state's stamp
        host.type("WO10")
        host.idle { "餐厅服务员" in orders(-1) && "写字楼保洁" in orders(-1) }
        host.screenshot(java.io.File("target/order-search.png"))
        host.type("WO104")
        // WO104 is finished
        host.idle { "写字楼保洁" !in orders(-1) }
        assertTrue(orders(-1).toString(), "餐厅服务员" in orders(-1) && "写字楼保洁" !in orders(-1))
        // the search closed: the state tabs list their orders, unfiltered by its keywords
        host.type("")
        host.idle { "写字楼保洁" in orders(0) }
        assertTrue(orders(0).toString(), orders(0).containsAll(listOf("写字楼保洁", "商场保洁")))
    }

    @Test
    fun tappedOrderOpensItsRecord() {
        orderTab()
        host.tap(find(fragment(TworkPageFragment::class.java) { it.arguments?.getInt("index") == 0 }.requireView(), "写字楼保洁"))
        host.idle { DCUniMPSDK.getInstance().openedApps.isNotEmpty() }
        assertTrue(DCUniMPSDK.getInstance().openedApps.map { it.path }.toString(),
            DCUniMPSDK.getInstance().openedApps.any { it.path == "/pages/tw/order/order-record-page?id=101" })
    }
}
