package com.dorriza.app.model

import android.view.Gravity
import com.dorriza.app.R
import com.dorriza.base.utils.intDpToPixels

/**
 * Description: 模块配置
 */
data class ModuleConfig(
    val numColumns: Int = 5,//列数
    val numRow: Int = 2,//行数
    val marginTop: Int = intDpToPixels(10),//布局topMargin
    val marginBottom: Int = intDpToPixels(10),//布局bottomMargin
    val moduleItem: Int = R.layout.app_view_item_module,//模块项layout
    val hasIndicator: Boolean = true,//有指示器
    var background: Int = R.color.background,//背景颜色
    val indicatorBottom: Int = intDpToPixels(10),//指示器底部间距
    val indicatorStart: Int = intDpToPixels(10),//指示器头部间距
    val indicatorEnd: Int = intDpToPixels(10),//指示器右侧间距
    val selectColor: Int = R.color.colorPrimaryDark,//指示器选中颜色
    val defaultColor: Int = R.color.black,//指示器默认颜色
    val gravity: Int = Gravity.CENTER,//指示器方向
    val interval: Int = intDpToPixels(5),//指示器项间隔
    val itemHeight: Int = intDpToPixels(5),//指示器项高
    val itemWidth: Int = intDpToPixels(10),//指示器项宽
    val isExtremityRound: Boolean = true//两端圆角
)
