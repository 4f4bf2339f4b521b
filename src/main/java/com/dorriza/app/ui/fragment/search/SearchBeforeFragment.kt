/*
 * Shows the screen before a search: a box for the keyword, labels for recent searches and a
 * two-column grid of hot keywords. Every way to start a search ends in toSearch, which rejects an
 * empty keyword with a toast, saves it to HistoryHelper, then opens the result page with the
 * keyword. Saved history is read again on every resume and after it is cleared, so the labels and
 * their title and clean views show or hide with it. The view model's hotList is observed once,
 * when the content view is built, and fills the grid.
 */
package com.dorriza.app.ui.fragment.search

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorriza.app.BR
import com.dorriza.app.R
import com.dorriza.app.model.SearchHot
import com.dorriza.base.ktx.click
import com.dorriza.base.ktx.finish
import com.dorriza.base.ktx.setContentLayout
import com.dorriza.base.ktx.createDialog
import com.dorriza.base.ktx.getStringRes
import com.dorriza.base.ktx.toPage
import com.dorriza.base.ktx.toast
import com.dorriza.base.model.History
import com.dorriza.base.model.api.observeResource
import com.dorriza.base.route
import com.dorriza.base.ui.adapter.simple.RecycleAdapter
import com.dorriza.base.ui.adapter.simple.SimpleAdapter
import com.dorriza.base.ui.dialog.ConfirmationDialog
import com.dorriza.base.ui.fragments.BaseFragment
import com.dorriza.base.utils.HistoryHelper
import com.dorriza.base.utils.intDpToPixels
import com.dorriza.ui.ktx.findFragmentView
import com.dorriza.ui.ktx.onBinding
import com.dorriza.ui.widget.LabelLayout

open class SearchBeforeFragment :BaseFragment() {
    private val viewModel :SearchModel by viewModels()

    /**
     * Feeds the history labels in historiesLayout, which reads items by position in onItemClick.
     */
    private val historyAdapter :SimpleAdapter<History> = object :SimpleAdapter<History>(){
        override fun getLayoutId(type: Int, position: Int): Int {
            return R.layout.app_view_item_search_history
        }

        override fun onBindData(binding: ViewDataBinding?, item: History, position: Int) {
            super.onBindData(binding, item, position)
        }
    }
    private val hotAdapter :RecycleAdapter<SearchHot> =object :RecycleAdapter<SearchHot>(){
        override fun getViewType(position: Int, item: SearchHot?): Int {
            return R.layout.app_view_item_search_hot
        }

        // Tapping a hot keyword searches it right away. A null item passes null, which toSearch
        // rejects.
        override fun bindItem(binding: ViewDataBinding, item: SearchHot?, position: Int) {
            super.bindItem(binding, item, position)
            binding.root.click{
                toSearch(item?.keyword)
            }
        }
    }
    /**
     * Recent keywords are kept under the "searchHistory" key and survive leaving this screen.
     */
    private val historyHelper :HistoryHelper = HistoryHelper.create("searchHistory")
    /**
     * These views are looked up from the fragment's view, so each may be null and every use is
     * null-safe.
     */
    private val historyClean :View? by findFragmentView(R.id.app_history_clean)
    private val listView :RecyclerView? by findFragmentView(R.id.app_list)
    private val historiesLayout :LabelLayout? by findFragmentView(R.id.app_histories)
    private val historyTitle :View? by findFragmentView(R.id.app_history_title)
    private val hotTitle :View? by findFragmentView(R.id.app_hot_title)

    private val searchButton :View? by findFragmentView(R.id.app_search)
    private val searchEdit :EditText? by findFragmentView(R.id.app_search_edit)
    private val closeButton :View? by findFragmentView(R.id.app_close)
    private val cleanButton :View? by findFragmentView(R.id.app_clean)

    /**
     * The layout is set at construction, so findFragmentView lookups work once the view is
     * created.
     */
    init {
        setContentLayout(R.layout.app_fragment_search_before)
    }

