/*
 * Mutable holder for payment request fields, each defaulting to an empty string until set.
 */
package com.dorriza.wechat.model

class PayRequest {
    /**
     * 商务号
     */
    var partnerId: String = ""

    /**
     * 预支付id
     */
    var prepayId: String = ""

    /**
     * 签名
     */
    var sign: String = ""

    /**
     * 时间戳
     */
    var timestamp: String = ""
    /**
     * Nonce string for the request.
     */
    var nonceStr: String = ""

    /**
     * 交易号
     */
    var tradeNo: String = ""
}
