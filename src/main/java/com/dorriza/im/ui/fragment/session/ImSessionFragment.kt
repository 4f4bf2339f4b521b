/*
 * Builds the message screen from three parts: an app bar holding ImServiceCell, a top view
 * inflated from im_view_session_top, and pages created from the session-list-page route. On each
 * resume it shows or hides a notification prompt depending on Utils.shouldHideNotify. The prompt's
 * button opens the notification settings. It also listens for updateTitle events, and when the
 * flag is true it copies the carried title into both the SessionModel keyword and the nav bar.
 */
package com.dorriza.im.ui.fragment.session

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.dorriza.base.ktx.addChildCell
import com.dorriza.base.ktx.createFragmentFromRoute
import com.dorriza.base.ktx.observeEvent
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.im.R
import com.dorriza.im.ui.cell.ImServiceCell
import com.dorriza.im.utils.Utils
import com.dorriza.ui.cell.AppBarCell
import com.dorriza.ui.fragment.baseAppBar.viewpager.BaseAppBarFragment
import com.dorriza.ui.ktx.findFragmentView

open class ImSessionFragment : BaseAppBarFragment() {
    val sessionModel by viewModels<SessionModel>()

    override fun createAppBarCell(): AppBarCell {
        return addChildCell(ImServiceCell::class)
    }


    override fun getTitle(): String {
        return getString(R.string.im_message_title)
    }


    override fun createPage(index: Int): Fragment {

        // The index is ignored, so every page is a new fragment created from the same route.
        return createFragmentFromRoute("/message/session-list-page")
    }

    override fun onResume() {
        super.onResume()
        // The check runs on every resume, so coming back from the settings screen opened below
        // refreshes the prompt's visibility.
        if (Utils.shouldHideNotify(requireContext())) {
            notifyLayout?.visibility = View.GONE
        } else {
            notifyLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Both views are nullable, and the safe calls on them do nothing when a view is not found.
     */
    val notifyLayout: View? by findFragmentView(R.id.im_notify_layout)
    val openNotify: View? by findFragmentView(R.id.im_open_notify)

    override fun initContent(parent: ViewGroup, savedInstanceState: Bundle?) {
        super.initContent(parent, savedInstanceState)
        openNotify?.setThrottledClick {
            Utils.openNotifySettings(requireContext())
        }

        observeEvent("updateTitle") {
            // Events whose updateTitle flag is not true are ignored. If the title key is missing,
            // null is passed to both the keyword and the nav bar.
            if ((it.getBoolean("updateTitle"))) {
                sessionModel.keyword.set(it.getString("title"))
                navBar.title = it.getString("title")
            }
        }
    }

    /**
     * attachToRoot is false, and only the root view is returned for the base class to place.
     */
    override fun createTopView(group: ViewGroup?): View? {
        return DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater,
            R.layout.im_view_session_top,
            group,
            false
        ).root
    }
}
