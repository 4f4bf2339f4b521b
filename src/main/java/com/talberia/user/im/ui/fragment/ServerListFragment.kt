/*
 * A routable, Hilt-injected message-list screen that tints the status bar with backgroundSub; its
 * content setup is entirely inherited.
 */
package com.talberia.user.im.ui.fragment

import com.dorriza.base.ktx.colorOf
import android.os.Bundle
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalvolix.exbar.statusBar
import com.talberia.user.im.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/message/message-list-page")
class ServerListFragment : Hilt_ServerListFragment() {

    /**
     * Set in the constructor, before any view or lifecycle callback of this fragment.
     */
    init {
        statusBar {
            background(colorOf(R.color.backgroundSub))
        }
    }

    override fun initContent(parent: ViewGroup, saveInstanceState: Bundle?) {
        super.initContent(parent, saveInstanceState)
    }

}
