/*
 * Hosts the order tabs: titles come as LiveData from TworkModel, and each tab, plus the search
 * result view, is a TworkPageFragment created with its index in the arguments.
 */
package com.talberia.user.twork.ui.twork

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import com.jalvolix.exbar.bar.Bar
import com.jalvolix.exbar.statusBar
import com.google.android.material.tabs.TabLayout
import com.dorriza.base.ktx.createFragment
import com.dorriza.ui.R
import com.dorriza.ui.model.TabBaseModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 零工订单tab
 */
@AndroidEntryPoint
class TworkFragment : Hilt_TworkFragment() {

    private val viewModel: TworkModel by viewModels()

    private val statusBar: Bar by statusBar { suppress() }

    /**
     * item is not used; only the position reaches the page, under the key index.
     */
    override fun createTabFragment(index: Int, item: TabBaseModel?): Fragment {
        return createFragment(TworkPageFragment::class) {
            putInt("index", index)
        }
    }

    override fun initTabLayout(tabs: TabLayout) {
        tabs.isTabIndicatorFullWidth = false
        tabs.setBackgroundResource(R.color.backgroundSub)
    }

    override fun createTopView(parent: ViewGroup?): View {
        // keep the top view below the status bar
        return super.createTopView(parent).apply {
            setPadding(0, statusBar.getStatusBarHeight(), 0, 0)
        }
    }


    override fun getItems(): LiveData<List<TabBaseModel>> = viewModel.tabItems

    override fun createSearchFragment(keyword: String): Fragment {
        // Search reuses the page fragment with index -1; the keyword is added only if the created
        // fragment has an arguments bundle, otherwise it is dropped.
        return createTabFragment(-1, null).apply {
            arguments?.putString("keyword", keyword)
        }
    }
}
