/*
 * Shows positive counts as badge text, dots from 10000 upward; null or non-positive counts hide
 * the badge.
 */
package com.dorriza.app.components

import android.view.View
import android.widget.TextView

fun bindBadgeCount(view: TextView, count: Int?) {
    if(count !=null && count > 0) {
        view.visibility = View.VISIBLE
        if(count < 10000)
            view.text = "$count"
        else
            view.text = "•••"
    }else {
        view.visibility = View.INVISIBLE
    }
}
