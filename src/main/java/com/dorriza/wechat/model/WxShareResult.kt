package com.dorriza.wechat.model

abstract class WxShareResult(internal var errCode: Int = 0) {
    internal var msg: String = ""

    // Follows errCode, which the share handler sets on a failure
    val code: Int get() = errCode

    /**
     * Always empty, and nothing here assigns it; the share result text is carried in msg.
     */
    val message: String = ""
}
