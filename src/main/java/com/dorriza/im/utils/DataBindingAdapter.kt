/*
 * Binds a session timestamp to a TextView using SessionTimeFormat's rules.
 */
package com.dorriza.im.utils

import android.widget.TextView
import java.util.Date

public fun bindSessionTime(view: TextView, date: Date?) {
    view.text = SessionTimeFormat.formatSessionTime(view, date)
}
