/*
 * Builds a main screen where a bottom tab bar and a ViewPager of fragments mirror each other, with
 * an optional side drawer and extra overlay areas. onCreate sets up the scrim, then setupContent
 * runs setupPager, setupBottomNav, places the drawer and finishes with uploadNav to sync tab
 * styling. A page change selects the matching tab. A tab selection runs selectTab, which moves the
 * pager, bolds the label and calls the activation hook. Subclasses supply the titles and
 * fragments, and can override the gravity, scrim, extra views and tab hooks; scale and translation
 * return optional drawer-slide effects.
 */
package com.dorriza.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.dorriza.base.data.DataStateHandler
import com.dorriza.base.ktx.dataBinding
import com.dorriza.base.ktx.bindTabs
import com.dorriza.base.startup.StartUp
import com.dorriza.base.ui.activies.BaseMainActivity
import com.dorriza.base.ui.adapter.simple.SimpleFragmentPageAdapter
import com.dorriza.base.utils.intDpToPixels
import com.dorriza.base.utils.screenWidth
import com.dorriza.base.viewBinding.bindingAdapter.setBold
import com.dorriza.ui.R
import com.dorriza.ui.adapter.PageChangeAdapter
import com.dorriza.ui.databinding.UiActivityBaseMainBinding
import com.dorriza.ui.databinding.UiViewItemBottomNavBinding
import com.dorriza.ui.ktx.findActivityView
import com.dorriza.ui.ktx.forEachTab
import com.dorriza.ui.ktx.getTabBinding
import com.dorriza.ui.ktx.setTabBinding
import com.dorriza.ui.model.NavData
import java.lang.ref.SoftReference

abstract class NavMainActivity: BaseMainActivity() {

    /**
     * Read once by setupPager to enable swiping, so it must be set before setupContent runs;
     * selectTab reads it on every call as the smooth-scroll flag.
     */
    var touchEnabled: Boolean = false

    protected val binding: UiActivityBaseMainBinding by dataBinding(R.layout.ui_activity_base_main)

    /**
     * When this resolves to null, createExtraView is never called.
     */
    private val extraContainer: FrameLayout? by findActivityView<FrameLayout>(R.id.other)

    /**
     * Lazily created, so it is first built inside setupBottomNav. The count comes from
     * getNavTitles() rather than from the item list, so the two must stay the same length.
     */
    private val pageAdapter: SimpleFragmentPageAdapter<NavData> by lazy {
        object : SimpleFragmentPageAdapter<NavData>(supportFragmentManager) {
            override fun getCount(): Int {
                return getNavTitles().size
            }

            override fun getItem(position: Int): Fragment {
                return createFragment(position)
            }
        }
    }

