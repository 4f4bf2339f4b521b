/*
 * Describes the emoticon input panel for the input panel framework: its key, a fixed height of 300
 * dp, and the cell it adds and removes. createCell keeps the cell it adds so that detach can
 * remove that same fragment later.
 */
package com.dorriza.im.ui.widget.inputpanel.emoticon

import androidx.fragment.app.FragmentManager
import com.dorriza.base.ktx.addCell
import com.dorriza.base.utils.intDpToPixels
import com.dorriza.im.ui.widget.inputpanel.EmoticonKey
import com.dorriza.im.ui.widget.inputpanel.InputPanel
import com.dorriza.im.ui.widget.inputpanel.InputPanelKey
import com.dorriza.im.ui.widget.inputpanel.PanelCell

class EmoticonPanel : InputPanel{
    override fun getKey(): InputPanelKey = EmoticonKey
    override fun createCell(manager: FragmentManager): PanelCell {
        // The cell is stored so that detach can find it.
        emoticonCell = addCell(EmoticonCell::class, manager)
        return emoticonCell!!
    }

    /**
     * The dp value is converted to pixels for the current screen density.
     */
    override fun getHeight(): Int = 300.intDpToPixels()


    override fun detach(manager: FragmentManager) {
        // If createCell never ran, the field is null and detach does nothing.
        emoticonCell?.let {
            manager.beginTransaction().remove(it).commit()
        }
    }

    var emoticonCell : EmoticonCell?= null
}
