/*
 * Keeps a TabLayout, a ViewPager and a list of tab models in step for an owner that must also
 * implement TabLayoutIniter, or construction throws. The init block builds the tabs, links them to
 * the pager and observes the owner's getItems(). Each list it receives goes to bindTabs, which
 * copies it into items, attaches the adapter once and binds a model to each tab. Each model is
 * stored as a tag on its tab view, and the selection listeners flip its isSelect and rebind it.
 * The positions those listeners record decide how onPageScrolled splits a 0..1 value between tabs.
 */
package com.dorriza.ui.widget

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.dorriza.ui.BR
import com.dorriza.ui.R
import com.dorriza.ui.cell.TabAppBarCell
import com.dorriza.ui.fragment.baseAppBar.viewpager.AppBarFragmentStateAdapter
import com.dorriza.ui.ktx.forEachTab
import com.dorriza.ui.ktx.forEachTabIndexed
import com.dorriza.ui.ktx.setTabBinding
import com.dorriza.ui.model.TabBaseModel
import kotlin.math.abs

class TabLayoutViewPagerMediator<T:TabBaseModel>(owner:LifecycleOwner, pager: ViewPager, tabLayout: TabLayout, adapter: AppBarFragmentStateAdapter, body: ((List<T>) -> Unit)? = null){

    /**
     * Written only by the tab selection listener and read by onPageScrolled to detect jumps that
     * skip more than one tab.
     */
    private var selectedPosition: Int = 0
    private var unselectedPosition: Int = 0
    /**
     * Called only when an already selected tab is tapped again.
     */
    private var selectListener:((p: Int) -> Unit)?=null
    private val items: MutableList<T> = mutableListOf()


    private fun bindTabs( viewPager: ViewPager,adapter: AppBarFragmentStateAdapter,tabLayout: TabLayout,body: ((List<T>) -> Unit)?,owner:LifecycleOwner,initer:TabLayoutIniter<T>, list:List<T>?) {
        // A null or empty list returns early, so the previous items and tab bindings stay in
        // place.
        list?:let {
            return
        }
        if (list.isEmpty()) return
        items.clear()
        items.addAll(list)
        // The adapter is set up only the first time, so its pageCount comes from the first
        // non-empty list and later lists reuse it.
        if (viewPager.adapter == null) {
            adapter.pageCount = list.size
            // Each page gets its model via getItem, either through the owner's onModelReady when
            // the owner is a TabAppBarCell, or in its bundle under "tabData".
            adapter.bundleListener = { position, bundle ->
                val item = getItem(position)
                if (owner is TabAppBarCell<*>) {
                    (owner as TabAppBarCell<T>).onModelReady(item, bundle)
                } else {
                    bundle.putSerializable("tabData", item)
                }
            }
            viewPager.adapter = adapter
        }
        // Models are read by tab index, so the list needs an entry for every tab in the layout.
        tabLayout.forEachTabIndexed { tab, index ->
            val model = list[index]
            // The selection listeners read this tag back through applyTagAction.
            tab.view.setTag(R.id.ui_tab_data, model)
            tab.setTabBinding(initer.createBinding(tabLayout).also {
                it.setVariable(BR.item, model)
            })
        }
        if (body != null) body(list)
        // Marks the tab that is already selected, since no selection event has arrived for it.
        tabLayout.forEachTab { tab ->
            if (tab.position == tabLayout.selectedTabPosition) {
                applyTagAction<T?>( tab.view,R.id.ui_tab_data) {
                    it?.isSelect=true
                }?.let {
                    initer.bindTab(it, tab)
                }
            }
        }
        // Six or more tabs switch to scrollable mode; with fewer, the mode set in initTabLayout
        // stays.
        if (list.size >= 6) {
            tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        }
    }

    init {
        @Suppress("UNCHECKED_CAST")
        if(owner !is TabLayoutIniter<*>) throw RuntimeException("需要实现 TabLayoutIniter接口")
        val initer=owner as TabLayoutIniter<T>
        initer.initTabLayout(tabLayout)
        // initTabLayout runs before setupWithViewPager, so the layout is configured before the
        // pager creates its tabs.
        tabLayout.setHasTransientState(true)
        tabLayout.setupWithViewPager(pager)
        initer.getItems().observe(owner){
            bindTabs(pager, adapter, tabLayout, body, owner, initer, it)
        }
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // After a jump such as a tap from tab 0 to tab 3, the difference is 3, so the old
                // tab is pinned at 0 and the new one at 1 instead of fading the tabs in between.
                if (abs(unselectedPosition - selectedPosition) > 1) {
                    initer.onPageScrolled2(0f, tabLayout.getTabAt(unselectedPosition))
                    initer.onPageScrolled2(1f, tabLayout.getTabAt(selectedPosition))
                } else {
                    // For adjacent pages the value is split between them: at position 1 with
                    // offset 0.25, tab 1 gets 0.75 and tab 2 gets 0.25. The last tab has no next
                    // tab and returns early.
                    val nextPosition = position + 1
                    if (position < tabLayout.tabCount) {
                        initer.onPageScrolled2(1 - positionOffset, tabLayout.getTabAt(position))
                    }
                    if (nextPosition >= tabLayout.tabCount) {
                        return
                    }
                    initer.onPageScrolled2(positionOffset, tabLayout.getTabAt(nextPosition))
                }
            }
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {}
        })
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                applyTagAction<T?>(tab.view,R.id.ui_tab_data){
                    it?.isSelect=true
                }?.let {
                    initer.bindTab(it,tab)
                }
                selectedPosition = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                applyTagAction<T?>(tab.view,R.id.ui_tab_data){
                    it?.apply{
                        isSelect=false
                    }
                }?.let {
                    initer.bindTab(it,tab)
                }
                unselectedPosition = tab.position
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                selectListener?.invoke(tab.position)
            }

        })
    }

    /**
     * Returns null while no list has arrived; an index past the end throws.
     */
    fun getItem(position:Int):T?{
        if (items.isNullOrEmpty()) return null
        return items[position]
    }

    fun setSelectListener(body: (Int) -> Unit) {
        selectListener = body
    }

    /**
     * 取出 view 的 tag 交给 action 处理，再写回 tag
     */
    @Suppress("UNCHECKED_CAST")
    private fun <V> applyTagAction(view: View, id: Int, action: (V) -> Unit): V {
        // The cast is unchecked, so a missing tag comes through as null, which is why callers use
        // T?. The same reference is written back after the action runs.
        val tag = view.getTag(id) as V
        action(tag)
        view.setTag(id, tag)
        return tag
    }

}
