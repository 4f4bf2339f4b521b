package com.dorriza.wechat.model

import com.google.gson.annotations.SerializedName

/**
 * 微信授权返回
 */
data class WxInfo(
    val openid: String,
    val nickname: String,
    val sex: Int,
    val province: String,
    val city: String,
    val country: String,
    @SerializedName("headimgurl") val avatar: String,
    val unionid: String
){
    /**
     * Writable only within this module; key below reads it.
     */
    internal var _key: String? = null
    val key: String? get() = _key
}
