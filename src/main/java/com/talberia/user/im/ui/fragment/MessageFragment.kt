/*
 * A routable message screen whose pages are SessionListFragments under a top view from
 * im_session_top, with a nav bar tinted backgroundSub and its left and title views hidden.
 */
package com.talberia.user.im.ui.fragment

import com.dorriza.base.ktx.colorOf
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorriza.base.ktx.createFragment
import com.talberia.user.im.R
import com.talberia.user.im.databinding.ImSessionTopBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/message/session-page")
class MessageFragment : Hilt_MessageFragment() {
    /**
     * Position is ignored, so every page index gets a new SessionListFragment with no arguments.
     */
    override fun createPage(position: Int): Fragment = createFragment(SessionListFragment::class, null)


    override fun initContent(parent: ViewGroup, saveInstanceState: Bundle?) {
        super.initContent(parent, saveInstanceState)
        navBar.setBackgroundColor(colorOf(R.color.backgroundSub))
        navBar.leftView.visibility = View.GONE
        // INVISIBLE rather than GONE keeps the title's space in the layout while hiding it.
        navBar.titleView.visibility = View.INVISIBLE
    }

    override fun createTopView(parent: ViewGroup?): View? {
       return DataBindingUtil.inflate<ImSessionTopBinding>(layoutInflater, R.layout.im_session_top, parent, false).root

    }

}
