/*
 * Tab app bar cell that uses a fixed layout holding a more button, a tab strip and a header slot.
 * It fills the header from a header cell or from a created view, then links the tabs to a
 * ViewPager or ViewPager2 through a mediator. That mediator receives this cell as its
 * TabLayoutIniter, and the cell implements bindTab, createBinding and onPageScrolled2 for it.
 * Subclasses supply the icon, the header and the bar height. setViewPager and setViewPager2
 * force-unwrap tabLayout, so they throw if the tab view is not found.
 */
package com.dorriza.ui.cell

import android.animation.ArgbEvaluator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.CallSuper
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.dorriza.base.ktx.dataBindingDelegate
import com.dorriza.base.ktx.getColorCompat
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ui.cell.Cell
import com.dorriza.base.utils.intDpToPixels
import com.dorriza.ui.BR
import com.dorriza.ui.R
import com.dorriza.ui.databinding.UiViewTabBinding
import com.dorriza.ui.fragment.baseAppBar.viewpager.AppBarFragmentStateAdapter
import com.dorriza.ui.ktx.findCellView
import com.dorriza.ui.ktx.getTabBinding
import com.dorriza.ui.ktx.onBinding
import com.dorriza.ui.model.TabBaseModel
import com.dorriza.ui.widget.TabLayoutIniter
import com.dorriza.ui.widget.TabLayoutSViewPagerMediator
import com.dorriza.ui.widget.TabLayoutViewPager2Mediator

abstract class TabAppBarCell<T : TabBaseModel> : AppBarCell(), TabLayoutIniter<T> {

    init {
        // Registers ui_cell_tab_app_bar as this cell's layout; the three views below look up their
        // ids in it.
        dataBindingDelegate<ViewDataBinding>(R.layout.ui_cell_tab_app_bar)
    }

    private var tabSelectListener: ((Int) -> Unit)? = null

    /**
     * Each lookup may return null, so the code below uses safe calls everywhere except tabLayout
     * in the pager setters.
     */
    val moreButton by findCellView<ImageView>(R.id.ui_more)
    val tabLayout by findCellView<TabLayout>(R.id.ui_tabs)
    val headerView by findCellView<ViewGroup>(R.id.ui_tab_app_cell_header)

    open fun onModelReady(model: T?, bundle: Bundle) {
    }

    @CallSuper
    override fun onCreateContent(rootView: View, savedInstanceState: Bundle?) {
        onBinding(R.id.ui_tabs) {
            setVariable(BR.tabIndex, getAppBarHeight())
        }
        val header = getHeaderCell()
        val header2View = headerView
        // Without a header slot in the layout, neither the header cell nor a created view is used.
        if (header2View != null) {
            header?.attachTo(header2View)
            // A header cell takes precedence and shows the slot. createHeaderView is asked only
            // when getHeaderCell returns null, and the slot is left as the layout set it if that
            // also returns null.
            if (null == header) {
                val view = createHeaderView(header2View)
                if (view != null) {
                    header2View.isVisible = true
                    header2View.addView(view)
                }
            } else {
                header2View.isVisible = true
            }
        }
        // Runs last, so the callback sees the header already in place; it is read only here, so it
        // must be set before content is created.
        onContentReady?.invoke()
    }

    private var onContentReady: (() -> Unit)? = null

    fun setOnContentReady(body: () -> Unit) {
        onContentReady = body
    }

    open fun getHeaderCell(): Cell? {
        return null
    }

    open fun createHeaderView(parent: ViewGroup): View? {
        return null
    }

    open fun onMoreClicked() {

    }

    override fun getAppBarHeight(): Int {
        // Defaults to 40 dp converted to pixels; AppBarCell passes this value to the parent
        // fragment as its bottom blank.
        return 40.intDpToPixels()
    }

    @CallSuper
    override fun initTabLayout(tabs: TabLayout) {

    }

    open fun onTabsChanged(tabs: List<T>) {
    }

    @CallSuper
    override fun bindTab(data: T, tab: TabLayout.Tab) {
        // Stores the tab model in the item variable of the tab's binding; a tab without a binding
        // is skipped.
        tab.getTabBinding<ViewDataBinding>()?.setVariable(BR.item, data)
    }

    open fun getIconRes(): Int? {
        return null
    }


    fun setViewPager(pager: ViewPager, adapter: AppBarFragmentStateAdapter) {
        // A null icon hides the more button, and any other value shows that image resource.
        val icon = getIconRes()
        if (icon == null) {
            moreButton?.isGone = true
        } else {
            moreButton?.setImageResource(icon)
            moreButton?.isVisible = true
        }
        // Clicks within 300 ms of the previous one are throttled before onMoreClicked runs.
        moreButton?.setThrottledClick(300L) {
            onMoreClicked()
        }
        // onTabsChanged is handed to the mediator as its tab-list callback.
        TabLayoutSViewPagerMediator(this, pager, tabLayout!!, adapter, ::onTabsChanged).setTabSelectedCallback {
            tabSelectListener?.invoke(it)
        }
    }

    /**
     * Handles the icon the same way as setViewPager, but attaches no click listener and passes no
     * tabs-changed callback.
     */
    fun setViewPager2(pager: ViewPager2, adapter: com.dorriza.ui.fragment.baseAppBar.AppBarFragmentStateAdapter) {
        val icon = getIconRes()
        if (icon == null) {
            moreButton?.isGone = true
        } else {
            moreButton?.setImageResource(icon)
            moreButton?.isVisible = true
        }
        TabLayoutViewPager2Mediator<T>(this, pager, tabLayout!!, adapter).setTabSelectedCallback {
            tabSelectListener?.invoke(it)
        }
    }

    override fun onPageScrolled2(offset: Float, tab: TabLayout.Tab?) {
        val binding = tab?.getTabBinding<ViewDataBinding>()
        // 按滑动进度在未选中色与选中色之间渐变
        val transitions =
            ArgbEvaluator().evaluate(offset, requireContext().getColorCompat(R.color.ui_tab_un_select_color), requireContext().getColorCompat(R.color.ui_tab_select_color)) as Int
        binding?.apply {
            // Only UiViewTabBinding tabs, the kind createBinding makes, get the tint; other
            // bindings are left unchanged.
            if (this is UiViewTabBinding) {
                textView.setTextColor(transitions)
            }
        }
    }

    override fun createBinding(parent: ViewGroup): ViewDataBinding {
        // Inflated without attaching to the parent, so the caller adds the returned root.
        return DataBindingUtil.inflate<UiViewTabBinding>(layoutInflater, R.layout.ui_view_tab, parent, false)
    }
}
