/*
 * Routed picker page that lists the strings of the staffSize array resource and returns the tapped
 * entry to its caller. On a tap it sets RESULT_OK with the string under the "data" extra, then
 * closes itself, so the caller reads the choice from the fragment result.
 */
package com.talberia.user.app.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalvolix.exbar.statusBar
import com.dorriza.base.ktx.colorOf
import com.dorriza.base.ktx.finishFragment
import com.dorriza.base.ui.adapter.simple.recyclerAdapter
import com.dorriza.base.ktx.setFragmentResult
import com.dorriza.base.ktx.getStringArray2
import com.dorriza.base.ui.adapter.simple.RecycleAdapter
import com.talberia.user.app.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/app/sys-list-page")
class SysListFragment : Hilt_SysListFragment() {
    init {
        statusBar {
            backgroundColor(colorOf(R.color.backgroundSub))
        }
    }
    override fun createAdapter(): RecycleAdapter<*> {

        return recyclerAdapter<String>(R.layout.view_item_sys_list).apply {
            // Clearing first keeps entries from doubling if createAdapter runs again.
            items.clear()
            items.addAll(requireContext().getStringArray2(R.array.staffSize))
            // Refreshes after filling so the list shows the loaded entries.
            refresh()

            // position indexes items directly, so the tapped string is read back from the
            // adapter's own list.
            setOnItemClickListener { adapter, v, position ->
                val sizeItem = adapter.items[position] as String

                // The result is set before finishFragment so it is already in place when the page
                // closes.
                setFragmentResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("data", sizeItem)
                })
                finishFragment()
            }

        }
    }

    override fun onCreateContentView(parent: ViewGroup, savedInstanceState: Bundle?) {
        super.onCreateContentView(parent, savedInstanceState)

    }

}
