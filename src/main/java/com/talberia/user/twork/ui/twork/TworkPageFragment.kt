/*
 * Specializes the shared order page by installing, after the base content setup, a translator that
 * turns the tab index into the status filter string.
 */
package com.talberia.user.twork.ui.twork

import android.os.Bundle
import android.view.ViewGroup
import com.dorriza.twork.ui.tworkpage.TworkPageFragment as BaseTworkPageFragment

class TworkPageFragment : BaseTworkPageFragment() {

    override fun initContent(parent: ViewGroup, bundle: Bundle?) {
        super.initContent(parent, bundle)
        // tab index to order status filter
        pageModel.setStatusTranslator {
            when (it) {
                0 -> "in_progress"
                1 -> "wait"
                2 -> "schedule"
                3 -> "finish"
                // Any other index, including -1, gives an empty string.
                4 -> "cancel,reject,expired"
                else -> ""
            }
        }
    }

}
