/*
 * A routable chat screen that matches the status bar to the chat background and puts a padded
 * "more" icon in the right action area; its click opens a report dialog, built from a route, about
 * the chat's target.
 */
package com.talberia.user.im.ui.fragment

import com.dorriza.base.ktx.colorOf
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.graphics.ColorUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalvolix.exbar.statusBar
import com.dorriza.base.ktx.createDialogFromRoute
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.utils.intDpToPixels
import com.talberia.user.im.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/message/chat-page")
class ChatFragment : Hilt_ChatFragment() {

    init {
        statusBar {
            // calculateLuminance gives 0 for black and 1 for white, so pure white turns light mode
            // on and pure black leaves it off.
            val color = colorOf(R.color.im_chat_background_f)
            background(color)
            // light background gets dark status bar content
            lightMode(ColorUtils.calculateLuminance(color) >= 0.5)
        }
    }

    override fun initContent(parent: ViewGroup, saveInstanceState: Bundle?) {
        super.initContent(parent, saveInstanceState)

        // When actionRight is null, the icon and the click handler are both skipped.
        actionRight?.run {
            val imageView = ImageView(requireContext()).apply {
                setPadding(
                    15.intDpToPixels(),
                    15.intDpToPixels(),
                    15.intDpToPixels(),
                    15.intDpToPixels()
                )
                setImageResource(R.drawable.ic_more)
            }
            this.addView(imageView)
            setThrottledClick {
                // Nothing is shown when no dialog comes back from the route.
                createDialogFromRoute("/project/report-dialog"){
                    putString("reportType","user")
                    putLong("reportTargetId",chatModel.targetId)
                }?.showDialog(childFragmentManager)
            }

        }
    }


}
