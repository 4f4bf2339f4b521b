/*
 * A base bottom dialog that shows a vertical list of BottomListItem rows supplied by a subclass.
 * When the content view is created it installs the layout manager and adapter from
 * createLayoutManagerAndAdapter. It then calls loadData in a coroutine tied to the dialog's
 * lifecycle and, on SUCCESS, replaces the adapter's items and refreshes them. Subclasses must
 * implement loadData and may override the item layout, the manager and adapter pair, or
 * onItemClick, which the default adapter calls when a row is tapped.
 */
package com.dorriza.ui.dialog.bottomlist

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorriza.base.ktx.setContentLayout
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.model.api.Resource
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.ui.adapter.simple.RecycleAdapter
import com.dorriza.base.utils.intDpToPixels
import com.dorriza.ui.R
import com.dorriza.ui.dialog.BaseBottomDialog
import com.dorriza.ui.ktx.findDialogView
import com.dorriza.ui.model.BottomListItem

abstract class BottomListDialog: BaseBottomDialog() {

    /**
     * The list layout is set at construction, so every subclass shares it and needs only to supply
     * data.
     */
    init {
        setContentLayout(R.layout.ui_bottom_list_dialog)
    }

    val contentList:RecyclerView? by findDialogView(R.id.content_list)
    val cancelView:View? by findDialogView(R.id.cancel)

    open fun getItemLayout() = R.layout.ui_view_item_text

    open fun createLayoutManagerAndAdapter():Pair<RecyclerView.LayoutManager,RecycleAdapter<BottomListItem>> {
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        // Returns the lazy adapter, so the first call builds it. An override that returns a
        // different adapter loses the row click handling set up in bindItem.
        return manager to adapter
    }

    /**
     * getItemLayout is read only once, on first access, so an override must return a fixed value;
     * later changes are ignored.
     */
    val adapter:RecycleAdapter<BottomListItem>  by lazy {
        val layout = getItemLayout()
        object : RecycleAdapter<BottomListItem>(){
            override fun getViewType(position: Int, item: BottomListItem?): Int {
                // Every row reports the same view type, which is the item layout id.
                return layout
            }

            override fun bindItem(
                binding: ViewDataBinding,
                item: BottomListItem?,
                position: Int
            ) {
                super.bindItem(binding, item, position)
                binding.root.setThrottledClick {
                   // Rows bound with a null item still get a click handler, but tapping them does
                   // nothing.
                   item?.let { onItemClick(it) }
                }
            }
        }
    }

    abstract suspend fun loadData(): Resource<List<BottomListItem>>

    override fun onCreateContentView(parent: ViewGroup, bundle: Bundle?) {
        super.onCreateContentView(parent, bundle)
        animStyle = R.style.bottomDialogAnimStyle
        createLayoutManagerAndAdapter().let { pair ->
            contentList?.layoutManager = pair.first
            contentList?.adapter = pair.second
            lifecycleScope.launchWhenCreated {
                val data = loadData()
                // Any status other than SUCCESS, or null data, leaves the list as it was, which is
                // initially empty, and shows nothing to the user.
                if (data.status == SUCCESS){
                    data.data?.let {
                        val listAdapter = pair.second
                        listAdapter.items.clear()
                        listAdapter.items.addAll(it)
                        listAdapter.refresh()
                        // Cap the list height at 8 rows of 55dp
                        if (it.isNotEmpty() && it.size > 8){
                            contentList?.run {
                                updateLayoutParams {
                                    height = 55.intDpToPixels() * 8
                                }
                            }
                        }
                    }
                }
            }
        }
        cancelView?.setThrottledClick {
           dismiss()
        }
    }

    /**
     * Does nothing by default; subclasses override it to react to a tapped row.
     */
    open fun onItemClick(item:BottomListItem){

    }
}
