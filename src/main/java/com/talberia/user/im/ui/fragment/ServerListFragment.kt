package com.talberia.user.im.ui.fragment

import android.os.Bundle
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalvolix.exbar.statusBar
import com.dorriza.base.ktx.getColor
import com.talberia.user.im.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/message/message-list-page")
class ServerListFragment : ServerListBaseFragment() {

    /**
     * Only the status bar color differs from ServerListBaseFragment.
     */
    init {
        statusBar {
            background(getColor(R.color.backgroundSub))
        }
    }

    /**
     * Pass-through to the base implementation.
     */
    override fun onContent(parent: ViewGroup, saveInstanceState: Bundle?) {
        super.onContent(parent, saveInstanceState)
    }

}
