/*
 * Holds a user's profile fields; every field is non-null, sex numeric.
 */
package com.dorriza.wechat.model

data class AuthWxInfo(
    val openid: String,
    val nickname: String,
    val sex: Int,
    val province: String,
    val city: String,
    val country: String,
    val headImgUrl: String,
    val unionId: String
)
