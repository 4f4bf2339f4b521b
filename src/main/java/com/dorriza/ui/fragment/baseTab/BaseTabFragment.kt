/*
 * Hosts a classic ViewPager and a TabLayout from the ui_fragment_tab layout and links them with
 * TabLayoutViewPagerMediator when initContent runs. A lazily built adapter sizes itself from
 * pageCount. For each position it lets dispatchBundle fill a Bundle, and the bundle's
 * TAB_DATA_FLAG entry becomes the model handed to createTabFragment. Tab views are data-bound
 * ui_view_tab layouts with their model in the item variable, and their text color fades between
 * the unselected and selected colors while scrolling. The mediator reports tab list changes to
 * onTabsChanged and selections to pageChangeListener.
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
import com.dorriza.ui.databinding.UiViewTabBinding
import com.dorriza.ui.delegate.FindViewDelegate
import com.dorriza.ui.fragment.baseAppBar.viewpager.AppBarFragmentStateAdapter
import com.dorriza.ui.ktx.findFragmentView
import com.dorriza.ui.ktx.getTabBinding
import com.dorriza.ui.model.TabBaseModel
import com.dorriza.ui.widget.TabLayoutIniter
import com.dorriza.ui.widget.TabLayoutViewPagerMediator

/**
 *  desc ViewPager TabLayout
 */
abstract class BaseTabFragment<T : TabBaseModel> : BaseFragment() ,TabLayoutIniter<T> {
    /**
     * Created lazily, first when initTabPager passes it to the mediator; the this in the
     * constructor argument is the fragment.
     */
    private val adapter by lazy {
        object :AppBarFragmentStateAdapter(this){
            override fun getCount(): Int {
               return pageCount
            }

            override fun getItem(position: Int): Fragment {
                val bundle = Bundle()
                dispatchBundle(position, bundle)
                // A missing entry yields null, which passes through the safe cast as a null model.
                val s = bundle.getSerializable(TAB_DATA_FLAG)
                return createTabFragment(position, s as? T)
            }
        }
    }

    abstract fun createTabFragment(position: Int, model:T?):Fragment

     var pageChangeListener: ((position:Int) -> Unit)? = null


    private val pagerDelegate: FindViewDelegate<View> = findFragmentView(R.id.ui_pager)
    private val tabLayoutDelegate = findFragmentView<View>(R.id.ui_tab)

    companion object{
        // Bundle key for a tab's model; BaseTab2Fragment and BaseTabSFragment read their page
        // models under this same key.
        internal  const val TAB_DATA_FLAG = "tabData"
    }

    init {

        // The layout must contain ui_pager and ui_tab for the view delegates to find anything.
        setContentLayout(R.layout.ui_fragment_tab)
    }

    override fun bindTab(data: T, tab: TabLayout.Tab) {
        tab.getTabBinding<ViewDataBinding>()?.run {
            setVariable(BR.item, data)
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
        tabs.setBackgroundResource(R.color.white)
    }

    override fun onPageScrolled2( positionOffset: Float,tab: TabLayout.Tab?) {
        val tabBinding = tab?.getTabBinding<ViewDataBinding>()
        // Example: positionOffset 0.25 moves each ARGB channel a quarter of the way from the
        // unselected toward the selected color.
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
        initTabPager()
    }

    private fun initTabPager(){
        val viewPager2 = pager
        val tabLayout = tabLayout
        // Without both views the mediator is skipped, so neither onTabsChanged nor
        // pageChangeListener is ever called.
        if (viewPager2 != null && tabLayout != null){
            // The last argument forwards the tab list the mediator reports to the onTabsChanged
            // hook.
            val mediator = TabLayoutViewPagerMediator(this@BaseTabFragment,viewPager2, tabLayout, adapter,{
                onTabsChanged(it)
            })
            mediator.setSelectListener {
                pageChangeListener?.invoke(it)
            }
        }
    }

    /**
     * Empty by default; subclasses override it to react when the mediator reports a new tab list.
     */
    protected open fun onTabsChanged(tabs:List<T>){

    }

    /**
     * Protected so subclasses can reach the ViewPager; it is null when the delegate finds no view,
     * and the cast throws if the view has another type.
     */
    protected val pager: ViewPager? get() = pagerDelegate.value as ViewPager?
    private val tabLayout: TabLayout? get() = tabLayoutDelegate.value as TabLayout?

}
