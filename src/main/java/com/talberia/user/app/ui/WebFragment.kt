/*
 * A routable, Hilt-injected web page screen whose only own behaviour is tinting the status bar
 * with backgroundSub.
 */
package com.talberia.user.app.ui

import com.dorriza.base.ktx.colorOf
import android.os.Bundle
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalvolix.exbar.statusBar
import com.talberia.user.app.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/app/webpage-page")
class WebFragment : Hilt_WebFragment() {

    /**
     * Runs at construction, before any lifecycle callback of this fragment.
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
