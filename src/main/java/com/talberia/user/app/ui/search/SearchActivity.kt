/*
 * A routable, Hilt-injected search screen that only sets its status-bar background to
 * backgroundSub, resolved with getColorCompat.
 */
package com.talberia.user.app.ui.search

import com.alibaba.android.arouter.facade.annotation.Route
import com.jalvolix.exbar.statusBar
import com.dorriza.base.ktx.getColorCompat
import com.talberia.user.app.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/app/search-page")
class SearchActivity : Hilt_SearchActivity() {

    init {
        statusBar {
            background(getColorCompat(R.color.backgroundSub))
        }
    }
}
