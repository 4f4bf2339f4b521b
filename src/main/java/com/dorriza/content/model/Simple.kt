/*
 * A follow style that only recolours the text and leaves the view's background as it is.
 */
package com.dorriza.content.model

import android.widget.TextView
import com.dorriza.base.ktx.colorText
import com.dorriza.base.ktx.getColor
import com.dorriza.content.R
import com.dorriza.content.model.enumType.FollowStatus

/**
 * Description 简洁的方式展示
 */
object Simple : FollowStyle {
    override fun setStyle(followStatus: FollowStatus, content: String, view: TextView) {
        when (followStatus) {
            // Users not yet followed, with no relation or only following back, get the accent
            // colour.
            FollowStatus.none, FollowStatus.follow_me -> {
                view.text = content.colorText(getColor(view.context, R.color.colorAccent))
            }
            FollowStatus.follow_other -> {
                view.text = content.colorText(getColor(view.context, R.color.content_follow_other))
            }
            // A mutual follow looks the same as follow_other and uses the same colour.
            FollowStatus.both -> {
                view.text = content.colorText(getColor(view.context, R.color.content_follow_other))
            }
        }
    }
}
