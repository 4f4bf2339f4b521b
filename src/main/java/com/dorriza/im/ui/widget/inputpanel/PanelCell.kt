/*
 * Base cell holding one Bundle callback; each setOnBundleListener call replaces the previous one.
 */
package com.dorriza.im.ui.widget.inputpanel

import android.os.Bundle
import com.dorriza.base.ui.cell.BaseCell

abstract class PanelCell : BaseCell() {

    var bundleCallback: ((Bundle) -> Unit)? = null
        private set

    fun setOnBundleListener(body: (Bundle) -> Unit) {
        bundleCallback = body
    }

}
