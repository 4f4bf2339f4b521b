/*
 * Links a ViewPager2 and a TabLayout through TabLayoutMediator, rebuilding pages and tabs each
 * time the owner's getItems LiveData emits a non-empty list. Each tab view carries its model in a
 * tag. The tab listener flips that model's isSelect and asks the owner to rebind the tab. A page
 * callback reports per-tab scroll progress to onPageScrolled2, using the last selected and
 * unselected positions to spot jumps, while TabLayoutMediator keeps page and tab selection in
 * step.
 */
package com.dorriza.ui.widget

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dorriza.ui.BR
import com.dorriza.ui.R
import com.dorriza.ui.cell.TabAppBarCell
import com.dorriza.ui.fragment.baseAppBar.AppBarFragmentStateAdapter
import com.dorriza.ui.ktx.forEachTab
import com.dorriza.ui.ktx.setTabBinding
import com.dorriza.ui.model.TabBaseModel
import kotlin.math.abs

class TabLayoutViewPager2Mediator<T : TabBaseModel>(owner: LifecycleOwner, pager: ViewPager2, tabLayout: TabLayout, adapter: AppBarFragmentStateAdapter, body: ((List<T>) -> Unit)? = null) {
    //暴露调度接口
    private var tabSelectedCallback: ((position: Int) -> Unit)? = null

    /**
     * Written by the tab listener and read by onPageScrolled to tell moves to a neighbouring tab
     * from jumps.
     */
    private var selectedPosition = 0
    private var unselectedPosition = 0

    private val models: MutableList<T> = mutableListOf()

    /**
     * Held so that a new item list can detach the old mediator before a new one is attached.
     */
    private var tabMediator: TabLayoutMediator? = null

    //ViewPager与TabLayout建立
    init {

        // Construction fails unless the owner also implements TabLayoutIniter; the cast that
        // follows is unchecked.
        if (owner !is TabLayoutIniter<*>) throw RuntimeException("需要实现 TabLayoutIniter接口")

        owner as TabLayoutIniter<T>

        //回调 TabLayout的初始化
        owner.initTabLayout(tabLayout)

        //重要
        tabLayout.setHasTransientState(true)


        owner.getItems().observe(owner) {
            it?.let { items ->
                applyTabs(adapter, body, pager, tabLayout, owner, owner, items)
            }
        }


        //Init style 第一次创建时触发
        tabLayout.forEachTab { tabView ->
            if (tabView.position == tabLayout.selectedTabPosition) {
                val data = tabView.view
                    .applyToTag<T>(R.id.ui_tab_data){
                        it.isSelect = true
                    }

                owner.bindTab(data,tabView)
            }
        }


        //Pager change Page to tab
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                //不相邻的
                if (abs(unselectedPosition - selectedPosition) > 1) {
                    owner.onPageScrolled2(0f, tabLayout.getTabAt(unselectedPosition))
                    owner.onPageScrolled2(1f, tabLayout.getTabAt(selectedPosition))
                    return
                }

                // For a scroll between neighbours, position 1 at offset 0.4 gives tab 1 the value
                // 0.6 and tab 2 the value 0.4; on the last page only the current tab is reported.
                val positionNext = position + 1

                if (position < tabLayout.tabCount) {
                    owner.onPageScrolled2(1 - positionOffset, tabLayout.getTabAt(position))
                }

                if (positionNext >= tabLayout.tabCount) {
                    return
                }

                owner.onPageScrolled2(positionOffset, tabLayout.getTabAt(positionNext))
            }
        })


        //Tab change 关联ViewPager
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
                //选择重新挑动
                tabSelectedCallback?.invoke(tab.position)
            }

            // Selection and unselection both flip isSelect on the tag's model in place, record the
            // position for the scroll handler and rebind the tab.
            override fun onTabSelected(tab: TabLayout.Tab) {

                val data = tab.view
                    .applyToTag<T>(R.id.ui_tab_data) {
                        it.isSelect = true
                    }

                selectedPosition=tab.position
                owner.bindTab(data, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val data = tab.view
                    .applyToTag<T>(R.id.ui_tab_data){
                    it.isSelect = false
                }
                unselectedPosition=tab.position
                owner.bindTab(data, tab)
            }

        })
    }

    private fun applyTabs(adapter: AppBarFragmentStateAdapter,body: ((List<T>) -> Unit)? = null, pager: ViewPager2, tabLayout: TabLayout, owner: LifecycleOwner, initer: TabLayoutIniter<T>, items: List<T>) {
        // An empty list returns early, so the previous tabs, pages and models stay as they were.
        if (items.isEmpty()) return

        adapter.count = items.size
        models.clear()
        models.addAll(items)

        body?.invoke(items)

        //设置data
        adapter.callbackWithBundle { position, bundle ->
            val model = getModelAt(position)
            if(owner is TabAppBarCell<*>){
                (owner as TabAppBarCell<T>).onModelReady(model,bundle)
            }else{
                bundle.putSerializable("tabData",model)
            }
        }
        pager.adapter = adapter
        // Detaching first stops the old mediator from driving the same TabLayout and pager.
        tabMediator?.detach()
        tabMediator = TabLayoutMediator(tabLayout, pager) { tab, position ->
            val data = items[position].also {
                // Whenever the mediator configures position 0, that model is marked selected.
                if (position == 0) {
                    it.isSelect = true
                }
            }
            tab.view.setTag(R.id.ui_tab_data, data)
            val bindView = initer.createBinding(tabLayout)
            bindView.setVariable(BR.item, data)
            tab.setTabBinding(bindView)
        }
        // Attaching populates the tabs, calling the lambda above once per position.
        tabMediator?.attach()

        //tab超过5个，改变模式
        if (items.size >= 6) {
            tabLayout.setTabMode(0)
        }
    }


    /**
     * Empty models give null; an index past the end of a non-empty list throws
     * IndexOutOfBoundsException.
     */
    fun getModelAt(position: Int): T? {
        if (models.isNotEmpty()) {
            return models[position]
        }
        return null
    }

    fun setTabSelectedCallback(body: (position: Int) -> Unit) {
        tabSelectedCallback = body
    }

    /**
     * Casts the tag straight to the non-null D, lets function change it and writes it back under
     * the same key.
     */
    private fun <D> View.applyToTag(key: Int = R.id.ui_tab_data, function: (data: D) -> Unit): D {
        val result: D = getTag(key) as D

        function(result)
        setTag(key, result)

        return result
    }


}
