/*
 * Hosts a search screen whose action bar holds a keyword field and buttons, and whose pager shows
 * one result page per tab that SearchModel loads. createPageFragment records each page's fragment,
 * held softly, and its TabMode by pager index. notifyPage later reads both to hand that page a
 * bundle carrying the current keyword. A search from the button or the keyboard's search action
 * saves the keyword to history and refreshes the current page, and selecting a page refreshes it
 * too. The keyword arrives through the arguments and reaches the action bar layout through data
 * binding.
 */
package com.dorriza.app.ui.fragment.search

import android.os.Bundle
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.dorriza.app.AppConfig
import com.dorriza.app.BR
import com.dorriza.app.R
import com.dorriza.app.databinding.AppSearchActionBarBinding
import com.dorriza.app.model.TabMode
import com.dorriza.app.ui.fragment.tabpage.ColumnPageFragment
import com.dorriza.base.ktx.finish
import com.dorriza.base.ktx.postEvent
import com.dorriza.base.ktx.getStringRes
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ktx.showToast
import com.dorriza.base.model.BaseModel
import com.dorriza.base.network.data.cache.ShelfLife
import com.dorriza.base.network.data.cache.UseCacheStrategy
import com.dorriza.base.ui.fragments.BaseFragment
import com.dorriza.base.ui.fragments.EmptyFragment
import com.dorriza.base.utils.HistoryHelper
import com.dorriza.base.utils.dpToPixels
import com.dorriza.ui.delegate.FindViewDelegate
import com.dorriza.ui.ktx.onBinding
import com.dorriza.ui.ktx.findFragmentView
import java.lang.ref.SoftReference
import java.util.concurrent.TimeUnit

open class SearchResultFragment : ColumnPageFragment() {

    private val searchModelLazy by viewModels<SearchModel>()
    private val searchButtonView by findFragmentView<View>(R.id.app_search)
    private val searchEditView by findFragmentView<EditText>(R.id.app_search_edit)
    private val closeButtonView by findFragmentView<View>(R.id.app_close)
    private val cleanButtonView by findFragmentView<View>(R.id.app_clean)

    fun getCleanButton(): View? = cleanButtonView

    fun getCloseButton(): View? = closeButtonView

    private val historyHelperLazy by lazy {
        HistoryHelper.create("searchHistory")
    }

    fun getHistoryHelper(): HistoryHelper = historyHelperLazy

    /**
     * Soft references let the system clear a page fragment under memory pressure, after which
     * get() yields null and that page is not notified.
     */
    private val fragmentRefs = SparseArray<SoftReference<Fragment>>()
    private val tabModes = SparseArray<TabMode>()
    /**
     * Returns null when no page has been created yet.
     */
    fun getFragment(index: Int): Fragment? {
        return if (fragmentRefs.size() == 0) {
            null
        } else {
            fragmentRefs[index].get()
        }
    }

    fun getBaseFragment(index: Int) = getFragment(index) as? BaseFragment

    @Suppress("MemberVisibilityCanBePrivate")
    fun getSearchEdit() = searchEditView

    fun getSearchModel() = searchModelLazy

    fun getSearchButton() = searchButtonView

    /**
     * With no argument this refreshes whichever page the pager currently shows.
     */
    fun reload(index: Int = binding.pager.currentItem) {
        this.notifyPage(index)
    }

    internal fun notifyPage(index: Int) {

        // The tab mode is read before the fragment check, so a page that was never created or has
        // no tab mode is skipped before the lookup.
        val tabMode = tabModes[index] ?: return
        // Null when the reference was cleared or the page is not a BaseFragment, in which case
        // nothing is posted.
        val fragment = getBaseFragment(index)
        if (fragment != null) {
            val bundle = bundleOf(
                "location" to "search",
                "contentType" to tabMode.contentType,
                "display" to tabMode.display,
                "roleId" to tabMode.roleId
            )
            //关键词
            bundle.putString(
                "searchKeyword",
                // A null keyword becomes an empty string.
                getSearchModel().keyword.get() ?: "")
            postEvent(fragment, bundle)
        }
    }

    override fun createActionBarView(parent: ViewGroup): View {
        return DataBindingUtil.inflate<AppSearchActionBarBinding>(
            layoutInflater,
            R.layout.app_search_action_bar,
            parent,
            false
        ).root
    }


    override fun getActionBarHeightDp(): Int {
        // Returns 55dp converted to pixels by dpToPixels, not a dp count.
        return dpToPixels(55f)
    }


    override fun getItems(): LiveData<List<TabMode>> {
        // Cleared before a new tab list loads, so modes from an earlier list cannot match the new
        // indexes.
        tabModes.clear()
        return getSearchModel().loadTabs(this.createCacheStrategy())
    }

    override fun createPageFragment(index: Int, data: TabMode?): Fragment {
        // Both a null TabMode and a null from createTabFragment fall back to EmptyFragment.
        val fragment = if (data == null) {
            null
        } else {
            // The keyword is copied into the tab's parameters when the page is built, so a page
            // created after a search starts with that keyword.
            data.setOtherParams(
                "searchKeyword" to (getSearchModel().keyword.get() ?: ""))
            AppConfig.createTabFragment(data)
        } ?: EmptyFragment()
        fragmentRefs.put(index, SoftReference(fragment))
        // A null TabMode is stored as null, so notifyPage returns early for that index.
        tabModes.put(index, data)
        return fragment
    }

    override fun bindTab(data: TabMode, tab: TabLayout.Tab) {
        super.bindTab(data, tab)
        // A tab marked as selected moves the pager to it, and if the page changes, onPageSelected
        // then notifies that page.
        if (data.isSelect) {
            binding.pager.currentItem = tab.position
        }
    }

    override fun initContent(parent: ViewGroup, savedInstanceState: Bundle?) {
        super.initContent(parent, savedInstanceState)
        onBinding(R.id.app_search_action_bar) {
            setVariable(BR.searchModel, getSearchModel())
        }

        getCleanButton()?.setThrottledClick {
            getSearchModel().clearKeyword()
        }

        getCloseButton()?.setThrottledClick {
            this.finish()
        }

        getSearchButton()?.setThrottledClick {
            this.triggerSearch()
        }

        // Returning true for every action consumes the editor action even when it is not a search.
        getSearchEdit()?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                this.triggerSearch()
            }
            true
        }
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                notifyPage(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    open fun createCacheStrategy(): UseCacheStrategy {
        // Cached tab lists stay valid for one day, 86,400,000 ms.
        return ShelfLife(
            requireContext(), TimeUnit.DAYS.toMillis(1)
        )
    }

    private fun triggerSearch() {
        // A null or empty keyword only shows the hint toast, leaving history and pages untouched.
        if (getSearchModel().keyword.get().isNullOrEmpty()) {
            this.showToast(this.getStringRes(R.string.app_search_hint))
            return
        }
        // The non-null assertion relies on the early return above, and the keyword is stored
        // before the current page is refreshed with it.
        getHistoryHelper().set(getSearchModel().keyword.get()!!)
        reload()
    }

    override fun onReceiveArguments(extra: Bundle) {
        super.onReceiveArguments(extra)
        // A missing key yields an empty string, so the keyword set here is never null.
        getSearchModel().keyword.set(extra.getString("searchKeyword", ""))
    }

}
