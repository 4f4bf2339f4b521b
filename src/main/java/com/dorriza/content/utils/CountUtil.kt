/*
 * Formats a count as display text, scaling large values by 10000 or 100000000 and appending the
 * matching string resource.
 */
package com.dorriza.content.utils

import android.content.Context
import com.dorriza.base.ktx.getString2
import com.dorriza.content.R

object CountUtil {

    @JvmStatic
    fun formatCount(context: Context, count: Int): String {
    if (count < 10000) {
//            如果是小于10000,显示 10000,以下
        return count.toString()
    }

    if (count < 10000 * 1000) {
//            如果是 万，就缩写，字面
        val ten = count.toFloat() / 10000
        return "$ten${getString2(context, R.string.content_ten_thousand)}"
    }
//        如果是 1000万 及以上，就以亿为单位缩写
    val hundreds = count.toFloat() / 100000000
    return "$hundreds${getString2(context, R.string.content_hundred_million)}"

}
}