    private fun toSearch(keyword:String?){
        if(keyword.isNullOrEmpty()){
            toast(getStringRes(R.string.app_search_hint))
            return
        }
        // The keyword is saved before navigating, so onResume shows it when the user comes back.
        historyHelper.set(keyword)
        toPage("/app/search-result-page".route()){
            withString("searchKeyword", keyword)
        }
    }
    
    private fun refreshHistory(){
        val histories :MutableList<History> = historyHelper.get()
        // Shows at most 16 entries. For example, 20 saved entries show the first 16, and 15
        // entries show all 15.
        val lists :List<History> = if(histories.size > 15){ histories.subList(0,16);}else{histories}

        historyAdapter.setData(lists)

        // One flag drives the labels, their title and the clean view, so an empty history hides
        // the whole section.
        val isVisible = if(lists.isEmpty()){ View.GONE}else{ View.VISIBLE}
        historiesLayout?.visibility = isVisible
        historyTitle?.visibility = isVisible
        historyClean?.visibility = isVisible
    }

    override fun onResume() {
        super.onResume()
        refreshHistory()
    }

    /**
     * Built on the first tap of the clean view, then reused. Confirming clears saved history and
     * calls refreshHistory so the section hides at once.
     */
    private val deleteDialog by lazy {
        val result = createDialog(ConfirmationDialog::class, null)
        result.titleText = getStringRes(R.string.app_clean_history_hilt)
        result.confirmText = getStringRes(R.string.confirm)
        result.cancelText = getStringRes(R.string.cancel)
        result.submitCheck = {
            historyHelper.clear()
            refreshHistory()
            true
        }
        result
    }

    override fun onCreateContentView(parent: ViewGroup, savedInstanceState: Bundle?) {
        super.onCreateContentView(parent, savedInstanceState)
        listView?.layoutManager = GridLayoutManager(context,2)
        listView?.adapter = hotAdapter

        // Search actions read viewModel.keyword, not searchEdit's text, so they rely on this
        // binding.
        onBinding(R.id.app_search_before){
            setVariable(BR.viewModel,viewModel)
        }
        // only the left and right margins are given, the others keep their defaults
        historiesLayout?.setItemMargins(0, end = intDpToPixels(4))
        historiesLayout?.setAdapter(historyAdapter)
        // Called only after historyAdapter is set on historiesLayout, since the item listener
        // reads historyAdapter.items.
        onClick()

        viewModel.hotList.observeResource(this){
            onSuccess {
                it?.run {
                    // The list is replaced, not appended. A null list leaves the old items but
                    // still hides the hot title.
                    hotAdapter.items.clear()
                    hotAdapter.items.addAll(this)
                    hotAdapter.refresh()
                }
                hotTitle?.visibility = if(it.isNullOrEmpty()){ View.GONE}else{ View.VISIBLE}
            }
        }
        // The listener returns true for every action, so it consumes them all. Only
        // IME_ACTION_SEARCH starts a search.
        searchEdit?.setOnEditorActionListener { textV, actionId, event ->
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                toSearch(viewModel.keyword.get() ?: "")
            }
            true
        }
    }
    /**
     * Open so subclasses can change the click wiring. It runs once for each content view.
     */
    open fun onClick(){
        searchButton?.click{
            toSearch(viewModel.keyword.get())
        }
        closeButton?.click{
            finish()
        }
        cleanButton?.click{
            viewModel.clearKeyword()
        }
        historyClean?.click{
            deleteDialog.showDialog(childFragmentManager)
        }
        historiesLayout?.setOnItemClickListener(object :LabelLayout.OnItemClickListener{
            override fun onItemClick(itemView: View, position: Int) {
                // The label position is used as an index into the adapter's items.
                val item = historyAdapter.items.get(position)
                toSearch(item?.keyWord ?: "")
            }
        })
    }
}
