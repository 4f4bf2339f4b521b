package com.talberia.user.twork.ui.plan

import android.os.Bundle
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalvolix.exbar.bar.Bar
import com.jalvolix.exbar.statusBar
import com.dorriza.base.ktx.getColor
import com.dorriza.base.ktx.observeEvent
import com.talberia.corp.twork.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/tw/plan-page")
class TwPlanListFragment : BaseTwPlanListFragment() {

    val statusBar: Bar by statusBar { }

    override fun onCreateContentView(parent: ViewGroup, bundle: Bundle?) {
        super.onCreateContentView(parent, bundle)
        navBar.barColor = getColor(R.color.backgroundSub)
        // with a search keyword the status bar takes the same background
        if (!planModel.getSearchKeyword().isNullOrEmpty()) {
            statusBar.b(getColor(R.color.backgroundSub))
        }
        // A "searchTarget" event replaces the keyword and reloads the list; if the key is absent,
        // the keyword becomes null.
        observeEvent("searchTarget") {
            planModel.setSearchKeyword(it.getString("searchKeyword"))
            completeRefresh()
        }
    }

    /**
     * Arguments feed the plan model before the content view reads the keyword. Bundle.getDouble
     * returns 0.0 when lat or lng is missing.
     */
    override fun onReceiveArguments(extra: Bundle) {
        super.onReceiveArguments(extra)
        planModel.setSearchKeyword(extra.getString("searchKeyword"))
        planModel.setLat(extra.getDouble("lat"))
        planModel.setLng(extra.getDouble("lng"))
    }

}
