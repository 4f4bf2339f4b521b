/*
 * Shows a titled vertical list of SelectItem rows where each tap toggles that row's isSelect flag.
 * On confirm it reports the checked rows. Arguments can supply a row layout and a title. The
 * caller assigns items, selectedItems and confirmCallback directly.
 */
package com.dorriza.ui.dialog.selectList

import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorriza.base.ktx.dataBinding
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ui.adapter.simple.RecycleAdapter
import com.dorriza.ui.R
import com.dorriza.ui.databinding.UiDialogSelectListBinding
import com.dorriza.ui.model.SelectItem
import dagger.hilt.android.AndroidEntryPoint

/**
 * 多选列表对话框
 */
@AndroidEntryPoint
class SelectListDialog : Hilt_SelectListDialog() {
    /**
     * Observed only when the content view is created, so it must be assigned before then; a later
     * assignment is not picked up.
     */
    var items: LiveData<List<SelectItem>>? = null
    private var selectedPosition = 0
    /**
     * Matched against incoming items by value, not identity; it is only read, never updated as the
     * user toggles rows.
     */
    var selectedItems: List<SelectItem> = arrayListOf()
    /**
     * Receives the rows whose isSelect is set, in list order; the list may be empty.
     */
    var confirmCallback: ((List<SelectItem>) -> Unit)? = null
    private val bindingDelegate = dataBinding<UiDialogSelectListBinding>(R.layout.ui_dialog_select_list)
    private val binding
        get() = bindingDelegate.value
    /**
     * Every row uses this one layout as its view type; only an "itemLayout" argument other than -1
     * replaces it.
     */
    private var itemLayout = R.layout.ui_view_item_select
    private var title = ""
    private val adapter: RecycleAdapter<SelectItem> by lazy {
        object : RecycleAdapter<SelectItem>() {
            override fun getViewType(position: Int, item: SelectItem?): Int {
                return itemLayout
            }

            override fun bindItem(binding: ViewDataBinding, item: SelectItem?, position: Int) {
                super.bindItem(binding, item, position)
            }
        }
    }

    override fun onCreateContentView(parent: ViewGroup, savedInstanceState: Bundle?) {
        super.onCreateContentView(parent, savedInstanceState)
        binding.selectList.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.selectList.adapter = adapter
        binding.titleView.text = this.title
        items?.observe(this, ::onItemsChanged)
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItemAt(position) ?: return@setOnItemClickListener
            // Changes the shared SelectItem object itself, so holders of the items list see the
            // toggle too.
            item.isSelect = !item.isSelect
            adapter.refresh()
        }
        binding.cancel.setThrottledClick {
            dismiss()
        }
        binding.confirm.setThrottledClick {
            // Filters the adapter's current rows rather than selectedItems, so the result reflects
            // the user's toggles.
            confirmCallback?.invoke(adapter.items.filter {
                it.isSelect
            })
            dismiss()
        }

    }

    override fun onReadArguments(extra: Bundle) {
        super.onReadArguments(extra)
        val layout = extra.getInt("itemLayout", -1)
        if (layout != -1) {
            itemLayout = layout
        }
        val title = extra.getString("title", "")
        if (!title.isNullOrEmpty()) {
            this.title = title
        }
    }

    /**
     * Example: items with values A, B, C and selectedItems with values C, B marks B and C and sets
     * selectedPosition to 1, the first match in items order, not selectedItems order.
     */
    private fun onItemsChanged(items: List<SelectItem>) {
        selectedPosition = -1
        items.forEachIndexed { index, item ->
            selectedItems.forEach {
                if (item.value == it.value) {
                    if (selectedPosition == -1) {
                        selectedPosition = index
                    }
                    item.isSelect = true
                }
            }
        }
        // Each emission replaces the adapter's rows instead of appending to them.
        adapter.items.clear()
        adapter.items.addAll(items)
        adapter.refresh()
        binding.selectList.scrollToPosition(selectedPosition)
    }


}
