package com.dorriza.base.ossPicTran

/**
 * 图片格式转换
 * @param type 目标图片格式
 */
open class Format(val type:String = "png"):OssMake {

    /**
     * The type is inserted as is, with no check against allowed formats.
     */
    override fun toUrlSegment(): String {
        return "/format,$type"
    }

}
