/*
 * Hosts the forgot-password flow and is reachable through the router path "/user/set-pwd-page". It
 * owns the activity-scoped SetPwdModel that the step fragments reach through activityViewModels.
 * The layout and status bar colour are set up in init, and every extras bundle is passed to that
 * shared model.
 */
package com.talberia.user.user.ui.setPwd

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalvolix.exbar.statusBar
import com.dorriza.base.ktx.getColor
import com.dorriza.base.ktx.initLayout
import com.dorriza.user.ui.fragment.setPwd.SetPwdModel
import com.talberia.user.user.R
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/user/set-pwd-page")
@AndroidEntryPoint
class ForgetActivity : Hilt_ForgetActivity() {

    private val setPwdModel by viewModels<SetPwdModel>()
    init {
        initLayout(this, R.layout.activity_forget)
        statusBar {
            setBarColor(getColor(R.color.background))
        }
    }

    override fun getNavTitle(): String {
        return ""
    }

    override fun setupContent(parent: ViewGroup, savedInstanceState: Bundle?) {
        super.setupContent(parent, savedInstanceState)
        navBar.setBarColor(getColor(R.color.background))
    }

    /**
     * Forwards the extras whether or not this is the first delivery, so the shared model always
     * loads from the latest bundle.
     */
    override fun onExtras(data: Bundle, first: Boolean) {
        super.onExtras(data, first)
        setPwdModel.loadArguments(data)
    }

}
