/*
 * A contract for styling a follow label's text by follow status.
 */
package com.dorriza.content.model

import android.widget.TextView
import com.dorriza.content.model.enumType.FollowStatus

interface FollowStyle {
    fun setStyle(followStatus: FollowStatus, content: String, view: TextView)
}
