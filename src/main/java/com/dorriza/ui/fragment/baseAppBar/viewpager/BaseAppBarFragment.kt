/*
 * Hosts a scrollable app bar above a view pager, with pull-to-refresh. initContent inflates the
 * layout, sends a "load" event on refresh, and clears the spinner when a loadDataComplete event
 * arrives. It then calls initAppBar before initTabPager, because the latter reads the appBarCell
 * that initAppBar stores. Subclasses supply the cell, an optional action bar view and the pages;
 * each page gets the app bar layout and the arguments filled by the adapter's bundle listener. App
 * bar offset changes drive appBarExpanded, whether refresh is enabled, and the header alpha.
 */
package com.dorriza.ui.fragment.baseAppBar.viewpager

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.google.android.material.appbar.AppBarLayout
import com.dorriza.base.ktx.dataBinding
import com.dorriza.base.ktx.inflateBinding
import com.dorriza.base.ktx.observeEvent
import com.dorriza.base.ktx.sendEvent
import com.dorriza.base.ktx.toBundle
import com.dorriza.base.ui.fragments.BaseFragment
import com.dorriza.base.ui.fragments.PageFragment
import com.dorriza.base.utils.screenHeight
import com.dorriza.ui.R
import com.dorriza.ui.cell.AppBarCell
import com.dorriza.ui.cell.TabAppBarCell
import com.dorriza.ui.databinding.UiBaseFragmentAppBarViewpagerBinding
import com.dorriza.ui.databinding.UiViewCellLayoutBinding
import com.dorriza.ui.widget.TopAppBarCompat

/**
 * 带有AppBar的基类
 */
abstract class BaseAppBarFragment : BaseFragment() {
    //    刷新状态
    private val refreshState: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Set in initContent; any method that touches the views throws before then.
     */
    lateinit var baseBinding: UiBaseFragmentAppBarViewpagerBinding
    var appBarCell: AppBarCell? = null

    //    获取PageAdapter
    private val pagerAdapter by lazy {
        // Built on first access with the child fragment manager, so the pages belong to this
        // fragment; pageCount stays 1 unless changed.
        object : AppBarFragmentStateAdapter(this@BaseAppBarFragment) {
            override fun getCount(): Int {
                return pageCount
            }

            override fun getItem(position: Int): Fragment {
                val fragment = createPage(position)
                if (fragment is PageFragment<*>) {
                    fragment.setAppBarLayout(baseBinding.appBar)
                }
                // Existing arguments are kept and extended, and a new bundle is used only when the
                // page has none. The listener may add entries before the bundle is set back on the
                // page.
                val bundle = fragment.arguments ?: bundleOf()
                dispatchBundle(position, bundle)
                fragment.arguments = bundle
                return fragment
            }
        }
    }

    //    创建Page页面
    abstract fun createPage(position: Int): Fragment

    private var offsetListener: ((Float) -> Unit)? = null

    var topAppBarCompat: TopAppBarCompat? = null
    //    获取Cell布局的binding (not attached: initAppBar adds it to appBarContent)
    val contentBinding: UiViewCellLayoutBinding by dataBinding(R.layout.ui_view_cell_layout, false)

    fun addOffsetListener(listener: AppBarLayout.OnOffsetChangedListener) {
        baseBinding.appBar.addOnOffsetChangedListener(listener)
    }

    //    创建ActionBar view
    open fun createActionBarView(parent: FrameLayout): View? {
        return null
    }

    /**
     * A value of -1 means the action bar height is taken from its first measured layout instead.
     */
    open fun getActionBarInitialHeight() = -1

    open fun isAppBarScrollable() = false

    fun closeAppBar(animate: Boolean = true) {
        baseBinding.appBar.setExpanded(false, animate)
    }

    /**
     * Detaching the adapter first hands the cell a pager with no adapter, even after initTabPager
     * has set one.
     */
    private fun bindTabPager(cell: TabAppBarCell<*>) {
        baseBinding.pager.setAdapter(null)
        cell.setViewPager(baseBinding.pager, pagerAdapter)
    }

