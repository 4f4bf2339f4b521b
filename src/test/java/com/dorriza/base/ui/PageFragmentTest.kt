/*
 * Hosts a PageFragment subclass in a plain BaseActivity and drives it through its paging hooks.
 * NamesFragment answers every onRequestData with a single page built from its names list and
 * records each page and size it was asked for. show() builds a visible activity, adds the fragment
 * synchronously, calls loadDataOnce and drains the main looper. By the time it returns, the first
 * page has been delivered to the adapter. The tests then read the recorded requests, the adapter's
 * items and the empty layout's visibility.
 */
package com.dorriza.base.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dorriza.base.R
import com.dorriza.base.model.api.page.PageImpl
import com.dorriza.base.model.api.page.PageResult
import com.dorriza.base.model.api.page.PageResultImpl
import com.dorriza.base.network.NetTestApp
import com.dorriza.base.ui.activies.BaseActivity
import com.dorriza.base.ui.adapter.simple.RecycleAdapter
import com.dorriza.base.ui.fragments.PageFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A PageFragment in a BaseActivity: its view_recycler binding is inflated into the base layout's
 * content container, the first page is requested and shown, a refresh loads it again, and an
 * empty first page shows the empty view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NetTestApp::class)
class PageFragmentTest {

    /**
     * The BaseActivity layout provides the flContainer that the fragment is added to.
     */
    class HostActivity : BaseActivity()

    /**
     * The class has to be public and static so the fragment manager can instantiate it.
     */
    class NamesFragment : PageFragment<String>() {
        var names: List<String> = emptyList()
        /**
         * Each entry records the page and page size the fragment asked for, in call order.
         */
        val requests = mutableListOf<Pair<Int, Int>>()

        override fun onRequestData(page: Int, size: Int): Flow<PageResult<String>> {
            requests.add(page to size)
            return flowOf(PageResultImpl<String>().apply {
                data = names
                // total is the number of names, so three names give one page with total 3, which
                // is less than the page size of 10.
                pagination = PageImpl().apply { this.page = page; pageSize = size; total = names.size }
            })
        }

        /**
         * Every row uses the same layout, because the tests check only the items and the counts.
         */
        override fun getItemViewType(position: Int, item: String) = R.layout.view_item_empty
    }

    private fun show(names: List<String>): NamesFragment {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().visible().get()
        val fragment = NamesFragment().apply { this.names = names }
        // commitNow attaches the fragment and creates its views before loadDataOnce runs, which
        // needs the binding.
        activity.supportFragmentManager.beginTransaction().add(R.id.flContainer, fragment).commitNow()
        fragment.loadDataOnce()
        // The page flow is collected on the main looper, so idling it delivers the page.
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun firstPageIsRequestedAndShownInTheList() {
        val fragment = show(listOf("a", "b", "c"))

        // A single first request for page 1 with size 10 shows that 10 is the fragment's default
        // page size.
        assertEquals(listOf(1 to 10), fragment.requests)
        assertEquals(listOf("a", "b", "c"), fragment.getAdapter<RecycleAdapter<String>>().items)
        assertEquals(3, fragment.recyclerView!!.adapter!!.itemCount)
        assertEquals(View.GONE, fragment.binding!!.emptyLayout.visibility)
    }

    @Test
    fun refreshRequestsTheFirstPageAgainAndReplacesTheList() {
        val fragment = show(listOf("a", "b", "c"))
        // names is changed before the refresh, so the next request returns the new list.
        fragment.names = listOf("d")

        fragment.completeRefresh()
        shadowOf(Looper.getMainLooper()).idle()

        // A refresh asks for page 1 again, not page 2.
        assertEquals(listOf(1 to 10, 1 to 10), fragment.requests)
        // The refreshed page replaces the old rows and is not appended, leaving only "d".
        assertEquals(listOf("d"), fragment.getAdapter<RecycleAdapter<String>>().items)
    }

    @Test
    fun emptyFirstPageShowsTheEmptyView() {
        val fragment = show(emptyList())

        val emptyLayout = fragment.binding!!.emptyLayout
        assertEquals(View.VISIBLE, emptyLayout.visibility)
        assertEquals(0, fragment.recyclerView!!.adapter!!.itemCount)
        // The empty layout contains a TextView with the id message, showing the empty_data string.
        val message = emptyLayout.findViewById<TextView>(R.id.message)!!
        assertEquals(fragment.getString(R.string.empty_data), message.text.toString())
    }
}
