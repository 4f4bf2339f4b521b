/*
 * Builds a screen of swipeable pages with a tab strip and a collapsing app bar, leaving page
 * creation and optional header views to subclasses. initContent inflates the layout into binding
 * and must run before anything that touches binding. It then sets up the app bar, then the pager.
 * TopAppBarCompat turns the app bar's scroll offset into an alpha, which is reported through
 * onAppBarScrolled. TabLayoutViewPagerMediator links the pager, the tab strip and the lazily built
 * adapter, and calls back into this class as TabLayoutIniter to create, bind and recolor tab
 * views.
 */
package com.dorriza.ui.fragment

import android.animation.ArgbEvaluator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.dorriza.base.ktx.getColor as getColorValue
import com.dorriza.base.ktx.inflateBinding
import com.dorriza.base.ui.fragments.BaseFragment
import com.dorriza.base.ui.fragments.PageFragment
import com.dorriza.base.utils.intDpToPixels
import com.dorriza.ui.BR
import com.dorriza.ui.R
import com.dorriza.ui.databinding.UiBaseViewpagerBinding
import com.dorriza.ui.databinding.UiViewTabBinding
import com.dorriza.ui.fragment.baseAppBar.viewpager.AppBarFragmentStateAdapter
import com.dorriza.ui.getStatusBarHeight
import com.dorriza.ui.ktx.getTabBinding
import com.dorriza.ui.model.TabBaseModel
import com.dorriza.ui.widget.TabLayoutIniter
import com.dorriza.ui.widget.TabLayoutViewPagerMediator
import com.dorriza.ui.widget.TopAppBarCompat

/**
 *
 * 基于tabLayout和viewpager组成左右切换的界面
 *
 * DATA 标签数据类型
 */
