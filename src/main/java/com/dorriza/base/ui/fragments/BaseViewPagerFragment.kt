/*
 * Builds a tabbed pager page on top of BaseFragment, using its own binding that holds a TabLayout
 * and a ViewPager. It places the tabs above or below the pager and fills the pager from a LiveData
 * list that the subclass supplies. Each emitted list replaces the adapter's items and page count.
 * The subclass then binds each tab with bindTab and creates each page with createFragment, and
 * EmptyFragment stands in for null items.
 */
package com.dorriza.base.ui.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.dorriza.base.R
import com.dorriza.base.databinding.ActivityBaseViewpagerBinding
import com.dorriza.base.ktx.fragmentBinding
import com.dorriza.base.ui.adapter.simple.SimpleFragmentPageAdapter
import com.dorriza.base.viewBinding.bindingAdapter.TabStyle

/**
 * 可左右滑动切换Fragment
 */
abstract class BaseViewPagerFragment<DATA> : BaseFragment() {
    private val binding by fragmentBinding<ActivityBaseViewpagerBinding>(R.layout.activity_base_viewpager)
    private val tabLayout: TabLayout get() = binding.tabs
    private val viewPager: ViewPager get() = binding.pager

    /**
     * Starts at 0 and is returned by getCount, so the pager shows no pages until the LiveData
     * emits.
     */
    private var pageCount: Int = 0

    internal val pagerAdapter by lazy { object : SimpleFragmentPageAdapter<DATA>(this) {

        override fun getItem(position: Int): Fragment {
            val item = getItem2(position)
            // A null item gives an EmptyFragment instead of calling createFragment.
            return if (item == null) {
                EmptyFragment()
            } else {
                createFragment(position,item)
            }
        }

        override fun getCount(): Int {
            return pageCount
        }

    } }

    /**
     * Returning null makes BaseFragment hide and collapse the nav bar, and it stays hidden even if
     * getTitle is overridden, because this override ignores getTitle.
     */
    override fun initTitle(): String? = null


    /**
     * Does not call super, so onCreateContentView is never run for this class, and the parent
     * container goes unused.
     */
    override fun initContent(parent: ViewGroup, savedInstanceState: Bundle?) {
        //动态改变 tab 的位置
        updateTabLayoutPosition()

        //设置tabLayout的样式
        binding.tabs.setTag(R.id.tab_select,createTabStyle())

        //绑定ViewPager和tabLayout
        binding.tabs.setupWithViewPager(binding.pager)
        //设置适配器
        binding.pager.setAdapter(pagerAdapter)
        // Keeps up to five pages on each side of the current one alive, so switching between
        // nearby tabs does not recreate their fragments.
        binding.pager.setOffscreenPageLimit(5)

        //设置数据
        getDataLiveData().observe(this) { pages ->
            if (pages == null) return@observe
            // More than six pages switches the tabs to scrollable mode: 7 pages scroll, while 6
            // keep the layout's mode. A later, shorter list does not switch it back.
            if (pages.size > 6) {
                binding.tabs.setTabMode(TabLayout.MODE_SCROLLABLE)
            }

            //修改页面数量
            pageCount = pages.size

            //更新页面
            pagerAdapter.getItems().clear()
            // pageCount is set before notifyDataSetChanged because getCount reads it. bindTab runs
            // after the notify because setupWithViewPager rebuilds the tabs whenever the adapter
            // changes.
            pagerAdapter.getItems().addAll(pages)
            pagerAdapter.notifyDataSetChanged()
            //绑定每个Tab
            repeat(pages.size) { position ->
                bindTab(pages[position], tabLayout.getTabAt(position))
            }
        }

    }

    /**
     * Only TOP and BOTTOM change constraints; for any other value the layout's own constraints
     * stay, and constraints not named here are left as they are.
     */
    private fun updateTabLayoutPosition() {
        val tabPosition = getTabPosition()
        val vpLayoutParams = viewPager.layoutParams as ConstraintLayout.LayoutParams
        val tlLayoutParams = tabLayout.layoutParams as ConstraintLayout.LayoutParams
        when (tabPosition) {
            // For TOP, the pager spans from below the tabs to the parent bottom and the tabs pin
            // to the parent top; BOTTOM mirrors this.
            Gravity.TOP -> {
                vpLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                vpLayoutParams.topToBottom = R.id.tabs
                viewPager.layoutParams = vpLayoutParams

                tlLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                tabLayout.layoutParams = tlLayoutParams
            }
            Gravity.BOTTOM -> {
                vpLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                vpLayoutParams.bottomToTop = R.id.tabs
                viewPager.layoutParams = vpLayoutParams

                tlLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                tabLayout.layoutParams = tlLayoutParams

            }
        }
    }

    /**
     * TabLayout 默认位置
     */
    fun getTabPosition(): Int = Gravity.TOP

    /**
     * TabLayout 默认样式
     */
    open fun createTabStyle() = TabStyle()

    /**
     * Called once per page after each emission with the tab at the same index, which is null if
     * the TabLayout has no tab there.
     */
    abstract fun bindTab(page:DATA, tab: TabLayout.Tab?)

    //获取数据
    abstract fun getDataLiveData():LiveData<List<DATA>?>

    //生成Fragment
    abstract fun createFragment(position: Int, page: DATA): Fragment

}
