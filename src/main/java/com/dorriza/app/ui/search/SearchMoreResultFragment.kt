package com.dorriza.app.ui.search

import android.os.Bundle
import android.util.SparseArray
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.dorriza.app.AppConfig
import com.dorriza.app.model.TabMode
import com.dorriza.app.ui.fragment.tabpage.ColumnPageFragment
import com.dorriza.base.ktx.observeEvent
import com.dorriza.base.ktx.postEvent
import com.dorriza.base.model.BaseModel
import com.dorriza.base.network.data.cache.ShelfLife
import com.dorriza.base.network.data.cache.UseCacheStrategy
import com.dorriza.base.ui.fragments.EmptyFragment
import com.dorriza.base.utils.dpToPixels
import java.util.concurrent.TimeUnit

open class SearchMoreResultFragment :  ColumnPageFragment(){

    override val location: String
        get() = "search"


    private val searchModel by activityViewModels<SearchModel>()

    override fun getActionBarHeightDp(): Int =
        dpToPixels(55f)

    private val tabModeMap = SparseArray<TabMode>()

    /** The page of each position, which a tab change hands its query. */
    private val pageMap = SparseArray<Fragment>()

    override fun getItems(): LiveData<List<TabMode>>{
        // Cleared before reloading so positions from an earlier tab set cannot map to stale modes.
        tabModeMap.clear()
        return searchModel.loadTabModes(createCacheStrategy())
    }

    override fun createPageFragment(position: Int, data: TabMode?): Fragment {
        val fragment = data?.let {
            // The keyword travels as a string parameter, like the location.
            val keywordObj = searchModel.keywordField.get() ?: ""
            it.setOtherParams(
                *arrayOf("searchKeyword" to keywordObj, "location" to location)
            )
            AppConfig.createTabFragment(it)
        } ?: EmptyFragment()
        // Recorded per position so notifyTabChanged can look up the mode of the page that was
        // selected.
        tabModeMap.put(position, data)
        pageMap.put(position, fragment)
        return fragment
    }

    override fun bindTab(data: TabMode, tab: TabLayout.Tab) {
        super.bindTab(data, tab)
        // The pager jumps only when the tab data is flagged as selected.
        if(data.isSelect){
            binding.pager.setCurrentItem(tab.position,)
        }
    }


    fun notifyTabChanged(position: Int) {
        val data = tabModeMap.get(position) ?: return

        // The page's content type, display, role and index, with the keyword, go to that page's
        // list (as SearchResultFragment hands its pages their query).
        var bundle = bundleOf(
            "location" to location,
            "contentType" to data.contentType,
            "display" to data.display,
            "roleId" to data.roleId,
            "index" to position
        )

        val keywordObj = searchModel.keywordField.get() ?: ""

        bundle.putString("searchKeyword", keywordObj)

        pageMap.get(position)?.let { postEvent(it, bundle) }
    }


    open fun createCacheStrategy(): UseCacheStrategy {
        // Tab lists are kept for one day. Open so subclasses can supply another strategy.
        return ShelfLife(requireContext(), TimeUnit.DAYS.toMillis(1))
    }

    override fun initContent(parent: ViewGroup, savedInstanceState: Bundle?) {
        super.initContent(parent, savedInstanceState)

        // a later keyword of the search screen (BaseSearchActivity's "searchTarget"): the shown
        // tab lists what it finds (tabs not loaded yet read the keyword when their pages are made)
        observeEvent("searchTarget") {
            onReceiveArguments(it)
            if (tabModeMap.get(binding.pager.currentItem) != null) notifyTabChanged(binding.pager.currentItem)
        }
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                notifyTabChanged(position)
            }

        })
    }

    override fun onReceiveArguments(arguments: Bundle) {
        super.onReceiveArguments(arguments)
        // The keyword is taken from the arguments into the shared model, so tab loading and the
        // search screen both read it; a missing argument becomes an empty string.
        searchModel.keywordField.set(arguments.getString("searchKeyword", ""))
    }

}
