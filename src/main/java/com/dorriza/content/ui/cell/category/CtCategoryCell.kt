/*
 * Shows a column's content categories as app-bar tabs beneath a header cell. The column id from
 * received extras drives the view-model request in getItems; the same extras seed the header cell,
 * and each tab's bundle gets its category code.
 */
package com.dorriza.content.ui.cell.category


import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import com.dorriza.base.ktx.createCell
import com.dorriza.base.ktx.dataBindingDelegate
import com.dorriza.base.ktx.inflateBinding
import com.dorriza.base.ui.cell.Cell
import com.dorriza.content.R
import com.dorriza.content.model.ContentCategory
import com.dorriza.content.ui.cell.content.CtColumnOtherCell
import com.dorriza.ui.cell.TabAppBarCell

@Route(path = "/content/category-cell")
open class CtCategoryCell : TabAppBarCell<ContentCategory>() {

    val categoryModel: ContentCategoryModel by viewModels()

    init {
        dataBindingDelegate<ViewDataBinding>(R.layout.content_cell_category)
    }

    var extras: Bundle? = null
        private set

    //公用headerCell

    override fun createBinding(parent: ViewGroup): ViewDataBinding {
        // Layout for each tab item, separate from the cell layout set in init.
        return inflateBinding(parent, R.layout.content_view_item_category)
    }

    override fun onModelReady(itemModel: ContentCategory?, bundle: Bundle) {
        // A null item stores a null "code" in the tab's bundle.
        bundle.putString("code", itemModel?.code)
    }

    override fun getHeaderCell(): Cell? {
        return createCell(CtColumnOtherCell::class) {
            putAll(extras)
        }
    }

    override fun getItems(): LiveData<List<ContentCategory>> {
        // Uses whatever columnId is set, so if extras have not arrived yet this requests id 0.
        categoryModel.requestCategories(categoryModel.columnId)
        return categoryModel.getCategoryList()
    }

    override fun onReceiveExtra(extra: Bundle) {
        super.onReceiveExtra(extra)
        // getLong yields 0 when the key is missing.
        categoryModel.columnId = extra.getLong("columnId")
        extras = extra
    }


}
