/*
 * A base fragment that shows a paged list in a pull-to-refresh RecyclerView, leaving the page
 * request, row binding and optional extra views to subclasses. initContent inflates the layout,
 * adds the top, bottom and order views, sets up the list and refresh callbacks, installs the
 * adapter and, once the lifecycle reaches ON_CREATE, starts collecting the PageDataManager's
 * dataFlow. Pull-to-refresh resets the paging state and posts a 30-second timeout, and load-more
 * asks for the next page. Each page from the flow goes to applyExpandData, applyRecycleData or
 * makeData by adapter type, then the empty layout is toggled and refresh and load-more are
 * finished. requestToken is shared between the refresh callback, the collector and the timeout
 * handler.
 */
package com.dorriza.base.ui.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chanven.lib.cptr.PtrDefaultHandler
import com.chanven.lib.cptr.PtrFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.dorriza.base.R
import com.dorriza.base.data.DataStateHandler
import com.dorriza.base.databinding.ViewRecyclerBinding
import com.dorriza.base.ktx.inflateBinding
import com.dorriza.base.ktx.logVerbose
import com.dorriza.base.ktx.observeLifecycle
import com.dorriza.base.ktx.sendEvent
import com.dorriza.base.ktx.showEmpty
import com.dorriza.base.ktx.showError
import com.dorriza.base.model.BaseModel
import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.observeResource
import com.dorriza.base.model.api.page.PageResult
import com.dorriza.base.model.updateState
import com.dorriza.base.network.api.error.ApiError
import com.dorriza.base.recyclerview.ExpandRecyclerAdapter
import com.dorriza.base.ui.PageDataManager
import com.dorriza.base.ui.adapter.HFAdapter
import com.dorriza.base.ui.adapter.simple.BaseRecycleAdapter
import com.dorriza.base.ui.adapter.simple.RecycleAdapter
import com.dorriza.base.utils.AppBarScrollListener
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

//模板方法设计模式；
//父类控制流程，子类实现细节。
abstract class PageFragment<T> : BaseFragment() {
    var recyclerView: RecyclerView? = null
    var refreshLayout: PtrFrameLayout? = null
    var binding: ViewRecyclerBinding? = null
    private var appBarLayout: AppBarLayout? = null
    var loadCallback: ((Boolean) -> Unit)? = null
    var headerView: View? = null
    var footerView: View? = null
    /**
     * Set to 0 when a refresh starts and to -1 whenever a page arrives, so the timeout handler can
     * tell whether the collector has already ended the refresh.
     */
    var requestToken: Long = 0L
    var layoutManager: RecyclerView.LayoutManager? = null
    /**
     * Holds the paging state; initPageData gives it the page size, the request function and the
     * error handler before its flow is collected.
     */
    private val mPageData = PageDataManager<T>()


    //刷新超时后结束刷新
    private val refreshHandler = Handler(Looper.getMainLooper()) { msg ->
        when (msg.what) {
            // Message 1 is posted by onRefreshBegin with a 30000 ms delay.
            1 -> {
                // A token of -1 means a page came in after the refresh began and the collector
                // already called refreshComplete, so the timeout does nothing.
                if (requestToken == -1L) return@Handler false
                refreshLayout?.refreshComplete()//结束刷新
            }
        }
        // Returning false hands the message on to Handler.handleMessage, which does nothing in the
        // base Handler.
        return@Handler false
    }

