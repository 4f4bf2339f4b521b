/*
 * Singleton SharePlatform sharing the "wechat" key, with number 3 and label "收藏".
 */
package com.dorriza.base.model.share

object WechatFavorite:SharePlatform(3,"收藏","wechat")
