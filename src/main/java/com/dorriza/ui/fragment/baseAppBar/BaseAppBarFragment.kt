/*
 * Builds a fragment screen with a collapsible app bar over a ViewPager2, inside a pull-to-refresh
 * layout. initContent inflates the layout, then initAppBar adds an optional action bar view and an
 * optional AppBarCell, and initTabPager attaches a lazily built adapter whose pages come from
 * createPage. App bar offset changes drive the expanded flag, whether pull-to-refresh is enabled,
 * and the top bar's alpha. A refresh sends a "load" event and stops when a
 * "loadDataCompleteTarget" event carries a loadDataComplete value other than -1.
 */
package com.dorriza.ui.fragment.baseAppBar

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.google.android.material.appbar.AppBarLayout
import com.dorriza.base.ktx.colorOf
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
import com.dorriza.ui.databinding.UiBaseFragmentAppBarBinding
import com.dorriza.ui.databinding.UiViewCellLayoutBinding
import com.dorriza.ui.widget.TopAppBarCompat

/**
 * 默认显示refreshLayout
 */
abstract class BaseAppBarFragment : BaseFragment() {


    /**
     * Assigned in initContent. Any method here that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var baseBinding: UiBaseFragmentAppBarBinding

    //控制appbar
    private var topAppBarCompat: TopAppBarCompat? = null

    private var scrollListener: ((Float) -> Unit)? = null
    private var appBarCell: AppBarCell? = null
    abstract fun createPage(position: Int): Fragment


    fun addOffsetChangedListener(listener: AppBarLayout.OnOffsetChangedListener) {
        baseBinding.appBar.addOnOffsetChangedListener(listener)
    }

    fun setOnScrollListener(listener: (Float) -> Unit) {
        scrollListener = listener
    }

    @JvmOverloads
    fun closeAppBar(animate: Boolean = true) {
        baseBinding.appBar.setExpanded(
            false,
            animate
        )
    }

    /**
     * Clears the pager's adapter before handing the pager and the shared lazy adapter to the cell.
     */
    protected fun bindTabCell(cell: TabAppBarCell<*>) {
//重置adapter
        baseBinding.pager.adapter = null
        cell.setViewPager2(baseBinding.pager, adapter)
    }

    /**
     * 是否头插入一个底部空白
     */
    protected open fun isBlankEnabled(): Boolean = false

    /**
     * -1 means no fixed height: initAppBar then measures the action bar view after layout and uses
     * that height.
     */
    @JvmOverloads
    open fun getActionBarHeight(): Int = -1

    /**
     * Built once per fragment. Each page gets a non-null arguments Bundle, which the bundle
     * callback can fill before the page is returned. The page count is the adapter's count field,
     * 1 unless changed.
     */
    private val adapter by lazy {
        object : AppBarFragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                val fragment = createPage(position)
                if (fragment is PageFragment<*>) {
                    fragment.setAppBarLayout(baseBinding.appBar)
                }
                val arg = fragment.arguments ?: bundleOf()
                notifyBundle(position, arg)
                fragment.arguments = arg
                return fragment
            }

