/*
 * Hosts a ViewPager and a TabLayout from ui_fragment_tab and links them with
 * TabLayoutSViewPagerMediator in initContent. Like BaseTabFragment, its lazily created adapter
 * takes its size from pageCount. It builds each page by letting dispatchBundle fill a Bundle,
 * reading the model under the shared TAB_DATA_FLAG key and passing it to createTabFragment. Tabs
 * show data-bound ui_view_tab views with the model as item, and their text color blends between
 * the unselected and selected colors during scroll. Selections are forwarded to
 * pageChangeListener.
 */
package com.dorriza.ui.fragment.baseTab

import android.animation.ArgbEvaluator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.dorriza.base.ktx.getColor
import com.dorriza.base.ktx.setContentLayout
import com.dorriza.base.ui.fragments.BaseFragment
import com.dorriza.ui.BR
import com.dorriza.ui.R
import com.dorriza.ui.fragment.baseTab.BaseTabFragment.Companion.TAB_DATA_FLAG
import com.dorriza.ui.databinding.UiViewTabBinding
import com.dorriza.ui.delegate.FindViewDelegate
import com.dorriza.ui.fragment.baseAppBar.viewpager.AppBarFragmentStateAdapter
import com.dorriza.ui.ktx.findFragmentView
import com.dorriza.ui.ktx.getTabBinding
import com.dorriza.ui.model.TabBaseModel
import com.dorriza.ui.widget.TabLayoutIniter
import com.dorriza.ui.widget.TabLayoutSViewPagerMediator

/**
 *  desc ViewPager TabLayout
 */
abstract class BaseTabSFragment<T : TabBaseModel> : BaseFragment() ,TabLayoutIniter<T> {
    /**
     * Instantiated when initContent passes it to the mediator.
     */
    private val adapter by lazy {
        object :AppBarFragmentStateAdapter(this){
            override fun getCount(): Int {
               return pageCount
            }

            override fun getItem(position: Int): Fragment {
                val bundle = Bundle()
                dispatchBundle(position, bundle)
                // The key comes from BaseTabFragment's companion, so page models are stored the
                // same way for all three base fragments; a missing entry gives a null model.
                val s = bundle.getSerializable( TAB_DATA_FLAG )
                return createTabFragment(position, s as? T)
            }
        }
    }

    abstract fun createTabFragment(position: Int, model:T?):Fragment

     /**
      * The selection callback reads this at each selection, so it can be set or replaced after
      * initContent; null means no report.
      */
     var pageChangeListener: ((position:Int) -> Unit)? = null


    private val pagerDelegate: FindViewDelegate<View> = findFragmentView( R.id.ui_pager)
    private val tabLayoutDelegate = findFragmentView<View>( R.id.ui_tab)

    init {

        setContentLayout(  R.layout.ui_fragment_tab)
    }

    override fun bindTab(data: T, tab: TabLayout.Tab) {
        tab.getTabBinding<ViewDataBinding>()?.run {
            setVariable( BR.item, data)
        }
    }

    override fun createBinding(parent: ViewGroup): ViewDataBinding {
        return DataBindingUtil.inflate(
            layoutInflater,
             R.layout.ui_view_tab,
            parent,
            false
        )
    }

    override fun initTabLayout(tabs: TabLayout) {
        tabs.isTabIndicatorFullWidth = false
        tabs.setBackgroundResource( R.color.white)
    }

    /**
     * Fraction 1.0 gives exactly the selected color; values in between blend each ARGB channel
     * linearly.
     */
    override fun onPageScrolled2( positionOffset: Float,tab: TabLayout.Tab?) {
        val tabBinding = tab?.getTabBinding<ViewDataBinding>()
        val evaluate2 = ArgbEvaluator().evaluate(
            positionOffset,
            requireContext().getColor(R.color.ui_tab_un_select_color),
            requireContext().getColor(R.color.ui_tab_select_color)
        ) as Int
        if (tabBinding is UiViewTabBinding) {
            tabBinding.textView.setTextColor(evaluate2)
        }}

    override fun initContent(parent: ViewGroup, bundle: Bundle?) {
        super.initContent(parent, bundle)
        // The non-null assertions require both views to exist in the layout; if either is missing
        // this throws NullPointerException instead of skipping setup as the other base fragments
        // do.
        val mediator = TabLayoutSViewPagerMediator<T>(this@BaseTabSFragment,pager!!,tabLayout!!,adapter)
        mediator.setTabSelectedCallback {
            pageChangeListener?.invoke(it)
        }
    }



    /**
     * Each access re-reads the delegate; a view of another type under ui_pager makes the cast
     * throw.
     */
    private val pager: ViewPager? get() = pagerDelegate.value as ViewPager?
    private val tabLayout: TabLayout? get() = tabLayoutDelegate.value as TabLayout?

}