    /**
     * The default adapter is an HFAdapter that sends view types and row binding to this fragment's
     * open hooks, so subclasses need not write an adapter.
     */
    private var adapter: BaseRecycleAdapter<T> = object : HFAdapter<T>() {
        override fun getViewType(position: Int, item: T?): Int {
            return getItemViewType(position, item as T)
        }

        override fun bindItem(binding: ViewDataBinding, item: T?, position: Int) {
            // BaseModel items have updateState called on them before the row is bound.
            if (item is BaseModel) {
                item.updateState()
            }
            super.bindItem(binding, item, position)
            // The fragment hook runs after the adapter's own binding, so a subclass can change
            // what the default binding set.
            this@PageFragment.bindItem(binding, item as T, position)
        }

        override fun onViewAttachedToWindow(holder: ViewHolder) {
            super.onViewAttachedToWindow(holder)
            val position = holder.layoutPosition
            val layoutParams = holder.itemView.layoutParams
            if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                // Header and footer rows take the full width of a staggered grid; the check uses
                // the holder's layout position at attach time.
                layoutParams.isFullSpan = isFooterPosition(position) || isHeaderPosition(position)
            }
        }
    }


    override fun onLazyLoad() {
        super.onLazyLoad()
        // Resets the paging state on the lifecycle scope when the lazy load fires.
        lifecycleScope.launch {
            mPageData.reset()
        }
    }

    //单条数据请求的默认结果；
    private val resultLiveData = MediatorLiveData<Resource<T>>()

    /**
     * Subclasses override this to return the request for one row; nothing in this class adds a
     * source to the default MediatorLiveData, so it never gets a value from here.
     */
    open fun getResultLiveData(position: Int, item: T): LiveData<Resource<T>> {
        return resultLiveData
    }

    fun <V : View> findViewInHeaderFooter(id: Int): V? {
        // The header is searched first; the result is null when neither view exists or neither
        // holds the id.
        return headerView?.findViewById<V>(id) ?: footerView?.findViewById<V?>(id)
    }


    //获取每页容量，默认10；
    open fun getPageSize(): Int = 10

    //复用View的间隔;
    open fun getItemPadding(): Int = -1


    /**
     * PageDataManager calls this through dataSource with a page number and getPageSize(); every
     * PageResult it emits reaches the collector in initPageData.
     */
    abstract fun onRequestData(page: Int, size: Int): Flow<PageResult<T>>


    open fun onError(error: ApiError) {
        showError(error)

    }

    open fun notifyLoadComplete(isEmpty: Boolean) {
        // The event carries 1 when data was loaded and 0 when the first page came back empty.
        sendEvent("loadDataCompleteTarget", bundleOf("loadDataComplete" to if (!isEmpty) 1 else 0))
    }


    open fun bindItem(binding: ViewDataBinding?, item: T, position: Int) {}

    fun getTypedAdapter(): BaseRecycleAdapter<T> = adapter

    fun completeRefresh() {
        // Asks the refresh layout to start a refresh, which runs the handler set in initViews.
        refreshLayout?.autoRefresh()
    }


    open fun getItemViewType(position: Int, item: T) = 0

    open fun getBottomView(bottomView: ViewGroup?): View? {
        return null
    }

    open fun getOrderView(orderView: ViewGroup?): View? {
        return null
    }

    open fun getTopView(topView: ViewGroup?): View? {
        return null
    }

    open fun getFooterView(footerView: ViewGroup?): View? {
        return null
    }

    open fun getHeaderView(headerView: ViewGroup?): View? {
        return null
    }


    /**
     * Header and footer are fetched from their hooks again and attached only when the new adapter
     * is an HFAdapter.
     */
    fun setAdapter(adapter: BaseRecycleAdapter<T>) {
        this.adapter = adapter
        recyclerView?.setAdapter(adapter)
        refreshLayout?.setLoadMoreEnable(isLoadMoreEnable())
        if (adapter is HFAdapter<*>) {
            attachHeaderView()
            attachFooterView()
        }
    }


    open fun isLoadMoreEnable(): Boolean = true

    fun setAppBarLayout(appBarLayout: AppBarLayout) {
        this.appBarLayout = appBarLayout
    }

    open fun initEmptyView(emptyLayout: ViewGroup) {
        //默认；
        showEmpty(emptyLayout)
    }

    open suspend fun prepareData() {}

    private fun setRecyclerViewAdapter(adapter: RecyclerView.Adapter<*>) {
        // The collector calls this for every page, and the early return keeps an already-set
        // adapter from being assigned again.
        if (recyclerView?.adapter == adapter) {
            return
        }
        recyclerView?.adapter = adapter
    }

    open fun refreshAdapter() {
        adapter.notifyDataSetChanged()
    }


    private fun attachFooterView() {
        footerView = getFooterView(recyclerView)
        footerView?.apply {
            (adapter as HFAdapter<T>).setFooter(this)
        }
    }

    private fun attachHeaderView() {
        headerView = getHeaderView(recyclerView)
        headerView?.apply {
            (adapter as HFAdapter<T>).setHeader(this)
        }
    }


    fun updateItem(position: Int = -1) {
        // Shows the empty layout when there are no rows; position -1 redraws everything, any other
        // value redraws one row.
        val isEmpty = adapter.items.isEmpty()
        if (isEmpty) {
            binding?.emptyLayout?.visibility = View.VISIBLE
        } else {
            binding?.emptyLayout?.visibility = View.GONE
        }
        if (position == -1) {
            adapter.notifyDataSetChanged()
        } else {
            adapter.notifyItemChanged(position)
        }
    }


    /**
     * Nothing happens when no item exists at this position. The result of the per-item request
     * replaces the row only for a RecycleAdapter, and a null result is skipped. A LiveData shared
     * by all rows keeps only this row's observer; the answer an earlier row left there is given a
     * success callback that does nothing, so it no longer replays that row's replacement.
     */
    fun load(position: Int) {
        val item = adapter.getItem(position)
        if (item == null) {
            context?.logVerbose("该数据不存在")
            return
        }
        getResultLiveData(position, item)?.let {
            it.removeObservers(this)
            val earlier = it.value
            it.observeResource(this) {
                onSuccess { item ->
                    if (this === earlier) return@onSuccess
                    if (adapter is RecycleAdapter<*>) {
                        val recycleAdapter: RecycleAdapter<T> = adapter as RecycleAdapter<T>
                        if (item == null) {
                            logVerbose("数据为空，更新失败")
                        } else {
                            // The single result takes the place of the row at this position.
                            replaceItem(recycleAdapter, position, listOf(item))
                        }
                    }

                }
            }
        } ?: context?.logVerbose("请重写onSingleData")
    }


    fun resetRecyclerData() {
        ensureLayoutManager(recyclerView)
    }


    private fun replaceItem(adapter: RecycleAdapter<T>, position: Int, list: List<T>) {
        // With the one-element list that load passes, the item count stays the same, so notifying
        // the one position is enough.
        adapter.items.removeAt(position)
        adapter.items.addAll(position, list)
        adapter.notifyItemChanged(position)
    }

    private fun attachBottomView(pullRefreshBinding: ViewRecyclerBinding) {
        val listBottomView = getBottomView(pullRefreshBinding.flBottom)
        // The container is shown if the layout already has children, even when the hook returns no
        // view.
        if (pullRefreshBinding.flBottom.children.toList().isNotEmpty()) {
            pullRefreshBinding.flBottom.visibility = View.VISIBLE
        }
        if (listBottomView != null) {
            pullRefreshBinding.flBottom.addView(listBottomView)
            pullRefreshBinding.flBottom.visibility = View.VISIBLE
        }

    }

    private fun attachOrderView(pullRefreshBinding: ViewRecyclerBinding) {
        val listOrderView = getOrderView(pullRefreshBinding.order)
        if (pullRefreshBinding.order.children.toList().isNotEmpty()) {
            pullRefreshBinding.order.visibility = View.VISIBLE
        }
        if (listOrderView != null) {
            pullRefreshBinding.order.addView(listOrderView)
            pullRefreshBinding.order.visibility = View.VISIBLE
        }

    }

    private fun attachTopView(pullRefreshBinding: ViewRecyclerBinding) {
        val listTopView = getTopView(pullRefreshBinding.flTop)
        if (pullRefreshBinding.flTop.children.toList().isNotEmpty()) {
            pullRefreshBinding.flTop.visibility = View.VISIBLE
        }
        if (listTopView != null) {
            pullRefreshBinding.flTop.addView(listTopView)
            pullRefreshBinding.flTop.visibility = View.VISIBLE
        }
    }


    fun removeItem(position: Int) {
        // The position must be a valid index in the adapter's items; the empty layout appears when
        // the last row is removed.
        val recycleAdapter: RecycleAdapter<T> = getAdapter()
        recycleAdapter.items.removeAt(position)
        recycleAdapter.notifyItemRemoved(position)
        if (recycleAdapter.items.isEmpty()) {
            binding?.emptyLayout?.visibility = View.VISIBLE
        }
    }

    fun <A : BaseRecycleAdapter<T>> getAdapter(): A {
        return adapter as A
    }

    open fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(requireContext());
    }

    /**
     * Wires the paging hooks first, then collects pages for as long as the lifecycle scope lives.
     */
    private fun initPageData() {
        mPageData.apply {
            pageSize = getPageSize()
            dataSource = this@PageFragment::onRequestData
            errorHandler = this@PageFragment::onError
        }
        lifecycleScope.launch {
            mPageData.dataFlow.collect { data ->
                requestToken = -1
                // A null list is handled the same as an empty one.
                val list = data.data ?: emptyList()
                // The layout manager is replaced only when the RecyclerView's differs from the
                // stored one, and the adapter is set only when it changed.
                resetRecyclerData()
                setRecyclerViewAdapter(adapter)
                // An empty page marks the end of the data.
                if (data.data.isNullOrEmpty()) {
                    mPageData.markNoMore()
                    // An empty first page still passes the empty list on, so applyRecycleData or
                    // applyExpandData replaces any rows left from before the refresh.
                    if (mPageData.isFirstPage()) {
                        binding?.emptyLayout?.visibility = View.VISIBLE
                        notifyLoadComplete(true)
                        loadCallback?.invoke(true)
                        if (recyclerView?.adapter is ExpandRecyclerAdapter<*, *>) {
                            applyExpandData(mPageData, list)
                        } else if (recyclerView?.adapter is RecycleAdapter<*>) {
                            applyRecycleData(mPageData, list)
                        } else {
                            makeData(mPageData.isFirstPage(), list)
                        }

                    } else {
                        // An empty later page keeps the rows already shown and reports that the
                        // list is not empty.
                        notifyLoadComplete(false)
                        loadCallback?.invoke(false)
                    }
                    refreshLayout?.refreshComplete()
                    // Passing false to loadMoreComplete here, and hasNextPage() below, is what gates further
                    // load-more after each page.
                    refreshLayout?.loadMoreComplete(false)
                } else {
                    // The expandable adapter is checked first, then RecycleAdapter, with makeData
                    // for any other adapter.
                    if (recyclerView?.adapter is ExpandRecyclerAdapter<*, *>) {
                        applyExpandData(mPageData, list)
                    } else if (recyclerView?.adapter is RecycleAdapter<*>) {
                        applyRecycleData(mPageData, list)
                    } else {
                        makeData(mPageData.isFirstPage(), list)
                    }
                    binding?.emptyLayout?.visibility = View.GONE
                    refreshLayout?.refreshComplete()
                    // Load-more stays enabled only while the paging state reports another page.
                    refreshLayout?.loadMoreComplete(mPageData.hasNextPage())
                    notifyLoadComplete(false)
                    loadCallback?.invoke(false)


                }
            }
        }
    }

    override fun <V : View> findViewOf(id: Int): V? {
        // Falls back to the header and footer, which are not found by the base lookup.
        return super.findViewOf<V>(id) ?: findViewInHeaderFooter<V>(id)
    }

    /**
     * The extra views are added before the list is set up, and the refresh handler resets paging
     * instead of loading directly.
     */
    private fun initViews(binding: ViewRecyclerBinding) {
        attachTopView(binding)
        attachBottomView(binding)
        attachOrderView(binding)
        recyclerView = binding.recyclerView
        refreshLayout = binding.pullRefresh
        recyclerView?.setHasFixedSize(hasFixedSize())
        ensureLayoutManager(recyclerView)
        refreshLayout?.setPtrHandler(object : PtrDefaultHandler() {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                lifecycleScope.launch {
                    // prepareData finishes before the reset, and the token and 30-second timeout
                    // are set after it, so the timeout counts from the reset.
                    prepareData()
                    //重置数据；
                    mPageData.reset()
                    requestToken = 0L
                    refreshHandler.sendEmptyMessageDelayed(1, 30 * 1000)

                }
            }
        })
        // Load-more requests the next page, and the result comes back through the same collector.
        refreshLayout?.setOnLoadMoreListener {
            this@PageFragment.lifecycleScope.launch {
                mPageData.loadNextPage()
            }
        }
        // A scroll listener is made only if setAppBarLayout was called before initViews; both
        // views were assigned just above.
        val scrollListener = appBarLayout?.let {
            AppBarScrollListener(it, refreshLayout!!, recyclerView!!)
        }
        // The listener is taken off the app bar when the lifecycle reaches ON_DESTROY.
        lifecycle.observeLifecycle { event ->
            if (event == Lifecycle.Event.ON_DESTROY) appBarLayout?.removeOnOffsetChangedListener(scrollListener)
        }
    }

    open fun applyRecycleData(pageData: PageDataManager<T>, data: List<T>) {
        if (adapter is RecycleAdapter<*>) {
            val recycle = adapter as RecycleAdapter<T>
            // The first page replaces all rows; a later page is appended and only the new range is
            // announced, for example 10 existing rows plus 10 new ones inserts positions 10 to 19.
            if (pageData.isFirstPage()) {
                recycle.items.clear()
                recycle.items.addAll(data)
                recycle.refresh()
            } else {
                val start = recycle.dataList.size
                recycle.items.addAll(data)
                recycle.notifyItemRangeInserted(start, data.size)
            }
        }

    }


    /**
     * Used when the adapter is neither expandable nor a RecycleAdapter; by default it only logs.
     */
    open fun makeData(isFirstPage: Boolean, datas: List<T>) {
        context?.logVerbose("请实现makeData方法做数据加载");
    }

    open fun applyExpandData(pageData: PageDataManager<T>, data: List<T>) {
        if (adapter is ExpandRecyclerAdapter<*, *>) {
            val recycle = adapter as ExpandRecyclerAdapter<*, T>
            if (pageData.isFirstPage()) {
                // The first page replaces the expandable data, and later pages are appended.
                recycle.setData(data)
            } else {
                recycle.appendData(data)
            }
        }
    }


    open fun hasFixedSize() = true

    override fun initContent(uiParent: ViewGroup, savedInstanceState: Bundle?) {
        binding = inflateBinding<ViewRecyclerBinding>(uiParent, R.layout.view_recycler)
        val recyclerViewPadding = getItemPadding()
        // -1 means no padding; any other value is applied to the left and right sides only.
        if (recyclerViewPadding != -1) binding!!.recyclerView.run {
            setPadding(recyclerViewPadding, 0, recyclerViewPadding, 0)
        }
        initEmptyView(binding!!.emptyLayout)
        // Horizontal swipes do not start a pull-to-refresh.
        binding!!.pullRefresh.disableWhenHorizontalMove(true)
        initViews(binding!!)
        // Runs after initViews so that recyclerView is set when the adapter is attached.
        setAdapter(adapter)
        // A new observer is brought up to the current state, so initPageData runs once the
        // fragment has reached CREATED, even if it is already past it.
        lifecycle.addObserver(LifecycleEventObserver { source, event ->
            if (event == Lifecycle.Event.ON_CREATE) {
               initPageData()
            }
        })
        // the content hook BaseFragment.initContent runs, which this replaces (lists observe their results there)
        onCreateContentView(uiParent, savedInstanceState)
    }

    private fun ensureLayoutManager(recyclerView: RecyclerView?) {
        // A new layout manager is made when the list has none or has one other than the stored
        // instance.
        if (recyclerView?.layoutManager == null || recyclerView.layoutManager != layoutManager) {
            layoutManager = createLayoutManager()
            recyclerView?.layoutManager = layoutManager
        }
    }

    /**
     * Clears the refresh callbacks and the adapter and empties the pageHot container when the
     * fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        refreshLayout?.setOnLoadMoreListener(null)
        refreshLayout?.setPtrHandler(null)
        recyclerView?.adapter = null
        binding?.pageHot?.removeAllViews()

    }

    override fun onResume() {
        super.onResume()
        // Redraws all rows on resume only when DataStateHandler reports states.
        if (DataStateHandler.hasStates()) {
            refreshAdapter()
        }
    }

}
