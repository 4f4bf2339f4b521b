package com.dorriza.wechat.model

/**
 * 微信支付成功
 */
object PaySuccess : WxPayResult(0)
