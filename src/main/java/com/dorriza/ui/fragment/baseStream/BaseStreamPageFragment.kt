/*
 * Shows a vertical, swipeable stream of pages, one per Long id, and loads the ids page by page
 * through a PageDataManager whose results arrive on its dataFlow. Subclasses supply the ids
 * through onRequestData and the page for each id through createPageFragment. Each collected result
 * goes through handlePageData into the adapter and also drives the empty view. Selecting a page
 * near the end calls loadMore. A caller can pass preloaded ids in the "ids" and "page" arguments;
 * these show at once, and the first fetched result then drops its first pageSize ids.
 */
package com.dorriza.ui.fragment.baseStream

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.dorriza.base.ktx.inflateBinding
import com.dorriza.base.ktx.showEmpty
import com.dorriza.base.model.api.page.PageResult
import com.dorriza.base.network.api.error.ApiError
import com.dorriza.base.ui.PageDataManager
import com.dorriza.base.ui.fragments.BaseFragment
import com.dorriza.ui.R
import com.dorriza.ui.databinding.UiFragmentStreamBinding
import com.dorriza.ui.ktx.getEmptyPageWithFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

abstract class BaseStreamPageFragment : BaseFragment() {
    protected lateinit var streamBinding: UiFragmentStreamBinding

    /**
     * Holds the last scroll state reported by the pager, not a page index, so 0 here means the
     * idle state.
     */
    private var currentPosition = 0
    private val pageDataManager = PageDataManager<Long>()


    /**
     * Count of leading ids to drop from the next fetched result; -1 means drop none.
     */
    private var startIndex = -1
    private val adapter by lazy {
        object : StreamFragmentStateAdapter<Long>(this) {
            override fun createFragment(position: Int): Fragment {
                val fragment = createPageFragment(position)
                // Keeps any arguments the subclass already set and adds the id, which is null when
                // the position has no item, and the position.
                fragment.arguments = (fragment.arguments ?: bundleOf()).apply {
                    this.putSerializable("id", getItemAt(position))
                    this.putInt("position", position)
                }
                return fragment
            }
        }
    }

    private fun initPageData() {
        pageDataManager.apply {
            pageSize = this@BaseStreamPageFragment.pageSize
        }
        pageDataManager.dataSource = ::onRequestData
        pageDataManager.errorHandler = ::onError
        lifecycleScope.launchWhenStarted {
            pageDataManager.dataFlow.collect {
                var responseData = it.data ?: emptyList()
                // Skip the items that were already shown from the preloaded ids
                if (startIndex != -1 && responseData.size >= startIndex) {
                    responseData = responseData.subList(startIndex, responseData.size)
                }
                handlePageData(pageDataManager, responseData)
                startIndex = -1
                // Puts the adapter back on the pager if the pager has none.
                if (streamBinding.pager.adapter == null) {
                    streamBinding.pager.adapter = adapter
                }
                if (it.data?.isEmpty() == false) {
                    streamBinding.emptyLayout.visibility = View.GONE
                    onEmptyStateChanged(false)
                } else if (it.code == 0) {
                    pageDataManager.markNoMore()
                    // the empty view only when no item shows (preloaded ids stay on screen)
                    if (pageDataManager.isFirstPage() && adapter.itemCount == 0) {
                        streamBinding.emptyLayout.visibility = View.VISIBLE
                        onEmptyStateChanged(true)
                    } else {
                        onEmptyStateChanged(false)
                    }
                }
            }
        }
        startIndex = -1

    }

    private fun initViewPager() {
        streamBinding.pager.let { vp ->
            vp.orientation = ViewPager2.ORIENTATION_VERTICAL
            vp.offscreenPageLimit = 1
            vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    currentPosition = state
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // With 20 items and a threshold of 5, selecting position 15 or later fetches
                    // the next page, provided the manager has one.
                    if (position + preloadThreshold >= adapter.itemCount && pageDataManager.hasNextPage()) {
                        loadMore()
                    } else {
                        preloadThreshold
                    }
                }
            })
        }
    }

    private fun loadMore() {
        lifecycleScope.launchWhenStarted {
            pageDataManager.loadNextPage()
        }
    }

    /**
     * Passed to the manager in initPageData and used as the number of preloaded ids to skip.
     */
    open val pageSize: Int
        get() = 10
    open val preloadThreshold: Int
        get() = 5

    fun handlePageData(manager: PageDataManager<Long>, data: List<Long>) {
        // Any startIndex other than 0 appends the ids; only 0 picks by first page, then by
        // loadType -1 (prepend) or 1 (append).
        if (startIndex != 0) {
            adapter.appendItems(data)
        } else {
            when {
                manager.isFirstPage() -> {
                    adapter.replaceItems(data)
                }
                manager.loadType == -1 -> {
                    prependIfAtStart(data)
                }
                manager.loadType == 1 -> {
                    adapter.appendItems(data)
                }
            }

        }

    }

    private fun prependIfAtStart(data: List<Long>) {
        // Compares the scroll state, so new ids are put in front only while the pager is idle.
        if (currentPosition == 0) {
            adapter.prependItems(data)
        }
    }

    /**
     * Returns an empty page by default.
     */
    open fun onRequestData(page: Int, size: Int): Flow<PageResult<Long>> {
        return getEmptyPageWithFlow()
    }

    fun preloadData(data: List<Long>, page: Int) {
        if (data.isNotEmpty()) {
            // The preloaded ids show before any request; setting page and startIndex makes the
            // refresh skip ids already shown.
            adapter.replaceItems(data)
            pageDataManager.page = page
            startIndex = pageSize
        }
        // An empty preload resets the manager instead of refreshing.
        lifecycleScope.launchWhenCreated {
            if (data.isNotEmpty()) {
                pageDataManager.refresh()
            } else {
                pageDataManager.reset()
            }
        }

    }

    fun reloadData() {
        lifecycleScope.launchWhenStarted {
            pageDataManager.reset()
        }
    }

    abstract fun createPageFragment(position: Int): Fragment

    open fun setupEmptyView(parent: ViewGroup) {
        showEmpty(parent)
    }

    override fun initContent(parent: ViewGroup, savedInstanceState: Bundle?) {
        super.initContent(parent, savedInstanceState)
        streamBinding = inflateBinding(parent, R.layout.ui_fragment_stream)
        setupEmptyView(streamBinding.emptyLayout)
        initViewPager()
        streamBinding.pager.adapter = adapter
        initPageData()

        val position = arguments?.getInt("position") ?: 0
        // Jumps to the requested page without animation; this defaults to 0.
        streamBinding.pager.setCurrentItem(position, false)
    }

    open fun onError(error: ApiError) {

    }

    open fun onEmptyStateChanged(empty: Boolean) {}

    override fun onReceiveArguments(extra: Bundle) {
        super.onReceiveArguments(extra)
        val streamIds = extra.getString("ids", "")
        // Splitting an empty string gives one empty element, which the next check treats as having
        // no ids.
        val idSplit = streamIds.split(",")
        val preloadPage = extra.getInt("page")
        if (idSplit.isEmpty() || idSplit.size == 1 && idSplit[0].isEmpty()) {
            reloadData()
        } else {

            preloadData(idSplit.map {
                // An id that is not a number makes toLong throw.
                it.toLong()
            }, preloadPage)
        }
    }
}
