/*
 * Builds the blur segment with r and s each forced into 1..50, e.g. r=80 gives r_50.
 */
package com.dorriza.base.ossPicTran

/**
 * 高斯模糊
 */
class Blur(val s:Int = 1,val r:Int = 50):OssMake {


    override fun toUrlSegment(): String {
        return "/blur,r_${clamp(r)},s_${clamp(s)}"
    }

    fun clamp(i:Int):Int{
        return when{
            i < 1 -> 1
            i > 50 -> 50
            else -> i
        }
    }
}
