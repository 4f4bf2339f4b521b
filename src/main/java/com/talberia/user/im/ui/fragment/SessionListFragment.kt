package com.talberia.user.im.ui.fragment

import com.dorriza.base.ktx.colorOf
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.dorriza.base.ktx.observeEvent
import com.talberia.user.im.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SessionListFragment : Hilt_SessionListFragment() {
    override fun initContent(parent: ViewGroup, saveInstanceState: Bundle?) {
        super.initContent(parent, saveInstanceState)
        parent.setBackgroundColor(colorOf(R.color.backgroundSub))

        // Tab reselect event: messages are the main screen's tab 3, and scrolling happens only
        // while this fragment is resumed, so hidden instances ignore it.
        observeEvent("mainOnTabReselected") {
            if(it.getInt("position",-1) == 3 && lifecycle.currentState == Lifecycle.State.RESUMED){
                recyclerView?.smoothScrollToPosition(0)
            }
        }

    }
}
