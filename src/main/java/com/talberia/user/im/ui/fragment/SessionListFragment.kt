package com.talberia.user.im.ui.fragment

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.dorriza.base.ktx.getColor
import com.dorriza.base.ktx.observeEvent
import com.talberia.user.im.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SessionListFragment : SessionListBaseFragment() {
    override fun onContent(parent: ViewGroup, saveInstanceState: Bundle?) {
        super.onContent(parent, saveInstanceState)
        parent.setBackgroundColor(getColor(R.color.backgroundSub))

        // Tab reselect event: position 2 is taken as this tab, and scrolling happens only while
        // this fragment is resumed, so hidden instances ignore it.
        observeEvent("mainOnTabReselected") {
            if(it.getInt("position",-1) == 2 && lifecycle.currentState == Lifecycle.State.RESUMED){
                mRecyclerView?.smoothScrollToPosition(0)
            }
        }

    }
}
