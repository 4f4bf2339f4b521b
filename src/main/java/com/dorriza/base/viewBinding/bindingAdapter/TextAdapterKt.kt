/*
 * Extensions and helpers that set TextView fake bold and show epoch-millisecond times or Dates as
 * formatted or relative text.
 */
@file:JvmName("TextAdapterKt")

package com.dorriza.base.viewBinding.bindingAdapter

import android.widget.TextView
import com.dorriza.base.ktx.formatMillis
import com.dorriza.base.ktx.formatRelativeTime
import java.util.Date

fun TextView.setBold(b: Boolean?) {


    // A null value counts as false, which turns fake bold off.
    paint.isFakeBoldText = b ?: false
}

fun setTimeText(view: TextView, time: Long, format: String?, relative: Boolean) {
    // Both branches fall back to the pattern yyyy-MM-dd HH:mm:ss when format is null.
    view.text =
        if (relative) formatRelativeTime(
            view.resources,
            time,
            (format ?: "yyyy-MM-dd HH:mm:ss")
        )
        else formatMillis(format ?: "yyyy-MM-dd HH:mm:ss", time)
}

fun setDateText(view: TextView, date: Date?, format: String?, relative: Boolean) {
    // A null date clears the text instead of formatting anything.
    if (date == null) {
        view.text = ""
    } else {
        setTimeText(view, date.time, format, relative)
    }
}