    /**
     * 加入预置的scale效果
     * cardRadius为最大圆角，建议若要实现这样的效果抽屉布局要使用cardView包裹起来
     */
    fun scale(cardRadius: Int = 15.intDpToPixels()) = object : DrawerLayout.SimpleDrawerListener() {
        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            // The drawer layout's first child must be a CardView, or this cast throws on the first
            // slide.
            val container = binding.drawerLayout.getChildAt(0) as CardView
            val child = drawerView
            // slideOffset runs from 0 (closed) to 1 (open). At 0, scale is 0.3, so the container
            // stays at 1.0 while the drawer is squashed to 0.7 in height. At 1, scale is 0, so the
            // container shrinks to 0.7 and the drawer reaches full height, with the corner radius
            // growing linearly to cardRadius.
            val scale = (1 - slideOffset) * 0.3
            val containerScale = (.7f + scale).toFloat()
            child.scaleY = (1 - scale).toFloat()
            container.scaleY = containerScale
            container.scaleX = containerScale
            container.radius = cardRadius * slideOffset
            // Example: a 1000px screen gives docWidth 700 and gap 150. With a 600px drawer at the
            // start edge, the fully open container moves (600 − 150) = 450px, so the left edge of
            // its 0.7-scaled body lands at the drawer's edge. An end drawer gives −450.
            val docWidth = screenWidth().toFloat() * 0.7f
            val gap = (screenWidth() - docWidth) / 2
            val offset = child.measuredWidth
            when(normalizeGravity(getDrawerGravity())){
                Gravity.END -> {
                    val transDocWidth = gap - child.measuredWidth
                    container.translationX = transDocWidth * slideOffset
                }
                else -> {
                    val transDocWidth = offset - gap
                    container.translationX = transDocWidth * slideOffset
                }
            }
        }
    }

    /**
     * 加入预置的translation效果
     * cardRadius为最大圆角，建议若要实现这样的效果抽屉布局要使用cardView包裹起来
     */
    fun translation(cardRadius: Int = 15.intDpToPixels()) = object : DrawerLayout.SimpleDrawerListener() {
        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            super.onDrawerSlide(drawerView, slideOffset)
            // Same CardView requirement as scale: the content keeps its size and slides by the
            // full drawer width, rightward for a start drawer and leftward for an end drawer.
            val container = binding.drawerLayout.getChildAt(0) as CardView
            container.radius = cardRadius * slideOffset

            val docWidth = drawerView.measuredWidth
            when(normalizeGravity(getDrawerGravity())){
                Gravity.END -> {
                    val transDocWidth = -drawerView.measuredWidth
                    container.translationX = transDocWidth * slideOffset
                }
                else -> {
                    val transDocWidth = docWidth
                    container.translationX = transDocWidth * slideOffset
                }
            }
        }
    }

    /**
     * 获取bottomNav和viewPage的标题
     */
    abstract fun getNavTitles(): Array<String>

    /**
     * 通过pos创建对应的fragment
     */
    abstract fun createFragment(position: Int): Fragment

    /**
     * 基于bottomNav的特殊布局的逻辑判断，返回true时不切换tab，
     * 会回调onTabLeave并重新选中之前的tab
     */
    open fun canSelectTab(position: Int): Boolean {
        // Returning true blocks the switch. The default false lets every tab selection go through.
        return false
    }

    /**
     * 抽屉布局对齐方式
     * @see Gravity
     * @see Gravity.TOP
     * @see Gravity.BOTTOM
     * @see Gravity.LEFT
     * @see Gravity.RIGHT
     * @see Gravity.START
     * @see Gravity.END
     */
    open fun getDrawerGravity(): Int? {
        // Any value that normalizeGravity maps to null, including TOP, BOTTOM and this default,
        // hides the drawer entirely.
        return null
    }

    /**
     * 设置蒙版效果
     * @return 需要返回一个pair,first为color，second为透明度，范围0-1，透明度如果为0，表示没有蒙版
     */
    open fun getScrim(): Pair<Int, Float> {
        // Defaults to opaque black with a maximum alpha of 0.5.
        return 0xFF000000.toInt() to 0.5f
    }

    /**
     * 生成导航栏下在侧边栏外面的布局
     */
    open fun createBottomCover(parent: ViewGroup):View? {
        return null
    }

    /**
     * 生成额外区域(other)的布局
     */
    open fun createExtraView(parent: ViewGroup):View? {
        return null
    }

    /**
     * 每个tab切切页面的回调
     */
    open fun onNavTabActivated(tab: UiViewItemBottomNavBinding, tabPosition: Int) {}

    /**
     * 每个tab离开页面的回调
     */
    open fun onNavTabDeactivated(tab: UiViewItemBottomNavBinding, tabPosition: Int) {}

    /**
     * tab再次选中时的回调
     */
    open fun onNavTabSelected(tab: UiViewItemBottomNavBinding, tabPosition: Int) {}

    /**
     * canSelectTab返回true时的回调
     */
    open fun onTabLeave(tabPosition: Int) {}

    /**
     * LEFT and RIGHT are folded into START and END, so the drawer-effect branches compare against
     * only those two; everything else counts as no drawer.
     */
    fun normalizeGravity(gravity: Int?): Int? = when(gravity){
        Gravity.START, Gravity.LEFT -> Gravity.START
        Gravity.END, Gravity.RIGHT -> Gravity.END
        else -> null
    }

    /**
     * With the default −1, every tab is restyled from the current selection. With an index, only
     * that tab is passed, and updateTab leaves it unchanged if it is the selected one.
     */
    fun uploadNav(tabPosition: Int = -1) {
        if(tabPosition == -1){
            binding.bottomNav.forEachTab {
                updateTab(it, -1)
            }
        }else{
            val tabLayout = binding.bottomNav
            for (index in 0 until tabLayout.tabCount) {
                if(index == tabPosition){
                    tabLayout.getTabAt(index)?.also { updateTab(it, tabPosition) }
                    break
                }
            }
        }
    }

    fun hideDraw(){
        binding.draw.visibility = View.GONE
    }

    /**
     * A selected tab is re-activated (pager, bold, callback) unless it is the explicitly requested
     * position; every other tab is un-bolded and gets the deactivation callback.
     */
    private fun updateTab(tab: TabLayout.Tab, tabPosition: Int){
        if(binding.bottomNav.selectedTabPosition == tab.position){
            if (tabPosition == tab.position) {
                return
            }
            selectTab(tab)
        }else{
            unselectTab(tab)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StartUp.instance.initIfAgreed(this)
        // A degree of 0 or more replaces the DrawerLayout scrim with the background view's colour.
        // A negative degree leaves the default scrim untouched.
        getScrim().also { (color, degree) ->
            if(degree >= 0f){
                binding.drawerLayout.setScrimColor(Color.TRANSPARENT)
                binding.background.setBackgroundColor(color)
            }
            // Background alpha follows the slide, so a half-open drawer with degree 0.5 gives
            // alpha 0.25. Degrees above 1 colour the background but never animate it.
            if(degree in 0f..1f){
                addDrawerListener(object : DrawerLayout.SimpleDrawerListener(){
                    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                        super.onDrawerSlide(drawerView, slideOffset)
                        val alphaChange = slideOffset * degree
                        binding.background.alpha = alphaChange
                    }
                })
            }
        }
    }

    /**
     * 加载分页和bottomNav
     */
    override fun setupContent(parent: ViewGroup, savedInstanceState: Bundle?) {
        // −1 is MATCH_PARENT; this resize happens before super.setupContent.
        findViewById<View>(R.id.flContainer).also {
           val layoutParams = it.layoutParams
            layoutParams.height = -1
            it.layoutParams = layoutParams
        }
        super.setupContent(parent, savedInstanceState)
        val navTitles = getNavTitles()
        val navData = navTitles.map { NavData(it) }
        extraContainer?.also { layout ->
            createExtraView(layout)?.also {
                layout.visibility = View.VISIBLE
                layout.addView(it)
            }
        }
        setupPager()
        setupBottomNav(navData)
        // The drawer view is made visible only when a start or end gravity resolves; that gravity
        // is then written into its DrawerLayout params.
        when(val drawerGravity = normalizeGravity(getDrawerGravity())){
            null -> hideDraw()
            else -> {
                binding.draw.layoutParams = (binding.draw.layoutParams as DrawerLayout.LayoutParams).apply {
                    gravity = drawerGravity
                }
                binding.draw.visibility = View.VISIBLE
            }
        }
        binding.bottomCover.also {
            createBottomCover(it)?.also { view ->
                it.addView(view)
                it.visibility = View.VISIBLE
            }
        }
        // Runs after the tabs are bound, so the initially selected tab gets its bold label and
        // activation callback.
        uploadNav()
    }

    fun addDrawerListener(style: DrawerLayout.DrawerListener) {
        binding.drawerLayout.addDrawerListener(style)
    }

    override fun onResume() {
        super.onResume()
        DataStateHandler.instance.clearAsync()
    }

    fun lockDrawer(){
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    fun unlockDrawer(){
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    fun setDraw(view: View){
        binding.draw.addView(view)
    }

    fun openDrawer(){
        // Does nothing when no drawer gravity is configured.
        normalizeGravity(getDrawerGravity())?.let {
            binding.drawerLayout.openDrawer(it)
        }
    }

    fun setupBottomNav(navData: List<NavData>) {
        // A single page hides the tab bar, but the pager is still filled.
        if (navData.size <= 1) {
            binding.bottomNav.visibility = View.GONE
        }
        pageAdapter.apply {
            getItems().clear()
            getItems().addAll(navData)
            notifyDataSetChanged()
        }
        binding.bottomNav.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            // Holds the previously selected tab. TabLayout sets it in onTabUnselected, which it
            // dispatches before onTabSelected, so a vetoed selection can jump back to it.
            var selectedTab: SoftReference<TabLayout.Tab?>? = null

            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab?.also {
                    tab.getTabBinding<UiViewItemBottomNavBinding>()?.also {
                        onNavTabSelected(it, tab.position)
                    }
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.also {
                    // When vetoed, onTabLeave fires and the previous tab is selected again; that
                    // reselection runs back through this listener as a normal selection.
                    if (canSelectTab(tab.position)) {
                        onTabLeave(tab.position)
                        selectedTab?.get()?.also {
                            binding.bottomNav.selectTab(it)
                        }
                    }else{
                        selectTab(tab)
                    }
                }
                // Cleared after every selection, so a stale previous tab is never reused.
                selectedTab = null
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                selectedTab = SoftReference(tab)
                unselectTab(tab)
            }
        })
        // Each tab gets its own inflated item binding, which getTabBinding later retrieves; tabs
        // without one are ignored by selectTab and unselectTab.
        binding.bottomNav.bindTabs(navData) { navData, tabAt ->
            val itemBinding = UiViewItemBottomNavBinding.inflate(
                layoutInflater,
                binding.bottomNav,
                false
            )
            itemBinding.navData = navData
            tabAt.setTabBinding(itemBinding)
        }
    }

    fun setupPager() {
        binding.viewPager.setEnableTouch(touchEnabled)
        binding.viewPager.addOnPageChangeListener(object : PageChangeAdapter() {
            override fun onPageSelected(position: Int) {
                // Keeps the tab bar in step with swipes, and the resulting tab selection then
                // calls selectTab.
                binding.bottomNav.selectTab(binding.bottomNav.getTabAt(position))
            }
        })
        binding.viewPager.adapter = this.pageAdapter
    }

    fun selectTab(tab: TabLayout.Tab?) {
        tab?.also {
            tab.getTabBinding<UiViewItemBottomNavBinding>()?.also {
                // A tab without an item binding skips this step, so the pager does not move for
                // it.
                binding.viewPager.setCurrentItem(tab.position, touchEnabled)
                it.navText.setBold(true)
                onNavTabActivated(it, tab.position)
            }
        }
    }

    fun unselectTab(tab: TabLayout.Tab?) {
        tab?.also {
            tab.getTabBinding<UiViewItemBottomNavBinding>()?.also {
                it.navText.setBold(false)
                onNavTabDeactivated(it, tab.position)
            }
        }
    }
}
