package com.dorriza.base.ktx

import android.content.res.Resources
import com.dorriza.base.R
import com.dorriza.base.date.SingleDate
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * 转换为GMT时间
 */
fun Date.formatGmt() = formatDate(
    this,
    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
    timeZone = TimeZone.getTimeZone("GMT")
)


/**
 * 获取两个日期之间的毫秒数
 *
 * 注: 如果传入的日期参数date早于当前日期, 则返回的是负数
 * @param date Date
 * @return Long
 */
fun Date.diffMillis(date: Date) = date.time - this.time;

/**
 * 获取两个日期之间的天数
 *
 * 注: 如果传入的日期参数date早于当前日期, 则返回的是负数
 * @param date Date
 * @return Int
 */
fun Date.diffDays(date: Date) = diffInUnit(date, Calendar.DATE);

/**
 * 获取两个日期之间的年份数
 *
 * 注: 如果传入的日期参数date早于当前日期, 则返回的是负数
 * @param date Date
 * @return Int
 */
fun Date.diffYears(date: Date) = diffInUnit(date, Calendar.YEAR);

/**
 * 将时间日期转换为字符串
 *
 * @param date Date
 * @param format String
 * @param locale Locale
 * @param timeZone TimeZone
 * @return String
 */
fun formatDate(
    date: Date?,
    format: String = "yyyy-MM-dd HH:mm:ss",
    locale: Locale = Locale.getDefault(),
    timeZone: TimeZone = TimeZone.getDefault()
): String {
    // Null date yields the placeholder "——"; the elvis after format is never taken.
    return if (date != null) SimpleDateFormat(
        format,
        locale
    ).withTimeZone(timeZone).format(date.time)
        ?: "——" else "——"
}

/**
 * 设置时区
 *
 * @param timeZone TimeZone
 * @return SimpleDateFormat
 */
fun SimpleDateFormat.withTimeZone(timeZone: TimeZone): SimpleDateFormat {
    // Mutates and returns the same formatter, so chaining does not copy it.
    this.timeZone = timeZone
    return this
}

/**
 * 毫秒数转时间格式字符串
 *
 * @param format String
 * @param millis Long?
 * @param locale Locale
 * @return String
 */
fun formatMillis(
    format: String = "yyyy-MM-dd HH:mm:ss",
    millis: Long?,
    locale: Locale = Locale.getDefault()
): String {
    return if (millis != null) {
        formatDate(Date(millis), format, locale) ?: "——"
    } else {
        "——"
    }
}

/**
 * 获取两个日期之间指定单位的数量
 * @param date Date
 * @param field Int
 * @return Int
 */
fun Date.diffInUnit(date: Date, field: Int) = SingleDate.instance.diff(this, date, field)

/**
 * 格式化时间为相对时间
 * @param timestamp Long 时间
 * @param format String
 * @return String
 */

fun formatRelativeTime(res: Resources, timestamp: Long, format: String): String {
    // Ten or fewer digits are taken as seconds, e.g. 1700000000 becomes 1700000000000 ms; longer
    // values are already milliseconds.
    val time = if (timestamp.toString().length <= 10) {
        timestamp * 1000
    } else {
        timestamp
    }
    val date = Date(time)
    val now = Date()
    // Day difference from the event to now; future or older dates fall to the plain format.
    return when (date.diffDays(now)) {
        0 -> {
            // Positive when date is before now, e.g. 90 seconds ago gives 90000.
            val diff = now.elapsedMillis(date)
            when {
                // Up to one minute, inclusive, shows the just-now text.
                diff <= 60000 -> res.getString(R.string.just_now)
                // Minutes come from formatting the diff as a GMT clock "mm", e.g. 300000 ms gives
                // "05", then 5.
                diff <= 3_600_000 ->
                    String.format(
                        "%s" + res.getString(R.string.m),
                        formatDate(Date(diff), "mm", timeZone = TimeZone.getTimeZone("GMT")).let { result ->
                            if (result.startsWith("0")) {
                                // Removes every "0", so only a leading zero is expected here; "00"
                                // becomes empty.
                                result.replace("0", "")
                            } else {
                                result
                            }
                        })
                else -> String.format("%s" + res.getString(R.string.h), diff / 3_600_000)
            }

        }

        1 -> res.getString(R.string.yesterday)
        2 -> res.getString(R.string.before_yesterday)
        else -> formatDate(date, format)
    }
}

/**
 * 获取月中的天数(1 ~ 31)
 * @return Int
 */
