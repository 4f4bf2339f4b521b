/*
 * Keeps a ViewPager and a TabLayout in step, with tabs and pages built from the model list that
 * the owner's getItems LiveData emits. Each emission replaces models, resizes the fragment adapter
 * when the count changes, and either creates tab bindings or rebinds the existing ones. Page
 * scrolling feeds per-tab progress to the owner's onPageScrolled2, and page selection selects the
 * matching tab. Tab selection restyles tabs through the model stored in each tab view's tag and
 * then moves the pager. currentPosition and previousPosition are written only by the tab listener
 * and read by the scroll handler.
 */
package com.dorriza.ui.widget

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.dorriza.ui.BR
import com.dorriza.ui.R
import com.dorriza.ui.cell.TabAppBarCell
import com.dorriza.ui.fragment.baseAppBar.viewpager.AppBarFragmentStateAdapter
import com.dorriza.ui.ktx.addTabs
import com.dorriza.ui.ktx.forEachTab
import com.dorriza.ui.ktx.getTabBinding
import com.dorriza.ui.ktx.setTabBinding
import com.dorriza.ui.model.TabBaseModel
import kotlin.math.abs

/**
 * The owner must also implement TabLayoutIniter, which supplies the items, the tab bindings and
 * the style callbacks; the owner is also the lifecycle for the LiveData.
 */
class TabLayoutSViewPagerMediator<T : TabBaseModel>(owner: LifecycleOwner, pager: ViewPager, tabLayout: TabLayout, adapter: AppBarFragmentStateAdapter, body: ((List<T>) -> Unit)? = null) {
    //暴露调度接口
    private var tabSelectedCallback: ((position: Int) -> Unit)? = null

    /**
     * Last selected and last unselected tab positions; when they differ by more than one, the
     * scroll handler treats the move as a jump.
     */
    private var currentPosition: Int = 0
    private var previousPosition: Int = 0

    /**
     * Kept so callers can reach the listener added to the TabLayout; only the init block assigns
     * it.
     */
    var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
        private set

    val models: MutableList<T> = mutableListOf()

    //ViewPager与TabLayout建立
    init {
        // Construction fails unless the owner is a TabLayoutIniter; the cast after this check is
        // unchecked, so T must match the initer's model type.
        if (owner !is TabLayoutIniter<*>) throw RuntimeException("需要实现 TabLayoutIniter接口")

        owner as TabLayoutIniter<T>
        //回调 TabLayout的初始化
        owner.initTabLayout(tabLayout)
        //重要
        tabLayout.setHasTransientState(true)


        owner.getItems().observe(owner) {
            it?.let { items ->
                models.clear()
                models.addAll(items)
                //同步数据的数量
                if (items.size != adapter.pageCount) {
                    adapter.pageCount = items.size
                    // Gives each page its model: a TabAppBarCell owner fills the bundle itself,
                    // and any other owner gets the model put under "tabData".
                    adapter.bundleListener = { position, bundle ->
                        //设置data
                        val model = getModelAt(position)
                        if(owner is TabAppBarCell<*>){
                            (owner as TabAppBarCell<T>).onModelReady(model,bundle)
                        }else{
                            bundle.putSerializable("tabData",model)
                        }
                    }
                    pager.adapter = adapter
                }

                // Runs on every non-null emission, after models already holds the new items.
                body?.invoke(items)


                // A count mismatch builds tabs with fresh bindings and marks tab 0 selected; an
                // equal count only swaps the data in existing tabs and restyles the selected one.
                if (tabLayout.tabCount != items.size) {
                    tabLayout.addTabs(items.size) { tab, position ->
                        val data = items[position]
                        tab.view.setTag(R.id.ui_tab_data, data)
                        val tabBinding = owner.createBinding(tabLayout)
                        tabBinding.setVariable(BR.item, data)
                        tab.setTabBinding(tabBinding)
                    }

                    changeTabStyle(tabLayout, owner, 0, true)
                } else {
                    tabLayout.forEachTab { itemView ->
                        val data = items[itemView.position]
                        itemView.view.setTag(R.id.ui_tab_data, data)
                        itemView.getTabBinding<ViewDataBinding>()?.setVariable(BR.item, data)
                    }
                    changeTabStyle(tabLayout, owner, tabLayout.selectedTabPosition, true)
                }


                //tab超过5个，改变模式
                if (items.size >= 6) {
                    tabLayout.setTabMode(0)
                }

            }
        }

        //Pager change Page to tab
        val pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                //不相邻的
                if (abs(previousPosition - currentPosition) > 1) {
                    owner.onPageScrolled2(0f, tabLayout.getTabAt(previousPosition))
                    owner.onPageScrolled2(1f, tabLayout.getTabAt(currentPosition))
                    return
                }

                // Blends the page at position with the next one: position 2 at offset 0.25 gives
                // tab 2 the value 0.75 and tab 3 the value 0.25.
                val positionNext = position + 1

                if (position < tabLayout.tabCount) {
                    owner.onPageScrolled2(1 - positionOffset, tabLayout.getTabAt(position))
                }

                // On the last page positionNext equals tabCount, so only the current tab is
                // reported.
                if (positionNext >= tabLayout.tabCount) {
                    return
                }

                owner.onPageScrolled2(positionOffset, tabLayout.getTabAt(positionNext))
            }

