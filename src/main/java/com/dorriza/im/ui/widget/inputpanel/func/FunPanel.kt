/*
 * An input panel, opened by the function key, that is 250 dp tall and shows one FanCell. Its
 * companion holds the shared list of extension module classes and the column and row counts.
 * MyFunCellModel reads both when it splits the modules into pages.
 */
package com.dorriza.im.ui.widget.inputpanel.func

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import com.dorriza.base.ktx.addCell
import com.dorriza.base.utils.intDpToPixels
import com.dorriza.im.IMConfig
import com.dorriza.im.ui.widget.inputpanel.FunctionKey
import com.dorriza.im.ui.widget.inputpanel.InputPanel
import com.dorriza.im.ui.widget.inputpanel.InputPanelKey
import com.dorriza.im.ui.widget.inputpanel.PanelCell
import com.dorriza.im.ui.widget.inputpanel.func.module.ExtensionModule
import com.dorriza.im.ui.widget.inputpanel.func.module.PhotoModule
import kotlin.reflect.KClass

class FunPanel : InputPanel {

    companion object{
        var extensionClasses = mutableListOf<KClass<out ExtensionModule>>()
        var columnCount = 4
        var rowCount = 2
    }

    init {
        // Each new panel resets the shared list, with PhotoModule first and then the modules from
        // IMConfig, so repeated construction never adds duplicate entries.
        extensionClasses.clear()
        extensionClasses.add(PhotoModule::class)
        extensionClasses.addAll(IMConfig.extensionModules)
    }

    override fun getKey(): InputPanelKey {
        return FunctionKey
    }

    private var fanCell : FanCell? = null

    override fun createCell(manager: FragmentManager): PanelCell {
        return addCell(FanCell::class, manager).also { fanCell = it }
    }

    override fun detach(manager: FragmentManager) {

        // Removes only the cell made by createCell; if createCell has not run, this does nothing.
        fanCell?.let { cell ->
            manager.commit {
                remove(cell)
            }
        }
    }

    override fun getHeight(): Int {
        return intDpToPixels(250)
    }

}
