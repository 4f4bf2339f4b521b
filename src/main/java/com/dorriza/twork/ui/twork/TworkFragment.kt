/*
 * Builds a paged tab screen with overlay panels for choosing a job type, picking a date range and
 * showing a keyword search page, all coordinated through observable fields on tworkModel. Clicks
 * in the top and overlay views write those fields, and observers registered in createOtherView
 * react by syncing dateModel, closing panels or swapping the search page in childFragmentManager.
 * changeShadow is the one place that flips the dateOpen and jobTypeOpen flags and keeps shadowView
 * in step with them. createOtherView must run before any panel works, since it sets otherBinding
 * and wires every panel.
 */
package com.dorriza.twork.ui.twork

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.dorriza.base.ktx.getStringRes
import com.dorriza.base.ktx.observeBoolean
import com.dorriza.base.ktx.observeField
import com.dorriza.base.ktx.sendEvent
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ktx.showToast
import com.dorriza.base.ui.adapter.simple.SimpleAdapter
import com.dorriza.base.utils.showKeyboard
import com.dorriza.twork.R
import com.dorriza.twork.databinding.TwViewDateBinding
import com.dorriza.twork.databinding.TwViewJobTypeBinding
import com.dorriza.twork.databinding.TwViewOtherBinding
import com.dorriza.twork.databinding.TwViewTopBinding
import com.dorriza.twork.model.TwDate
import com.dorriza.twork.model.TwJobType
import com.dorriza.ui.model.TabBaseModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class TworkFragment : Hilt_TworkFragment<TabBaseModel>() {

    private val tworkModel: TworkModel by viewModels()

    private val dateModel: TworkDateModel by viewModels()

    /**
     * Set once in createOtherView; changeShadow skips the shadow update while it is still null.
     */
    private var otherBinding: TwViewOtherBinding? = null

    /**
     * Created on the first non-empty keyword and kept after removal, so later searches reuse the
     * same instance.
     */
    private var searchFragment: Fragment? = null

    override fun createBinding(parent: ViewGroup): ViewDataBinding {
        return DataBindingUtil.inflate(layoutInflater, R.layout.tw_view_tab, parent, false)
    }


    /**
     * If the created fragment has no arguments bundle, the keyword is dropped here; initSearch
     * adds it again before attaching the fragment.
     */
    open fun createSearchFragment(keyword: String): Fragment {
        val fragment = createTabFragment(-1, null)
        fragment.arguments?.putString("keyword", keyword)
        return fragment
    }

    /**
     * Single-choice list: a tap clears every item's isSelect, marks the tapped one, publishes its
     * type as jobTypeLabel, then redraws the whole list so the old highlight disappears.
     */
    private val jobTypeAdapter = object : SimpleAdapter<TwJobType>() {
        override fun getLayoutId(position: Int, viewType: Int): Int {
            return R.layout.tw_view_item_job_type
        }

        override fun onBindData(
            binding: ViewDataBinding?,
            data: TwJobType,
            position: Int
        ) {
            super.onBindData(binding, data, position)
            binding?.root?.setThrottledClick {
                dataList.forEach { it.isSelect = false }
                data.isSelect = true
                changeShadow("type")
                tworkModel.jobTypeLabel.set(data.type)
                this.notifyDataChanged()
            }
        }
    }

    private fun initDateType(parent: ViewGroup) {
        val dateAdapter = object : SimpleAdapter<TwDate>() {
            override fun getLayoutId(position: Int, viewType: Int): Int {
                return R.layout.tw_view_item_date
            }

            override fun onBindData(
                binding: ViewDataBinding?,
                data: TwDate,
                position: Int
            ) {
                super.onBindData(binding, data, position)
                binding?.root?.setThrottledClick {
                    // Cells whose date is null are not selectable.
                    data.date?.let {
                        dateModel.selectDate(it)
                    }
                }
            }
        }
        val dateBinding =
            DataBindingUtil.inflate<TwViewDateBinding>(
                layoutInflater,
                R.layout.tw_view_date,
                parent,
                true
            )
        // Each time jobTypeOpen turns false, dateModel is handed the committed dateRange, which
        // may be null after a reset.
        tworkModel.jobTypeOpen.observeBoolean(this) {
            if (it == false) {
                val dates = tworkModel.dateRange.get()
                dateModel.setRange(dates)
            }
        }
        dateBinding.model = dateModel
        dateBinding.root.setThrottledClick {
            // intentionally empty: clicks on the panel itself do nothing
        }
        dateBinding.calendar.setAdapter(dateAdapter)
        dateModel.dateList.observe(this) {
            dateAdapter.setData(it)
        }
        dateBinding.aftMother.setThrottledClick {
            dateModel.nextMonth()
        }
        dateBinding.aftYear.setThrottledClick {
            dateModel.nextYear()
        }
        dateBinding.befYear.setThrottledClick {
            dateModel.prevYear()
        }
        dateBinding.befMother.setThrottledClick {
            dateModel.prevMonth()
        }
        // Clears both the in-progress picks in dateModel and the committed range, so the next sync
        // also starts empty.
        dateBinding.reset.setThrottledClick {
            dateModel.reset()
            tworkModel.dateRange.set(null)
        }
        dateBinding.confirm.setThrottledClick {
            // A range is only committed once an end date exists; the start is taken as-is, so it
            // may still be null.
            if (dateModel.rangeEnd == null) {
                showToast(getStringRes(R.string.tw_date_confirm_tips))
            } else {
                // Committing also closes both panels through the default branch of changeShadow.
                tworkModel.dateRange.set(dateModel.rangeStart to dateModel.rangeEnd!!)
                changeShadow()
            }
        }
    }

    private fun initJobType(parent: ViewGroup) {
        val jobTypeBinding =
            DataBindingUtil.inflate<TwViewJobTypeBinding>(
                layoutInflater,
                R.layout.tw_view_job_type,
                parent,
                true
            )
        jobTypeBinding.gridView.setAdapter(jobTypeAdapter)
        jobTypeBinding.root.setThrottledClick {
            // intentionally empty: clicks on the panel itself do nothing
        }
        // The callback fills the grid whenever the job types arrive.
        tworkModel.getJobTypes {
            jobTypeAdapter.setData(it)
        }
    }

    private fun initSearch() {
        tworkModel.keywordHint.observeField(this) {
            // An empty or null hint removes the attached search page; if none was ever created the
            // transaction commits with no operations.
            if (it.isNullOrEmpty()) {
                childFragmentManager.beginTransaction()
                    .apply {
                        searchFragment?.let {
                            remove(it)
                        }
                    }
                    .commit()
            } else {
                if (searchFragment == null) {
                    searchFragment = createSearchFragment(it)
                }
                // Checks what is actually attached, not searchFragment, because the cached
                // fragment may have been removed by an earlier empty keyword.
                val binded = childFragmentManager.findFragmentById(R.id.searchContent)
                if (binded == null) {
                    childFragmentManager.beginTransaction()
                        .apply {
                            searchFragment?.let { fragment ->
                                // the keyword joins the page's own arguments (index -1: every state)
                                fragment.arguments = (fragment.arguments ?: bundleOf()).apply {
                                    putString("keyword", it)
                                }
                                replace(R.id.searchContent, fragment)
                            }
                        }
                        .commit()
                } else {
                    // An attached page is not replaced; it gets the new keyword as an event and
                    // refreshes itself.
                    binded.sendEvent(bundle = bundleOf("keyword" to it))
                }
            }
        }

    }

    override fun initContent(parent: ViewGroup, savedInstanceState: Bundle?) {
        super.initContent(parent, savedInstanceState)
        // A limit of 5 keeps up to five pages on each side of the current one alive instead of
        // rebuilding them on every swipe.
        pager?.let { p ->
            p.setOffscreenPageLimit(5)
        }
    }

    override fun createOtherView(parent: ViewGroup?): View {
        otherBinding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.tw_view_other,
                parent,
                false
            )
        // Opening sort clears the keyword, which removes the search page through initSearch's
        // observer, and closes both panels.
        tworkModel.sortOpen.observeBoolean(this) { it ->
            if (it == true) {
                tworkModel.keywordHint.set("")
                changeShadow()
            }
        }
        // otherBinding is assigned above, so changeShadow calls made from these listeners can
        // already update shadowView.
        otherBinding!!.also { b ->
            b.shadowView.setThrottledClick {
                changeShadow()
            }
            b.model = tworkModel
            initJobType(b.firstFrame)
            initDateType(b.secondFrame)
            initSearch()
            b.thirdFrame.setThrottledClick {
                tworkModel.sortOpen.set(false)
            }
        }
        return otherBinding!!.root
    }

    override fun createTopView(parent: ViewGroup?): View {
        val topBinding = DataBindingUtil.inflate<TwViewTopBinding>(
            layoutInflater,
            R.layout.tw_view_top,
            parent,
            false
        )
        topBinding.also { b ->
            b.model = tworkModel
            (b.leftIcon.parent as View).setThrottledClick {
                changeShadow("date")
            }
            (b.rightIcon.parent as View).setThrottledClick {
                tworkModel.sortOpen.set(true)
                // Raises the keyboard on the search input while sort mode opens.
                b.searchInput.showKeyboard(10)
            }
            (b.moreIcon.parent as View).setThrottledClick {
                changeShadow("type")
            }
            b.titleView.setThrottledClick {
                tworkModel.sortOpen.set(false)
            }
        }
        return topBinding.root

    }

    /**
     * A missing or empty category leaves the current jobTypeKey untouched.
     */
    override fun onReceiveArguments(bundle: Bundle) {
        super.onReceiveArguments(bundle)
        bundle.getString("category")?.let {
            if (it.isNotEmpty()) {
                tworkModel.jobTypeKey = it
            }
        }
    }


    /**
     * After any call at most one of dateOpen and jobTypeOpen is true. For example, if jobTypeOpen
     * is true, changeShadow("type") makes dateOpen true and jobTypeOpen false. Calling it again
     * makes dateOpen false as well, which hides the shadow.
     */
    private fun changeShadow(shadowFor: String = "") {
        if (shadowFor == "type") {
            tworkModel.dateOpen.set(!tworkModel.dateOpen.get())
            tworkModel.jobTypeOpen.set(false)
        } else if (shadowFor == "date") {
            tworkModel.jobTypeOpen.set(!tworkModel.jobTypeOpen.get())
            tworkModel.dateOpen.set(false)
        } else {
            tworkModel.dateOpen.set(false)
            tworkModel.jobTypeOpen.set(false)
        }
        // The shadow stays visible exactly while one panel flag is true; tapping it calls the
        // default branch and closes both panels.
        otherBinding?.let {
            it.shadowView.visibility =
                if (tworkModel.dateOpen.get() || tworkModel.jobTypeOpen.get()) View.VISIBLE else View.GONE
        }
    }


}