            override fun onPageSelected(p0: Int) {
                // Selecting the tab runs onTabSelected, which moves the pager while this listener
                // is removed.
                tabLayout.selectTab(tabLayout.getTabAt(p0))

            }

            override fun onPageScrollStateChanged(p0: Int) {

            }
        }
        pager.addOnPageChangeListener(pageChangeListener)


        //Tab change 关联ViewPager
        tabSelectedListener = (object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
                //重新选择
                //选择重新挑动
                tabSelectedCallback?.invoke(tab.position)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {

                changeTabStyle(tabLayout, owner, tab.position, true)
                currentPosition = tab.position

                //再次利用 移除就不会回调
                pager.removeOnPageChangeListener(pageChangeListener)
                pager.setCurrentItem(currentPosition, true)
                pager.addOnPageChangeListener(pageChangeListener)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                changeTabStyle(tabLayout, owner, tab.position, false)
                // Read together with currentPosition by onPageScrolled to spot a jump between
                // tabs.
                previousPosition = tab.position
            }

        }).also {
            tabLayout.addOnTabSelectedListener(it)
        }


    }


    /**
     * Reads the model from the tab view's tag, sets its isSelect, writes it back and lets the
     * initer bind the tab; a missing tab or tag binds nothing.
     */
    private fun changeTabStyle(tab: TabLayout, initer: TabLayoutIniter<T>, position: Int, select: Boolean) {
        val data = tab.getTabAt(position)?.view?.applyToTag<T> {
            it?.isSelect = select
        }

        data?.let {
            tab.getTabAt(position)?.let { tab ->
                initer.bindTab(it, tab)
            }

        }

    }


    /**
     * Empty models give null; a position past the end of a non-empty list throws
     * IndexOutOfBoundsException.
     */
    fun getModelAt(position: Int): T? {
        if (models.isNotEmpty()) {
            return models[position]
        }
        return null
    }

    /**
     * The callback fires only when the already selected tab is selected again.
     */
    fun setTabSelectedCallback(body: (position: Int) -> Unit) {
        tabSelectedCallback = body
    }

    /**
     * Returns the tag cast to D, or null when no tag is set; after function runs, the value is
     * written back under the same key.
     */
    private fun <D> View.applyToTag(key: Int = R.id.ui_tab_data, function: (data: D?) -> Unit): D? {
        val result: D? = getTag(key) as? D

        function(result)

        setTag(key, result)
        return result
    }


}
