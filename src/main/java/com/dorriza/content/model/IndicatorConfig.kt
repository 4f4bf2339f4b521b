/*
 * Settings for a page indicator: whether it is shown, colour resource ids, a style code and a
 * width in pixels. Gravity and automatic stay mutable. The defaults are a primary selected colour,
 * a white default colour, style 3 and a width of 5 dp.
 */
package com.dorriza.content.model

import android.view.Gravity
import com.dorriza.base.utils.intDpToPixels
import com.dorriza.content.R

/**
 * Description 指示器的配置
 */
class IndicatorConfig constructor(
    showIndicator: Boolean = true,
    selectColor: Int = R.color.colorPrimary,
    defaultColor: Int = R.color.white,
    indicatorStyle: Int = 3,
    indicatorWidth: Int = intDpToPixels(5),
    var gravity: Int = Gravity.CENTER,
    var automatic: Int = 0
) {

    //是否需要显示指示器
    val showIndicator: Boolean = showIndicator

    //选择的颜色
    val selectColor: Int = selectColor

    //默认的颜色
    val defaultColor: Int = defaultColor

    //指示器样式和尺寸
    val indicatorStyle: Int = indicatorStyle
    val indicatorWidth: Int = indicatorWidth



}
