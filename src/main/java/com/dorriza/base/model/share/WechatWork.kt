/*
 * Singleton SharePlatform with number 4, label "企业微信" and its own "wechatWork" key.
 */
package com.dorriza.base.model.share

object WechatWork:SharePlatform(4,"企业微信","wechatWork")
