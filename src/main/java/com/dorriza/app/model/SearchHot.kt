/*
 * Describes a hot search keyword and builds its numbered, colour-ranked display label.
 */
package com.dorriza.app.model

import android.content.Context
import com.dorriza.app.R
import com.dorriza.base.ktx.appendText
import com.dorriza.base.ktx.colorText
import com.dorriza.base.ktx.getColorCompat
import com.dorriza.base.model.BaseModel
import java.util.Date

data class SearchHot(
    val date: Date? = null,//创建日期
    val keyword: String = "",//关键字
    val label: String = "",//标签
    val sort: Int = 0,//排序
    val times: Int = 0,//搜索次数
    var position: Int = 0  //位置
) : BaseModel() {
    fun getName(context: Context): CharSequence {
        // Shows the zero-based position as a one-based rank, so position 0 displays 1, then a
        // space and the keyword.
        return "${(position + 1)}".colorText(
            when (position) {
                0 -> context.getColorCompat(R.color.app_hot_first)
                1 -> context.getColorCompat(R.color.app_hot_second)
                2 -> context.getColorCompat(R.color.app_hot_third)
                else -> context.getColorCompat(R.color.app_default_text)
            }
        ).appendText(" $keyword")
    }
}
