package com.dorriza.base.ossPicTran

/**
 * 图片圆角处理
 * @param radius 圆角半径 取值范围[1,4096] 小于1按1处理 大于4096按4096处理
 */
class Corners(val radius: Int):OssMake {


    /**
     * The radius is clamped before use, so Corners(5000) gives "/rounded-corners,r_4096".
     */
    override fun toUrlSegment(): String {
        return "/rounded-corners,r_${clamp(radius)}"
    }

    private fun clamp(r:Int):Int{
        return when{
            r < 1 -> 1 //取最小值
            r > 4096 -> 4096 //取最大值
            else -> r
        }
    }
}
