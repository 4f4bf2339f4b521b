/*
 * Routed feedback page that only sets its status bar color and leaves all content setup to its
 * generated Hilt base class.
 */
package com.talberia.user.app.ui

import android.os.Bundle
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalvolix.exbar.statusBar
import com.dorriza.base.ktx.colorOf
import com.talberia.user.app.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/app/feedback-page")
class FeedbackFragment : Hilt_FeedbackFragment() {
init {
    statusBar {
        backgroundColor(colorOf(R.color.backgroundSub))
    }
}

    override fun onCreateContentView(parent: ViewGroup, savedInstanceState: Bundle?) {
        // Adds nothing beyond the base content view.
        super.onCreateContentView(parent, savedInstanceState)
    }
}
