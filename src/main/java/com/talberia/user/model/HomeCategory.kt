package com.talberia.user.model

import android.content.Context
import com.dorriza.base.ktx.getColor
import com.dorriza.base.ktx.getDrawable
import com.talberia.user.R

/**
 * 分类
 * @param name 名称
 * @param type 类型标识
 *
 * @property isSelect 是否选中
 */
data class HomeCategory(
    val name: String,
    val type: String = "",
    var isSelect: Boolean = false
) {

    /**
     * 获取背景
     */
    fun getBg(context: Context) =
        getDrawable(context, if (isSelect) R.drawable.category_select else R.drawable.category_normal)


    /**
     * 获取字体颜色
     */
    fun getTextColor(context: Context) =
        getColor(context, if (isSelect) R.color.colorPrimary else R.color.primaryText)
}
