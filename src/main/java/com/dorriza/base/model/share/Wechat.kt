/*
 * Singleton SharePlatform with number 1, label "微信" and key "wechat".
 */
package com.dorriza.base.model.share

object Wechat:SharePlatform(1,"微信","wechat")