    private fun initAppBar() {
        //        cell代理
        val appbarCell = createAppBarCell()
        appBarCell = appbarCell
        appbarCell?.setActionListener {
            openAppBar()
        }
        appbarCell?.setCloseListener {
            closeAppBar()
        }


        //        ActionBar
        actionBarLayoutDone = 0
        val actionBarHeightInitial = getActionBarInitialHeight()
        val action = createActionBarView(baseBinding.actionBar)
        if (action != null) {
            baseBinding.actionBar.addView(action)
            // With height -1, the first layout pass copies the measured height into both the start
            // offset and the layout height, so a measured 168 px becomes both. The flag then stops
            // later passes. With a given height such as 120, this listener does nothing and the
            // offset is set to 120 below.
            baseBinding.actionBar.viewTreeObserver.addOnGlobalLayoutListener {
                if (actionBarHeightInitial == -1 && actionBarLayoutDone == 0) {
                    baseBinding.setStartOffset(baseBinding.actionBar.measuredHeight)
                    baseBinding.actionBar.updateLayoutParams {
                        height = baseBinding.actionBar.measuredHeight
                    }
                    actionBarLayoutDone = 1
                }
            }
            if (actionBarHeightInitial != -1) {
                baseBinding.setStartOffset(actionBarHeightInitial)
            }
            baseBinding.actionBar.visibility = View.VISIBLE
            // The binding's visible flag follows isAppBarScrollable, which is false by default.
            baseBinding.setVisible(isAppBarScrollable())
        } else {
            baseBinding.actionBar.visibility = View.GONE
        }


        //        层叠交互
        if (appbarCell != null) {
            //        AppBar - 渐变头部
            topAppBarCompat = TopAppBarCompat.create(baseBinding.actionBarBg, 0).also {
                it?.resetAlpha()
                // Each alpha goes first to onAppBarScrolled, then to offsetListener.
                it?.setAlphaCallback {
                    onAppBarScrolled(it)
                    offsetListener?.invoke(it)
                }
            }

            baseBinding.appBarContent.apply {
                // The cell draws into the detached cell layout, whose root is then added to the
                // app bar content.
                appbarCell?.attachTo(contentBinding.cellLayout)
                addView(contentBinding.root)
            }

            //        AppBar高度不小于屏幕高度时才允许下拉刷新
            baseBinding.appBar.viewTreeObserver.addOnGlobalLayoutListener {
                val totalScrollRange = baseBinding.appBar.totalScrollRange
                // Re-evaluated on every layout pass, so it tracks height changes.
                isAppBarTall = baseBinding.appBar.measuredHeight >= screenHeight()
            }
            // An offset of 0 means fully expanded. Refresh is enabled only then, and only when the
            // bar is at least screen height; for example, an offset of -40 disables it.
            addOffsetListener { layout, verticalOffset ->
                appBarExpanded.set(verticalOffset == 0)
                baseBinding.swipeRefresh.isEnabled = verticalOffset == 0 && isAppBarTall
                topAppBarCompat?.updateScrollAlpha(layout.totalScrollRange, verticalOffset)
            }
        }
    }

    private fun initTabPager() {
        // Keeps up to three pages on each side of the current one alive.
        baseBinding.pager.setAdapter(pagerAdapter)
        baseBinding.pager.setOffscreenPageLimit(3)

        (appBarCell as? TabAppBarCell<*>)?.let { cell ->
            cell.setOnContentReady {
                // Once the tab cell's content is ready, the pager is rebound through the cell.
                bindTabPager(cell)
            }
        }
    }

    fun setOffsetListener(listener: (Float) -> Unit) {
        this.offsetListener = listener
    }

    /**
     * Becomes 1 after the first measured layout of the action bar; it is reset for each new view.
     */
    private var actionBarLayoutDone = 0

    var isAppBarTall = false

    @SuppressLint("ClickableViewAccessibility")
    override fun initContent(parent: ViewGroup, savedInstanceState: Bundle?) {
        baseBinding = inflateBinding(parent, R.layout.ui_base_fragment_app_bar_viewpager)
        // Stays off until the offset listener enables it, which happens only when an app bar cell
        // exists.
        baseBinding.swipeRefresh.isEnabled = false
        refreshState.postValue(baseBinding.swipeRefresh.isRefreshing)
        baseBinding.swipeRefresh.setOnRefreshListener {
            requestLoad()
        }
        observeEvent { bundle ->
            val loadComplete = bundle.getInt("loadDataComplete", -1)
            // Any loadDataComplete value other than -1 ends both the refresh state and the
            // spinner.
            if (loadComplete != -1) {
                refreshState.setValue(false)
                baseBinding.swipeRefresh.isRefreshing = false
            }
        }
        initAppBar()
        initTabPager()
    }

    open fun onAppBarScrolled(percent: Float) {
    }

    val appBarExpanded = ObservableBoolean(false)

    open fun requestLoad() {
        // Records the spinner state, then sends a "load" event; refreshing ends when a
        // loadDataComplete event comes back.
        refreshState.setValue(baseBinding.swipeRefresh.isRefreshing)
//        派发事件
        sendEvent(
            "load", toBundle("loadData" to true)
        )
    }

    fun openAppBar(animate: Boolean = true) {
        baseBinding.appBar.setExpanded(true, animate)
    }

    open fun createAppBarCell(): AppBarCell? = null

    fun setBottomBlank(blank: Int) {
        Log.e("TAG", "setBottomBlank: $blank")
        baseBinding.setEndOffset(blank)
    }
}
