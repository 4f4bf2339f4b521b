package com.talberia.user.twork.ui.plan

import android.os.Bundle
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalvolix.exbar.bar.Bar
import com.jalvolix.exbar.statusBar
import com.dorriza.base.ktx.colorOf
import com.dorriza.base.ktx.observeEvent
import com.talberia.corp.twork.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/tw/plan-page")
class TwPlanListFragment : Hilt_TwPlanListFragment() {

    val statusBar: Bar by statusBar { }

    override fun initContent(parent: ViewGroup, bundle: Bundle?) {
        super.initContent(parent, bundle)
        navBar.setBarColor(colorOf(R.color.backgroundSub))
        // with a search keyword the status bar takes the same background
        if (!planModel.keyword.isNullOrEmpty()) {
            statusBar.setBarColor(colorOf(R.color.backgroundSub))
        }
        // A "searchTarget" event replaces the keyword and reloads the list; if the key is absent,
        // the keyword becomes null.
        observeEvent("searchTarget") {
            planModel.keyword = it.getString("searchKeyword")
            completeRefresh()
        }
    }

    /**
     * Arguments feed the plan model before the content view reads the keyword. A missing lat or
     * lng (or one that is no number) stays null, so no point is sent.
     */
    override fun onReceiveArguments(extra: Bundle) {
        super.onReceiveArguments(extra)
        planModel.keyword = extra.getString("searchKeyword")
        planModel.lat = extra.get("lat")?.toString()?.toDoubleOrNull()
        planModel.lng = extra.get("lng")?.toString()?.toDoubleOrNull()
    }

}
