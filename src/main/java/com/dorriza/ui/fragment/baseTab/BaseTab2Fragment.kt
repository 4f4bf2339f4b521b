/*
 * Hosts a ViewPager2 and a TabLayout from the ui_fragment_tab2 layout and links them through
 * TabLayoutViewPager2Mediator once initContent runs. Pages come from a lazily built adapter. For
 * each position it asks notifyBundle to fill a Bundle, reads the tab model stored under
 * BaseTabFragment.TAB_DATA_FLAG and hands it to the subclass's createTabFragment. Each tab view is
 * a data-bound ui_view_tab whose item variable receives its model, and its text color blends
 * between the unselected and selected colors as pages scroll. Tab selections reported by the
 * mediator go to pageChangeListener.
 */
package com.dorriza.ui.fragment.baseTab

import android.animation.ArgbEvaluator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.dorriza.base.ktx.getColor
import com.dorriza.base.ktx.setContentLayout
import com.dorriza.base.ui.fragments.BaseFragment
import com.dorriza.ui.BR
import com.dorriza.ui.R
import com.dorriza.ui.databinding.UiViewTabBinding
import com.dorriza.ui.delegate.FindViewDelegate
import com.dorriza.ui.fragment.baseAppBar.AppBarFragmentStateAdapter
import com.dorriza.ui.ktx.findFragmentView
import com.dorriza.ui.ktx.getTabBinding
import com.dorriza.ui.model.TabBaseModel
import com.dorriza.ui.widget.TabLayoutIniter
import com.dorriza.ui.widget.TabLayoutViewPager2Mediator

/**
 *  desc ViewPager2 TabLayout
 */
abstract class BaseTab2Fragment<T : TabBaseModel> : BaseFragment() ,TabLayoutIniter<T> {

    /**
     * Built on first access, which happens when initTabPager passes it to the mediator; its item
     * count and per-position data come from count and notifyBundle.
     */
    private  val adapter by lazy {
        object :AppBarFragmentStateAdapter(this){
            override fun getItemCount(): Int {
                return count
            }
            override fun createFragment(position: Int): Fragment {
                val bundle = Bundle()
                notifyBundle(position, bundle)
                // When notifyBundle stores nothing under the key, getSerializable gives null and
                // createTabFragment receives a null model.
                val s = bundle.getSerializable(BaseTabFragment.TAB_DATA_FLAG)
                return createTabFragment(position, s as? T)
            }
        }
    }

    /**
     * Subclasses build the page for a position; model may be null, so implementations must handle
     * that case.
     */
    abstract fun createTabFragment(position: Int, model:T?):Fragment

     /**
      * Receives the value passed by the mediator's selection callback; while it is null,
      * selections are not reported.
      */
     var pageChangeListener: ((id: Int) -> Unit)? = null


    private val pagerDelegate: FindViewDelegate<View> = findFragmentView(R.id.ui_pager)
    private val tabLayoutDelegate = findFragmentView<View>(R.id.ui_tab)


    init {

        // Sets the layout at construction; the ui_pager and ui_tab ids looked up above must exist
        // in it.
        setContentLayout(R.layout.ui_fragment_tab2)
    }

    override fun bindTab(data: T, tab: TabLayout.Tab) {
        tab.getTabBinding<ViewDataBinding>()?.run {
            setVariable(BR.item, data)
        }
    }

    override fun createBinding(parent: ViewGroup): ViewDataBinding {
        return DataBindingUtil.inflate(
            layoutInflater,
            com.dorriza.ui.R.layout.ui_view_tab,
            parent,
            false
        )
    }

    override fun initTabLayout(tabs: TabLayout) {
        // The indicator spans only the tab content rather than the whole tab width.
        tabs.isTabIndicatorFullWidth = false
        tabs.setBackgroundResource(R.color.white)
    }

    override fun onPageScrolled2( positionOffset: Float,tab: TabLayout.Tab?) {
        val tabBinding = tab?.getTabBinding<ViewDataBinding>()
        // Blends per ARGB channel: positionOffset 0 gives the unselected color, 1 the selected
        // one, and 0.5 a color halfway between them on every channel.
        val evaluate2 = ArgbEvaluator().evaluate(
            positionOffset,
            requireContext().getColor(R.color.ui_tab_un_select_color),
            requireContext().getColor(R.color.ui_tab_select_color)
        ) as Int
        // Null tabs, or tabs whose binding is not UiViewTabBinding, keep their current text color.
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
        // If either view is not found, no mediator is created, so tabs and pages stay unlinked and
        // the adapter is not built here.
        if (viewPager2 != null && tabLayout != null){
            val mediator = TabLayoutViewPager2Mediator<T>(  this@BaseTab2Fragment,viewPager2, tabLayout,adapter)
            mediator.setTabSelectedCallback {
                pageChangeListener?.invoke(it)
            }
        }

    }


    /**
     * Read through the delegate on each access; the cast throws if the view under that id is of
     * another type.
     */
    private val pager: ViewPager2? get() = pagerDelegate.value as ViewPager2?
    private val tabLayout: TabLayout? get() = tabLayoutDelegate.value as TabLayout?

}
