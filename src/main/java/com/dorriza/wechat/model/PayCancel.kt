package com.dorriza.wechat.model

/**
 * 微信支付取消
 */
object PayCancel : WxPayResult(-2)