            override fun getItemCount(): Int {
                return count
            }
        }
    }

    /**
     * create top appbar
     */
    open fun createActionBarView(parent: FrameLayout): View? {
        return null
    }

    @JvmOverloads
    open fun createAppBarCell(): AppBarCell? {
        return null
    }

    @JvmOverloads
    fun openAppBar(animate: Boolean = true) {
        baseBinding.appBar.setExpanded(
            true,
            animate
        )
    }

    /**
     * Set on each app bar layout pass: true only when the app bar is at least as tall as the
     * screen. Pull-to-refresh is enabled only while this holds.
     */
    var canScroll = false

    /**
     * 0 until the measured action bar height has been applied, then 1, so the layout listener
     * applies it only once.
     */
    private var actionBarHeightSet = 0

    private val clBinding: UiViewCellLayoutBinding by dataBinding(R.layout.ui_view_cell_layout, false)

    //contentLayout 是否展开状态
    val expanded = ObservableBoolean(false)


    fun setBottomBlank(height: Int) {
        Log.e("TAG", "setBottomBlank: $height")
        baseBinding.setBottomBlank(height)
    }

    /**
     * 加载结束
     */
    private val refreshState = MutableLiveData<Boolean>()

    @SuppressLint("ClickableViewAccessibility")
    override fun initContent(
        parent: ViewGroup,
        savedInstanceState: Bundle?
    ) {
        // Pull-to-refresh starts disabled. The offset listener enables it later, only when the app
        // bar is fully expanded and canScroll is true.
        baseBinding = inflateBinding(parent, R.layout.ui_base_fragment_app_bar)
        baseBinding.refreshLayout.isEnabled = false
        refreshState.postValue(
            baseBinding.refreshLayout.isRefreshing
        )
        baseBinding.refreshLayout.setOnRefreshListener {
            requestLoad()
        }
        observeEvent("loadDataCompleteTarget") {
            if (it.getInt(
                    "loadDataComplete",
                    -1
                ) != -1
            ) {
                refreshState.value = false
                baseBinding.refreshLayout.isRefreshing = false
            }
        }
        // initAppBar must run before initTabPager, because initTabPager reads the appBarCell that
        // initAppBar creates.
        initAppBar()
        initTabPager()
    }

    private fun initAppBar() {
        appBarCell = createAppBarCell()
        appBarCell?.setActionListener {
            openAppBar()
        }
        appBarCell?.setCloseListener {
            closeAppBar()
        }
        // Reset on each init so a newly inflated action bar is measured again.
        actionBarHeightSet = 0
        val height = getActionBarHeight()
        baseBinding.actionBar.let {
            val containView = createActionBarView(it)
            if (containView != null) {
                baseBinding.actionBar.addView(containView)
                // This listener is never removed, but the flag limits it to one update. The first
                // layout pass copies the measured height into the binding and pins the view's
                // layout height to it.
                baseBinding.actionBar.viewTreeObserver.addOnGlobalLayoutListener {
                    if (height == -1) {
                        if (actionBarHeightSet == 0) {
                            baseBinding.setActionBarHeight(baseBinding.actionBar.measuredHeight)
                            val params = baseBinding.actionBar.layoutParams
                            params.height =
                                baseBinding.actionBar.measuredHeight
                            baseBinding.actionBar.layoutParams = params
                            actionBarHeightSet = 1
                        }
                    }
                }
                baseBinding.apply {
                    // A fixed height is applied right away, without waiting for layout.
                    if (height != -1) {
                        setActionBarHeight(height)
                    }
                    actionBar.visibility = View.VISIBLE
                    setShowBlank(isBlankEnabled())
                }
            } else {
                baseBinding.actionBar.visibility = View.GONE
            }
        }
        appBarCell?.run {
            // The create call may return null. The alpha it reports is passed to onAppBarScrolled
            // and then to any listener set with setOnScrollListener.
            topAppBarCompat = TopAppBarCompat.create(baseBinding.actionBarBg, 0)?.apply {
                resetAlpha()
                setAlphaCallback {
                    onAppBarScrolled(it)
                    scrollListener?.invoke(it)
                }
            }
            //content add cell layout
            clBinding.cellLayout.setBackgroundColor(
                // this fragment's: the cell (this run's receiver) is not attached yet
                this@BaseAppBarFragment.colorOf(
                    R.color.black
                )
            )
            // The cell is placed in the black cell layout, and that layout's root goes into the
            // app bar content.
            attachTo(clBinding.cellLayout)
            baseBinding.appBarContent.addView(clBinding.root)
            baseBinding.appBar.viewTreeObserver.addOnGlobalLayoutListener {
//可以滚动的高度
                baseBinding.appBar.totalScrollRange
                canScroll = baseBinding.appBar.measuredHeight >= screenHeight()
            }
            // An offset of 0 means fully expanded. For example, an offset of -120 with a range of
            // 300 clears expanded and disables refresh, and the alpha is updated from the range
            // and offset.
            addOffsetChangedListener { appBarLayout, verticalOffset ->
                expanded.set(verticalOffset == 0)
                baseBinding.refreshLayout.isEnabled = verticalOffset == 0 && canScroll
                topAppBarCompat?.updateScrollAlpha(
                    appBarLayout.totalScrollRange,
                    verticalOffset
                )
            }
        }
    }


    /**
     * Hook that receives the value passed to TopAppBarCompat's alpha callback; it does nothing by
     * default.
     */
    open fun onAppBarScrolled(verticalOffset: Float) = Unit

    private fun initTabPager() {
        baseBinding.pager.adapter = adapter
        // Keeps up to three pages on each side of the current page alive.
        baseBinding.pager.offscreenPageLimit = 3
        (appBarCell as? TabAppBarCell<*>)?.run {
            // Tab cells are bound to the pager only after their content is ready.
            setOnContentReady { bindTabCell(this) }
        }
    }

    /***
     * 请求加载数据
     * 信息发出
     */
    @JvmOverloads
    open fun requestLoad() {
        // Records the current refreshing state, then broadcasts a load request. Completion arrives
        // through the "loadDataCompleteTarget" event observed in initContent.
        refreshState.value = baseBinding.refreshLayout.isRefreshing
        sendEvent(
            "load",
            toBundle(
                "loadData" to true
            )
        )
    }

}
