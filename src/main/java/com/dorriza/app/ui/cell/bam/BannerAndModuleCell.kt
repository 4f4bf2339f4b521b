/*
 * A cell that inflates a layout with two frames and, depending on flags from its extras, loads a
 * banner child cell and a module child cell into them. onReceiveExtra hands the bundle to
 * AppBothModel, and onCellCreated then calls addCells, which builds each child's route from the
 * model's column id, location and config key. The extras must therefore arrive before the cell is
 * created, or the routes carry default values.
 */
package com.dorriza.app.ui.cell.bam

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding

import androidx.fragment.app.viewModels

import com.dorriza.app.R
import com.dorriza.base.ktx.dataBindingDelegate
import com.dorriza.base.ktx.loadCellInFragment
import com.dorriza.base.ui.cell.BaseCell
import com.dorriza.ui.ktx.findCellView

import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/app/banner-module-cell")
@AndroidEntryPoint
open class BannerAndModuleCell : Hilt_BannerAndModuleCell() {
    init {
        dataBindingDelegate<ViewDataBinding>(R.layout.app_banner_and_module_cell)
    }

    val viewModel: AppBothModel by viewModels()
    val bannerLayout: android.widget.FrameLayout? by findCellView(R.id.bannerLayout)
    val moduleLayout: android.widget.FrameLayout? by findCellView(R.id.moduleLayout)

    /**
     * Open so subclasses can change which children are loaded or where they go.
     */
    open fun addCells() {
        if (viewModel.getHaveBanner().get()) {
            // The columnId parameter is left out of the route when the id is 0. For example, id 7
            // with location home gives /app/banner-cell?columnId=7&location=home&configKey=…
            // followed by the banner key.
            val bannerCell = loadCellInFragment<BaseCell>("/app/banner-cell?${if (viewModel.getColumnId() == 0L) "" else "columnId=${viewModel.getColumnId()}&"}location=${viewModel.getLocation()}&configKey=${viewModel.getBannerConfigKey()}")
            // Nothing is attached if either the frame or the loaded cell is null.
            bannerLayout?.let { bannerCell?.attachTo(it) }
        }
        if (viewModel.getHaveModule().get()) {
            val moduleCell = loadCellInFragment<BaseCell>("/app/module-cell?${if (viewModel.getColumnId() != 0L) "columnId=${viewModel.getColumnId()}&" else ""}location=${viewModel.getLocation()}&configKey=${viewModel.getModuleConfigKey()}")
            moduleLayout?.let { moduleCell?.attachTo(it) }
        }
    }

    override fun onReceiveExtra(extra: Bundle) {
        super.onReceiveExtra(extra)
        viewModel.readExtras(extra)
    }

    override fun onCellCreated() {
        super.onCellCreated()
        addCells()
    }

    override fun onCreateContent(rootView: View, savedInstanceState: Bundle?) {
    }

}
