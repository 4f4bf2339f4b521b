/*
 * Shows the search screen before a query runs: a two-column grid of hot keywords and a label list
 * of saved search history. Both read and write the activity-scoped SearchModel. A tap on either
 * puts its keyword into keywordField and asks the hosting BaseSearchActivity to search. History is
 * reread on every resume and after the clear dialog is confirmed, and its three views are hidden
 * together when it is empty.
 */
package com.dorriza.app.ui.search

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.dorriza.app.R
import com.dorriza.app.databinding.AppFragmentSearchReadyBinding
import com.dorriza.app.model.SearchHot
import com.dorriza.base.ktx.createDialog
import com.dorriza.base.ktx.fragmentBinding
import com.dorriza.base.ktx.getStringRes
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ktx.setOnConfirm
import com.dorriza.ui.widget.LabelLayout
import com.dorriza.base.model.History
import com.dorriza.base.model.api.observeResource
import com.dorriza.base.ui.adapter.simple.recyclerAdapter
import com.dorriza.base.ui.adapter.simple.simpleAdapter
import com.dorriza.base.ui.dialog.ConfirmationDialog
import com.dorriza.base.ui.fragments.BaseFragment
import com.dorriza.base.utils.HistoryHelper
import com.dorriza.base.utils.intDpToPixels

class DefSearchReadyFragment : BaseFragment() {
    /**
     * Scoped to the activity, so the keyword set here is the same one the activity and its other
     * search fragments read.
     */
    val searchModel: SearchModel by activityViewModels()

    val binding by fragmentBinding<AppFragmentSearchReadyBinding>(R.layout.app_fragment_search_ready)

    private val historyAdapter = simpleAdapter<History>(R.layout.app_view_item_search_history)

    /**
     * Each hot keyword cell starts a search with its own keyword; a null item or a null or empty
     * keyword does nothing.
     */
    private val hotAdapter = recyclerAdapter<SearchHot>(R.layout.app_view_item_search_hot) { binding, data, _ ->
        binding.root.setThrottledClick {
            search(data?.keyword)
        }
    }

    private val historyHelper = HistoryHelper.create("searchHistory")

    /**
     * Blank keywords are ignored. The keyword is stored before performSearch runs, so the activity
     * reads the new value; when the host is not a BaseSearchActivity, only the field changes.
     */
    private fun search(keyword: String?) {
        if (!keyword.isNullOrEmpty()) {
            searchModel.keywordField.set(keyword)
            (activity as? BaseSearchActivity)?.performSearch()
        }

    }

    /**
     * Rereading history on resume picks up searches saved while this screen was hidden.
     */
    override fun onResume() {
        super.onResume()
        refreshHistory()
    }

    private fun refreshHistory() {
        val histories = historyHelper.get()

        // Only the first 16 entries are shown
        val limitedHistories = if (histories.size > 15) {
            histories.subList(0, 16)
        } else {
            histories
        }
        // The adapter's list is replaced in place rather than swapped, so the label layout keeps
        // the same adapter.
        historyAdapter.items.clear()
        historyAdapter.items.addAll(limitedHistories)
        historyAdapter.notifyDataChanged()

        // Example: 20 stored entries show 16 labels; 0 entries hide the list, its title and the
        // clear button.
        val visiable = if (limitedHistories.isEmpty()) View.GONE else View.VISIBLE
        binding.histories.visibility = visiable
        binding.historyTitle.visibility = visiable
        binding.historyClean.visibility = visiable
    }


    /**
     * Built on first use only, so every tap on the clear button reuses one dialog.
     */
    private val deleteDialog by lazy {
        createDialog(ConfirmationDialog::class, null).apply {
            titleText = this@DefSearchReadyFragment.getStringRes(R.string.app_clean_history_hilt)
            confirmText = this@DefSearchReadyFragment.getStringRes(R.string.confirm)
            cancelText = this@DefSearchReadyFragment.getStringRes(R.string.cancel)
            setOnConfirm {
                historyHelper.clear()
                refreshHistory()
                true
            }
        }
    }

    override fun initContent(parent: ViewGroup, savedInstanceState: Bundle?) {
        super.initContent(parent, savedInstanceState)

        binding.setModel(searchModel)
        binding.appList.layoutManager = GridLayoutManager(binding.appList.context, 2)
        binding.appList.adapter = hotAdapter

        binding.histories.setItemMargins(0, 0, intDpToPixels(4), 0)
        binding.histories.setAdapter(historyAdapter)
        binding.histories.setOnItemClickListener(object : LabelLayout.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Positions index the shown list, which holds at most 16 entries, not the full
                // stored history.
                val history = historyAdapter.items[position]
                search(history.keyWord)
            }
        })

        binding.historyClean.setThrottledClick {
            deleteDialog.showDialog(childFragmentManager)
        }

        // hotResults calls the repository on each read; this observes the LiveData returned at
        // this moment.
        searchModel.hotResults.observeResource(this) {
            onSuccess {
                // A null result leaves the previous hot items in place, but the title is still
                // hidden.
                it?.let {
                    hotAdapter.items.clear()
                    hotAdapter.items.addAll(it)
                    hotAdapter.refresh()
                }
                binding.hotTitle.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
    }
}
