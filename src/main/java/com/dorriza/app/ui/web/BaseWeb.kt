/*
 * Declares one hook for handing a chooser Intent to an implementer.
 */
package com.dorriza.app.ui.web

import android.content.Intent

interface BaseWeb {
    ///处理相关事件
    fun startChooser(intent:Intent)
}
