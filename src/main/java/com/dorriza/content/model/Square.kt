/*
 * A follow style that sets both a background drawable and the text colour. It has two visual
 * variants, chosen by the shared type field. The type has to be set before setStyle is called,
 * because each call reads it.
 */
package com.dorriza.content.model

import android.widget.TextView
import com.dorriza.base.ktx.colorText
import com.dorriza.base.ktx.getColor
import com.dorriza.content.R
import com.dorriza.content.model.enumType.FollowStatus

object Square : FollowStyle {

    /**
     * Square is a singleton, so this value is shared by every caller. A value other than 0 or 1
     * leaves none and follow_me views untouched, and for followed states it only recolours the
     * text.
     */
    var type: Int = 0

    override fun setStyle(followStatus: FollowStatus, content: String, view: TextView) {
        when (followStatus) {
            // Type 0 draws accent text on the plain background; type 1 draws white text on the
            // type1 background.
            FollowStatus.none, FollowStatus.follow_me -> {
                if (type == 0) {
                    view.setBackgroundResource(R.drawable.content_square_follow_none_bg)
                    view.text = content.colorText(getColor(view.context, R.color.colorAccent))
                } else if (type == 1) {
                    view.setBackgroundResource(R.drawable.content_square_type1_follow_none_bg)
                    view.text = content.colorText(getColor(view.context, R.color.white))
                }
            }
            FollowStatus.follow_other -> {
                if (type == 0) {
                    view.setBackgroundResource(R.drawable.content_square_follow_other_bg)
                } else if (type == 1) {
                    view.setBackgroundResource(R.drawable.content_square_type1_follow_other_bg)
                }
                // The text colour here is set whatever the type, unlike the unfollowed branch.
                view.text = content.colorText(getColor(view.context, R.color.content_follow_other))
            }
            // A mutual follow uses exactly the follow_other look for both variants.
            FollowStatus.both -> {
                if (type == 0) {
                    view.setBackgroundResource(R.drawable.content_square_follow_other_bg)
                } else if (type == 1) {
                    view.setBackgroundResource(R.drawable.content_square_type1_follow_other_bg)
                }
                view.text = content.colorText(getColor(view.context, R.color.content_follow_other))
            }
        }
    }

}
