package com.dorriza.wechat.model

/**
 * 微信分享失败
 */
object ShareFail : WxShareResult()
