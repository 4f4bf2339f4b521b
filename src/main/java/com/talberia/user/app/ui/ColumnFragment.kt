/*
 * Routes the column page, filling every tab position with a column page fragment.
 */
package com.talberia.user.app.ui

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorriza.app.ui.fragment.appbar.AppBarFragment
import com.dorriza.app.ui.fragment.tabpage.ColumnPageFragment
import com.dorriza.base.ktx.createFragment

/**
 * Routed at "/app/column-page": the banners and modules its route asks for (haveBanner,
 * haveModule, location, columnId) over the column tabs the server lists.
 */
@Route(path = "/app/column-page")
class ColumnFragment : AppBarFragment() {

    /**
     * The position is ignored, and each page is a new ColumnPageFragment.
     */
    override fun createPage(position: Int): Fragment = createFragment(ColumnPageFragment::class)
}
