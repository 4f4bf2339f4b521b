/*
 * Pager adapter that turns each ModulePage into a grid of categories. Every bind creates a fresh
 * grid adapter that uses the cell's config for item layout and column count and sends item clicks
 * to cell.openCategory. After a grid's first layout its height goes to the cell's view model,
 * which keeps only the first value.
 */
package com.dorriza.app.ui.cell.module

import android.view.ViewTreeObserver
import androidx.databinding.ViewDataBinding
import com.dorriza.app.R
import com.dorriza.app.databinding.AppCellModulePageBinding
import com.dorriza.app.model.Category
import com.dorriza.app.model.ModulePage
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ui.adapter.simple.SimpleAdapter
import com.dorriza.base.ui.adapter.simple.SimplePagerAdapter

class ModulePageAdapter(private val cell: ModuleCell) :
    SimplePagerAdapter<ModulePage>() {

    override fun getLayoutId(position: Int) = R.layout.app_cell_module_page


    override fun onBindData(binding: ViewDataBinding?, page: ModulePage, position: Int) {
        super.onBindData(binding, page, position)
        // If the binding is not a page binding, the grid is never set up.
        val pageBinding = binding as? AppCellModulePageBinding

        val gridAdapter = object : SimpleAdapter<Category>() {
            // Every item on every page uses the same layout from the cell's config.
            override fun getLayoutId(position: Int, viewType: Int)=cell.config.moduleItem

            override fun onBindData(binding: ViewDataBinding?, category: Category, position: Int) {
                super.onBindData(binding, category, position)
                binding?.root?.setThrottledClick {
                    category?.let { cell.openCategory(it) }
                }
            }
        }
        gridAdapter.items.clear()
        // A null page or null category list gives an empty grid instead of failing.
        gridAdapter.items.addAll(page?.categories ?: arrayListOf())
        pageBinding?.apply {
            val config=cell.config
            pageGrid.numColumns = config.numColumns
            pageGrid.adapter = gridAdapter
            // This listener removes itself after its first call, and only the first measurement is kept, because
            // onPagerLaidOut ignores later calls once pagerHeight has a value.
            pageGrid.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    pageGrid.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    onPagerLaidOut(cell, this@apply)
                }
            })
        }
    }

    companion object {

        /**
         * 记录网格首次布局后的高度，用于设置 ViewPager 的高度
         * */
        private fun onPagerLaidOut(cell: ModuleCell, binding: AppCellModulePageBinding) {
            // pagerHeight is not reset here, so a later, shorter page does not shrink the pager:
            // with a first grid of 480 and a second of 320, the pager stays 480.
            if (cell.viewModel.pagerHeight.value == null) {
                cell.viewModel.pagerHeight.setValue(binding.pageGrid.measuredHeight)
            }
        }
    }


}
