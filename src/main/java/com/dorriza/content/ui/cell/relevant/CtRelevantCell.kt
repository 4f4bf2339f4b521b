/*
 * Shows a vertical list of content items inside a data-bound cell layout. The binding comes from a
 * delegate tied to content_cell_relevant, and onCreateContent wires that binding's RecyclerView to
 * a layout manager and an adapter in which every row uses the small-image article layout.
 */
package com.dorriza.content.ui.cell.relevant

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorriza.base.ktx.dataBindingDelegate
import com.dorriza.base.ui.adapter.simple.RecycleAdapter
import com.dorriza.base.ui.cell.BaseCell
import com.dorriza.content.R
import com.dorriza.content.databinding.ContentCellRelevantBinding
import com.dorriza.content.model.Content

/**
 * 相关内容Cell
 *
 */
open class CtRelevantCell : BaseCell() {
    private val itemLayout = R.layout.content_view_item_small_img_article

    private val bindingDelegate = dataBindingDelegate<ContentCellRelevantBinding>(R.layout.content_cell_relevant)

    /**
     * Casts the delegate's value to the concrete binding type so the RecyclerView field can be
     * reached.
     */
    private fun getBinding() = bindingDelegate.value as ContentCellRelevantBinding

    private val recyclerViewAdapter = object : RecycleAdapter<Content>() {
        // Every position gets the same view type, the layout id itself, whatever the item.
        override fun getViewType(position: Int, item: Content?): Int {
            return itemLayout
        }

        override fun bindItem(binding: ViewDataBinding, item: Content?, position: Int) {
            super.bindItem(binding, item, position)
        }
    }

    override fun onCreateContent(rootView: View, bundle: Bundle?) {
        // Vertical and not reversed, so the first item is drawn at the top.
        getBinding().recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        getBinding().recyclerView.adapter = recyclerViewAdapter
    }
}
