/*
 * Contract for the URL segment of each processing step. mark wraps a raw string so that it joins
 * the chain unchanged.
 */
package com.dorriza.base.ossPicTran

interface OssMake {

    fun toUrlSegment(): String

    companion object {
        /**
         * 自定义组合
         * 提供一个预制参数的方式，或者是作为缩放模式参数加入到链路中
         */
        fun mark(value: String): OssMake {
            return object : OssMake {
                override fun toUrlSegment(): String {
                    return value
                }
            }
        }
    }
}
