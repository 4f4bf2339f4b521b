package com.dorriza.wechat.model

/**
 * 微信分享取消
 */
object ShareCancel : WxShareResult(-2)
