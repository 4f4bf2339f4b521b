package com.dorriza.wechat.model

/**
 * 微信支付失败
 */
object PayFail : WxPayResult(-1)