abstract class BaseViewPagerFragment<DATA: TabBaseModel> : BaseFragment(),
    TabLayoutIniter<DATA> {
    /**
     * Assigned only in initContent; reading it earlier throws
     * UninitializedPropertyAccessException, so every method that uses it depends on initContent
     * having run.
     */
    lateinit var binding: UiBaseViewpagerBinding
        private set

    /**
     * 页面选择监听
     */
    private var pageSelectedListener: ((position:Int)->Unit)? = null

    private var offsetListener:((alpha: Float)->Unit)?=null

    protected fun addAppBarOffsetListener(listener:AppBarLayout.OnOffsetChangedListener){
        binding.appBar.addOnOffsetChangedListener(listener)
    }

    protected open fun getActionBarHeightDp(): Int {
        return 48
    }

    protected open fun useActionBarPadding(): Boolean{
        return false
    }

    @CallSuper
    override fun bindTab(data: DATA, tab: TabLayout.Tab) {
        // Null when the tab has no binding attached, and then nothing is set; overrides must call
        // super so item stays bound.
        val binding = tab.getTabBinding<ViewDataBinding>()
        binding?.setVariable(BR.item, data)
    }

    /**
     * actionBar和状态栏的总高度
     */
    protected fun getTotalActionBarHeight():Int{
        // Converts the action bar height to pixels and adds the status bar height only when
        // useActionBarPadding is true; with the defaults of 48 and false, the result is just the
        // pixel size of 48 dp.
        return getActionBarHeightDp().intDpToPixels() + (if (useActionBarPadding()) requireContext().getStatusBarHeight() else 0)
    }



    /**
     * 创建页面Fragment
     */
    protected abstract fun createPageFragment(position: Int, data: DATA?): Fragment

    /**
     * 创建AppBarContentView
     */
    protected open fun createAppBarContent(parent: ViewGroup): View? {
        return null
    }


    /**
     * 创建actionBar
     */
    protected open fun createActionBarView(parent: ViewGroup): View? {
        return null
    }


    override fun initContent(parent: ViewGroup, savedInstanceState: Bundle?) {
        super.initContent(parent, savedInstanceState)
        // Must come before both setup calls, since each of them reads binding.
        binding = inflateBinding(parent, R.layout.ui_base_viewpager)
        setupAppBar()
        setupTabPager()

    }

    private var appBarCompat: TopAppBarCompat? = null


    private fun setupAppBar(){
        //创建头部
        val height = getActionBarHeightDp()
        // The let block ends in an assignment and so yields Unit, never null, so the elvis branch
        // runs only when no action bar view is supplied.
        createActionBarView(binding.actionBar)?.let {
            binding.actionBar.addView(it)
            binding.actionBar.isVisible = true
            binding.offset = height
            useActionBarPadding()
            binding.visible = false
        }?:{binding.actionBar.isVisible = false}()

        binding.offset = height
        useActionBarPadding()
        binding.visible = false

        // Receives the background view and the total height from getTotalActionBarHeight; its
        // alpha callback goes first to onAppBarScrolled, then to offsetListener.
        appBarCompat = TopAppBarCompat.create(binding.actionBarBg, getTotalActionBarHeight())
        appBarCompat?.let {
            it.resetAlpha()
            it.setAlphaCallback { alpha ->
                onAppBarScrolled(alpha)
                offsetListener?.invoke(alpha)
            }
        }

        createAppBarContent(binding.appBarContent)?.let {
            binding.appBarContent.addView(it)
        }

        // verticalOffset runs from 0 when fully expanded down to minus totalScrollRange when fully
        // collapsed; both values are handed to updateScrollAlpha to compute the alpha.
        addAppBarOffsetListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            appBarCompat?.updateScrollAlpha(appBarLayout.totalScrollRange, verticalOffset)
        })
    }

    protected open fun onAppBarScrolled(alpha: Float) {

    }

    /**
     * Lazy, so it is first built when setupTabPager hands it to the mediator, after binding
     * exists, which getItem needs for binding.appBar.
     */
    private val adapter by lazy {
        object: AppBarFragmentStateAdapter(this) {
            override fun getCount(): Int {
                return pageCount
            }

            override fun getItem(position: Int): Fragment {
                // dispatchBundle fills this empty bundle; a missing or non-matching tabData entry
                // gives createPageFragment a null DATA.
                val bundle = bundleOf()
                dispatchBundle(position,bundle)
                val sf = createPageFragment(position,bundle.getSerializable("tabData") as? DATA)
                // Only PageFragment pages get the app bar reference.
                if (sf is PageFragment<*>){
                    sf.setAppBarLayout(binding.appBar)
                }
                return sf
            }
        }
    }
    private fun setupTabPager(){

        val pager = binding.pager

        val tabs = binding.tabs

        val mediator = TabLayoutViewPagerMediator<DATA>(this, pager, tabs, adapter)
        mediator.setSelectListener {
            pageSelectedListener?.invoke(it)
        }
        // moreIcon is shown only when a drawable id is given; otherwise it is hidden.
        getEmptyImageResId()?.let {
            binding.moreIcon.setImageResource(it)
            binding.moreIcon.isVisible = true
        } ?: {binding.moreIcon.isVisible = false}()

    }

    @DrawableRes
    protected open fun getEmptyImageResId(): Int?{
        return null
    }

    override fun createBinding(parent: ViewGroup): ViewDataBinding {
        // attachToParent is false, so the tab view is returned without being added to parent.
        return DataBindingUtil.inflate<UiViewTabBinding>(layoutInflater,R.layout.ui_view_tab,parent,false)
    }

    override fun initTabLayout(tabs: TabLayout) {
        // The indicator matches the tab content width instead of the full tab.
        tabs.setTabIndicatorFullWidth(false)
        tabs.setBackgroundResource(R.color.white)
    }


    override fun onPageScrolled2(positionOffset: Float, tab: TabLayout.Tab?) {
        val binding: ViewDataBinding? = if (tab == null) null else tab.getTabBinding<ViewDataBinding>()

        // Blends from the unselected to the selected color by positionOffset: 0 gives the
        // unselected color, 1 the selected one, and 0.5 an even mix of each channel; the color is
        // applied only when the tab binding is a UiViewTabBinding.
        val evaluator = ArgbEvaluator()
        val dColor = evaluator.evaluate(positionOffset, requireContext().getColorValue(R.color.ui_tab_un_select_color), requireContext().getColorValue(R.color.ui_tab_select_color)) as Int
        (binding as? UiViewTabBinding)?.textView?.setTextColor(dColor)

    }

}
