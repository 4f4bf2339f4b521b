package com.dorriza.base.ossPicTran

/**
 * 图片质量变换
 * @param quality 输出图片的质量
 */
class Quality(val quality: Int = 70): OssMake {

    /**
     * The value is passed through unclamped.
     */
    override fun toUrlSegment(): String {
        //todo 如果需要限制范围就要添加限制
        return "/quality,Q_${quality}"
    }
}
