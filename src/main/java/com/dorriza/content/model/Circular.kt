/*
 * Styles a follow TextView by follow status, choosing a background drawable and a colored label.
 * none and follow_me share the accent styling. follow_other and both share the follow_other
 * styling. Any other status leaves the view untouched, including text set earlier.
 */
package com.dorriza.content.model

import android.widget.TextView
import com.dorriza.base.ktx.colorize
import com.dorriza.base.ktx.getColor as getColorCompat
import com.dorriza.content.R
import com.dorriza.content.model.enumType.FollowStatus

object Circular: FollowStyle {
    var type: Int = 0
    override fun setStyle(followStatus: FollowStatus, content: String, view: TextView) {
        when(followStatus){
            FollowStatus.none,
            FollowStatus.follow_me -> {
                view.setBackgroundResource(R.drawable.content_circular_follow_none_bg)
                // The color is resolved from the view's own context, so it follows that context's
                // resources and theme.
                view.text = content.colorize(view.context.getColorCompat(R.color.colorAccent))
            }
            FollowStatus.follow_other -> {
                view.setBackgroundResource(R.drawable.content_circular_follow_other_bg)
                view.text = content.colorize(view.context.getColorCompat(R.color.content_follow_other))
            }
            FollowStatus.both -> {
                view.setBackgroundResource(R.drawable.content_circular_follow_other_bg)
                view.text = content.colorize(view.context.getColorCompat(R.color.content_follow_other))
            }
            else -> {}
        }
    }

}
