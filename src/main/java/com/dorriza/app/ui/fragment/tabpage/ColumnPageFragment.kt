/*
 * Builds a view pager whose tabs come from TabPageModel, queried with a location, column id and
 * cache strategy that subclasses may override. The fragment-scoped view model supplies the tab
 * list as LiveData, and each tab becomes a page made by AppConfig, with a null tab getting an
 * EmptyFragment.
 */
package com.dorriza.app.ui.fragment.tabpage

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData

import com.dorriza.app.AppConfig
import com.dorriza.app.model.TabMode
import com.dorriza.base.network.data.cache.Both
import com.dorriza.base.network.data.cache.UseCacheStrategy
import com.dorriza.base.ui.fragments.EmptyFragment
import com.dorriza.ui.fragment.BaseViewPagerFragment

open class ColumnPageFragment : BaseViewPagerFragment<TabMode>() {

    val viewModel: TabPageModel by viewModels()

    /**
     * Reads the open properties below at call time, so subclass overrides shape the query;
     * defaults are an empty location, column 1 and Both.
     */
    override fun getItems(): LiveData<List<TabMode>> =
        viewModel.loadTabs(location, columnId, cacheStrategy)

    open val cacheStrategy: UseCacheStrategy
        get() = Both

    // Falls back to an empty page when no fragment is provided for the tab.
    override fun createPageFragment(position: Int, tabMode: TabMode?): Fragment {
        return tabMode?.let {
            AppConfig.createTabFragment(it)
        } ?: EmptyFragment()
    }

    open val location: String
        get() = ""



    open val columnId: Long
        get() = 1L
}
