/*
 * Places optional banner and module sub-cells into the two layout slots of a content list header.
 * Extras go to listModel.readArguments. When the cell is created, loadLayoutCells reads hasBanner,
 * hasModule, columnId, location and the config keys from that model and builds route strings for
 * the sub-cells. The routes therefore use whatever readArguments has stored by that point.
 */
package com.dorriza.content.ui.cell.content


import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.dorriza.base.ktx.dataBindingDelegate
import com.dorriza.base.ktx.loadCellInFragment
import com.dorriza.base.ui.cell.Cell
import com.dorriza.base.ui.cell.CellLayout
import com.dorriza.content.R
import com.dorriza.content.ui.fragment.content.list.CtListModel
import com.dorriza.ui.ktx.findCellView
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/content/column-other-cell")
@AndroidEntryPoint(Cell::class)
open class CtColumnOtherCell : Hilt_CtColumnOtherCell() {

    init {
        dataBindingDelegate<ViewDataBinding>(R.layout.content_view_top)
    }

    val listModel by viewModels<CtListModel>()

    val bannerView by findCellView<CellLayout>(R.id.bannerLayout)
    val moduleView by findCellView<CellLayout>(R.id.moduleLayout)

    /**
     * Nothing is built here, because the sub-cells are loaded in onCellCreated.
     */
    override fun onCreateContent(rootView: View, arguments: Bundle?) {

    }

    open fun loadLayoutCells() {
        if (listModel.hasBanner) {
            // With columnId 5, location home and key k, the route is
            // /app/banner-cell?columnId=5&location=home&configKey=k; a columnId of 0 leaves out
            // that parameter.
            val cell = loadCellInFragment<com.dorriza.base.ui.cell.Cell>(
                "/app/banner-cell?${
                    if (listModel.columnId == 0L) "" else "columnId=${listModel.columnId}&"
                }location=${listModel.location}&configKey=${listModel.bannerConfigKey}"
            )
            // If the layout slot or the loaded cell is null, nothing is attached.
            bannerView?.apply {
                cell?.attachTo(this)
            }
        }
        if (listModel.hasModule) {
            // Uses the same route scheme as the banner, with the zero test written the other way
            // round and moduleConfigKey as the key.
            val cell = loadCellInFragment<com.dorriza.base.ui.cell.Cell>(
                "/app/module-cell?${
                    if (listModel.columnId != 0L) "columnId=${listModel.columnId}&" else ""
                }location=${listModel.location}&configKey=${listModel.moduleConfigKey}"
            )
            moduleView?.apply {
                cell?.attachTo(this)
            }
        }
    }

    override fun onReceiveExtra(extra: Bundle) {
        super.onReceiveExtra(extra)
        listModel.readArguments(extra)
    }

    override fun onCellCreated() {
        super.onCellCreated()
        // Runs after the base class has finished its own creation work.
        loadLayoutCells()
    }

}
