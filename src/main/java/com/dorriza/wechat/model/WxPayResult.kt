/*
 * Sealed base for pay outcomes, each carrying a fixed result code.
 */
package com.dorriza.wechat.model

sealed class WxPayResult(
    val code: Int
) {
    internal var msg: String = ""
    val message: String = ""
}
