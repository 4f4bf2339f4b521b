/*
 * Singleton SharePlatform sharing the "wechat" key, with number 2 and label "朋友圈".
 */
package com.dorriza.base.model.share

object WechatCircle:SharePlatform(2,"朋友圈","wechat")
