package com.dorriza.base.ossPicTran

/**
 * 图片旋转
 * @param rotate 旋转角度
 */
class Rotate(val rotate:Int):OssMake {

    override fun toUrlSegment(): String {
        return "/rotate,$rotate"
    }
}
