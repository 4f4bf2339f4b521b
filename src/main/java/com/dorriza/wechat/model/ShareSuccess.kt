package com.dorriza.wechat.model

/**
 * 微信分享成功
 */
object ShareSuccess : WxShareResult()