val Date.dayOfMonth: Int
    get() = SingleDate.instance.getCalendarField(this, Calendar.DAY_OF_MONTH);

/**
 * 获取月份数(1 ~ 12)
 * @return Int
 */
val Date.month: Int
    get() = SingleDate.instance.getCalendarField(this, Calendar.MONTH) + 1;

/**
 * 获取周中的天数(1 ~ 7)
 * @return Int
 */
val Date.dayOfWeek: Int
    get() = SingleDate.instance.getCalendarField(this, Calendar.DAY_OF_WEEK);

/**
 * 从文本中解析出时间戳
 * @param format String
 * @return Date?
 */
fun String?.parseDate(format: String?): Date? {
    if (this == null) return null;
    return if (format != null && format.isNotEmpty())
        // An explicit format skips all detection and lets ParseException propagate.
        SimpleDateFormat(format, Locale.getDefault()).parse(this)
    else {
        // An ISO-like string needs both "T" and a "+" offset; a "Z" suffix or negative offset
        // falls through to later branches.
        if (contains("T") && contains("+")) {
            if (this.contains(".")) {
                try {
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault()).parse(this)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    null
                }
            } else {
                try {
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault()).parse(this)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    null
                }
            }
        } else {
            when {
                contains("-") || contains(":") -> {
                    // Any text with "-" or ":" is parsed with the full pattern, and failures give
                    // null here.
                    try {
                        parseDateSimple(this, "yyyy-MM-dd HH:mm:ss")
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        null
                    }
                }
                // Pure digits are read as epoch milliseconds; a value beyond Long range throws.
                matches("[0-9]+".toRegex()) -> Date(this.toLong())
                else -> null
            }
        }
    }

}

/**
 * 解析当前日期指定时分秒的时间戳(例如 3:00:00 3点时间戳)
 * @param time String 时分秒, 注意格式 00:00:00
 * @return Date
 */
fun parseTodayTime(time: String = "00:00:00"): Date {
    // Falls back to the current instant, not midnight, when parsing yields null.
    return parseDateValue("${formatDate(Date(), "yyyy-MM-dd")} $time", "yyyy-MM-dd HH:mm:ss")
        ?: Date()
}

/**
 * "EEE" 是日期格式化的模式字符串，表示输出的星期几是用三个字母表示的形式（如“Sun”、“Mon”）
 * (也就是中文星期的英文表示形式），根据我们的指定的 Locale 不同输出结果也是不同的。
 * 比如默认 Locale 是中国的话，输出就是“周日”，“周一”等，若 Locale 是美国的话，输出是“Sun”，“Mon”等
 * @return String
 */
fun Date.formatWeekday(locale: Locale = Locale.getDefault()) =
    SimpleDateFormat("EEE", locale).format(this)

/**
 * 获取两个日期之间的毫秒间隔
 *
 * @param other Date
 * @return Long
 */
fun Date.elapsedMillis(other: Date) = other.diffMillis(this)

// ---------- 扩展函数结束 ----------

// ---------- 次要函数, 直接方法调用 ----------

/**
 * 解析时间字符串成为日期对象, 并指定时间格式
 * @param text String? 时间字符串 2019-6-20 09:14:33
 * @param format String? yyyy-MM-dd HH:mm:ss
 * @return Date?
 */
fun parseDateValue(text: String?, format: String?) = text.parseDate(format)

/**
 * 解析时间字符串成为日期对象
 * @param text String? eg. 2019-6-20 09:14:33
 * @param format String? eg. yyyy-MM-dd HH:mm:ss
 * @return Date?
 */
fun parseDateSimple(text: String?, format: String?) =
    parseDateValue(text, format)

fun Int.formatDuration(ifHour: Int): String {
    // Receiver is milliseconds; e.g. 3725000 gives 01:02:05.
    val seconds = this / 1000
    val second = seconds % 60
    val minute = (seconds - second) / 60 % 60
    val hour = seconds / 3600
    // Hour is not wrapped at 24, so long durations show more digits.
    val hh = (if (hour < 10) "0" + hour else hour).toString()
    val mm = (if (minute < 10) "0$minute" else minute).toString()
    val ss = (if (second < 10) "0$second" else second).toString()
    // 1 drops hours, -1 drops seconds, anything else shows all three.
    return when (ifHour) {
        1 -> "$mm:$ss"
        -1 -> "$hh:$mm"
        else -> "$hh:$mm:$ss"
    }
}
