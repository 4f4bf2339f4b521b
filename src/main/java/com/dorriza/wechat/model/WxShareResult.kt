package com.dorriza.wechat.model

abstract class WxShareResult(internal var errCode: Int = 0) {
    internal var msg: String = ""

    // Captured once at construction; later changes to errCode do not affect it
    val code: Int = errCode

    /**
     * Always empty, and nothing here assigns it; the share result text is carried in msg.
     */
    val message: String = ""
}
