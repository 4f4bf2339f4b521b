/*
 * Provides an abstract fragment that shows a vertical list through an adapter that can hold a
 * header and a footer. initContent sets up the layout manager and lets subclasses fill the empty
 * layout. It then builds the adapter with createAdapter and installs it with setAdapter, which
 * adds any header and footer before handing the adapter to the RecyclerView. reload runs loadData
 * in a lifecycle-bound coroutine and replaces the adapter's items. It then toggles the empty
 * layout, calls onDataLoaded and notifies the adapter. The anonymous adapter sends view types and
 * item binding back to the fragment's getItemViewType and bindItem.
 */
package com.dorriza.ui.fragment.list

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorriza.base.ktx.dataBinding
import com.dorriza.base.ktx.lifecycleLaunch
import com.dorriza.base.ktx.showEmpty
import com.dorriza.base.ktx.toast
import com.dorriza.base.model.api.Resource
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.ui.adapter.HFAdapter
import com.dorriza.base.ui.adapter.simple.BaseRecycleAdapter
import com.dorriza.base.ui.fragments.BaseFragment
import com.dorriza.ui.R
import com.dorriza.ui.databinding.UiFragmentListBinding

/**
 * 列表基础fragment
 * initContent 添加一个RecycleView
 * 重写initEmptyView方法 添加空视图
 * loadData加载数据
 * onDataLoaded 数据加载完成后回调
 * createAdapter 创建Adapter
 */
abstract class BaseListFragment<T> : BaseFragment() {


    /**
     * list and emptyLayout, used throughout, both come from this one ui_fragment_list binding.
     */
    private val bindingDelegate = dataBinding<UiFragmentListBinding>(R.layout.ui_fragment_list)
    val binding: UiFragmentListBinding get() = bindingDelegate.value

    /**
     * Stays null until setAdapter runs, so a reload before that only updates the empty layout's
     * visibility and calls the callbacks.
     */
    var adapter: BaseRecycleAdapter<T>? = null
        private set

    fun createAdapter(): HFAdapter<T> {
        return object : HFAdapter<T>() {
            override fun getViewType(position: Int, item: T?): Int {
                return this@BaseListFragment.getItemViewType(position, item as T)
            }

            override fun bindItem(binding: ViewDataBinding, item: T?, position: Int) {
                // The adapter's own bindItem runs before the fragment's bindItem hook.
                super.bindItem(binding, item, position)
                this@BaseListFragment.bindItem(binding, item as T, position)
            }
        }
    }

    open fun initEmptyView(parent: ViewGroup) {
        showEmpty(parent)
    }

    open fun onDataLoaded(data: List<T>) {

    }

    open fun onLoadError(code: Int, message: String?) {
        toast(message ?: "errorCode:$code")
    }

    fun reload() {
        lifecycleLaunch {
            val resource = loadData()
            // Any non-SUCCESS status is reported through onLoadError and becomes an empty list, so
            // a failed load clears the list and shows the empty layout; a SUCCESS with null data
            // also gives an empty list.
            val data: List<T> = if (resource.status == SUCCESS) {
                resource.data ?: emptyList()
            } else {
                onLoadError(resource.code, resource.message)
                emptyList()
            }
            // Items are replaced in place and notifyDataSetChanged runs last, so onDataLoaded
            // already sees the new items in the adapter before the list redraws.
            adapter?.items?.clear()
            adapter?.items?.addAll(data)
            binding.emptyLayout.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
            onDataLoaded(data)
            adapter?.notifyDataSetChanged()
        }
    }

    protected abstract fun getItemViewType(position: Int, item: T): Int


    protected open fun createHeader(parent: ViewGroup): View? {
        return null
    }

    protected open fun createFooter(parent: ViewGroup): View? {
        return null
    }

    protected open fun bindItem(binding: ViewDataBinding, item: T, position: Int) {
    }


    /**
     * createHeader and createFooter are always called, but their views are kept only when the
     * adapter is an HFAdapter.
     */
    protected fun setAdapter(adapter: BaseRecycleAdapter<T>) {
        this.adapter = adapter
        val listView = binding.list

        initHeader()

        initFooter()

        listView.adapter = adapter
    }

    private fun initHeader() {
        val header = createHeader(binding.list)
        if (header != null) {
            (this.adapter as? HFAdapter<T>)?.setHeader(header)
        }
    }

    private fun initFooter() {
        val footer = createFooter(binding.list)
        if (footer != null) {
            (this.adapter as? HFAdapter<T>)?.setFooter(footer)
        }
    }

    override fun initContent(parent: ViewGroup, bundle: Bundle?) {
        super.initContent(parent, bundle)
        val recycleView = binding.list
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = RecyclerView.VERTICAL
        recycleView.layoutManager = layoutManager

        // Runs before the adapter is set; reload controls the visibility of this layout
        // afterwards.
        initEmptyView(binding.emptyLayout)

        val adapter = createAdapter()
        setAdapter(adapter)
    }

    /**
     * 加载数据
     */
    abstract suspend fun loadData(): Resource<List<T>>
}
