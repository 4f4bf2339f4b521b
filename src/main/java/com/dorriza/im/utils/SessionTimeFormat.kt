/*
 * Turns a session's time into a short label relative to now. The label is one of today's time,
 * yesterday plus the time, a weekday, a date plus the time within a year, or a date alone.
 */
package com.dorriza.im.utils

import android.widget.TextView
import com.dorriza.base.ktx.diffDays
import com.dorriza.base.ktx.diffYears
import com.dorriza.base.ktx.formatDateWithDefaults
import com.dorriza.base.ktx.formatWeekday
import com.dorriza.base.ktx.getString2
import com.dorriza.im.R
import java.text.DateFormat
import java.util.Date

object SessionTimeFormat {

    /**
     * This is shared and mutable, so replacing it changes the labels on every session row.
     */
    var timeFormat:DateFormat = DateFormat.getTimeInstance(DateFormat.SHORT)

    fun formatSessionTime(view: TextView, date: Date?):String{
        if (date == null){
            return "--"
        }
        val diffDays = date.diffDays(Date())
        val diffYears = date.diffYears(Date())
        // The locale's short time, without seconds: "14:05", "7:13 PM", "下午7:13".
        val time = timeFormat.format(date)
        return if (diffDays == 0){
            "$time"
        }else if (diffDays == 1){
            view.context.getString2(R.string.yesterday)+" "+time
        }else if (diffDays <= 5){
            // For a gap of two to five days, only the weekday is shown, with no time.
            date.formatWeekday()
        }else if ( diffYears < 1){
            // After five days but under a year, the label uses the time-format resource pattern
            // followed by the short time.
            date.formatDateWithDefaults(view.context.getString2(R.string.im_chat_time_format)) + " " + time
        }else{
            // After a year or more, the label uses the date-format resource with no time.
            date.formatDateWithDefaults(view.context.getString2(R.string.im_chat_date_format))
        }
    }
}
