/*
 * Renders a timestamp row in the chat list. The text is chat.createTime, or the current time when
 * it is absent. IMConfig.dateFormatter formats it when set; otherwise formatTime picks a format by
 * how many days and years lie between that time and now.
 */
package com.dorriza.im.ui.fragment.chat

import android.view.View
import android.widget.TextView
import com.dorriza.base.ktx.diffDays
import com.dorriza.base.ktx.diffYears
import com.dorriza.base.ktx.formatDateWithDefaults
import com.dorriza.base.ktx.formatWeekday
import com.dorriza.base.ktx.getString2
import com.dorriza.im.IMConfig
import com.dorriza.im.R
import com.dorriza.im.chat.ChatManager
import com.dorriza.im.model.Chat
import java.text.DateFormat
import java.util.Date

/**
 * Built without a fragment reference, so fragmentRef stays null for time rows.
 */
class TimeChatViewHolder(itemView: View) : ImChatViewHolder(itemView) {

    override fun bindData(chat: Chat?, adapter: ImChatAdapter, position: Int, chatManager: ChatManager) {
        bindTime(chat)
    }

    // 定义一个日期时间格式化器，使用默认的日期时间格式和区域设置
    private var dateTimeFormat: DateFormat = DateFormat.getDateTimeInstance()

    // 定义一个时间格式化器，使用默认的时间格式和区域设置
    private var timeFormat: DateFormat = DateFormat.getTimeInstance(DateFormat.SHORT)

    /**
     * Cases are checked in order: 0 days gives only the short time, 1 gives the yesterday string
     * plus the time, and up to 5 gives the weekday plus the time, so 3 days ago gives "<weekday>
     * <short time>". A negative diffDays also lands in the weekday branch, because the only test
     * there is <= 5. Beyond 5 days, a date less than a year away uses the im_chat_time_format
     * pattern plus the time, and anything else uses the full default date-time format.
     */
    private fun formatTime(date: Date): String {
        // 获取当前时间
        val now = Date()
        // 计算日期与现在的差距天数和年份差距
        val diffDays = date.diffDays(now)
        val diffYears = date.diffYears(now)
        // 格式化时间：小时和分钟部分（区域的短格式，不含秒）
        val hourMinute = timeFormat.format(date)
        // 根据日期与现在的差距天数，返回不同的时间格式
        return when {
            diffDays == 0 -> hourMinute
            diffDays == 1 -> itemView.context.getString2(R.string.yesterday) + " " + hourMinute
            diffDays <= 5 -> date.formatWeekday() + " " + hourMinute
            else -> {
                // 根据日期与现在的差距年份，返回不同的日期时间格式
                if (diffYears < 1) {
                    // 返回月份日期和小时分钟的格式
                    val monthDay =
                        date.formatDateWithDefaults(itemView.context.getString2(R.string.im_chat_time_format)) + " "
                    monthDay + hourMinute
                } else {
                    // 返回日期时间格式
                    dateTimeFormat.format(date)
                }
            }
        }
    }

    private fun bindTime(chat: Chat?) {
        itemView.findViewById<TextView>(R.id.chat_time).run {
            // A missing chat or createTime falls back to now, which shows as today's short time in
            // formatTime.
            val create = chat?.createTime ?: Date()
            // A configured dateFormatter replaces formatTime entirely; formatTime runs only when
            // dateFormatter is null or returns null.
            text = IMConfig.dateFormatter?.invoke(create) ?: formatTime(create)
        }
    }
}
