/*
 * Holds one user's profile: contact, location, avatar, intro and token fields as non-null strings,
 * with sex as an Int.
 */
package com.dorriza.wechat.model

data class AuthWxUser(
    val areaCode: String,
    val areaName: String,
    val avatar: String,
    val birthday: String,
    val business: String,
    val countryCode: String,
    val email: String,
    val intro: String,
    val nickname: String,
    val phone: String,
    val position: String,
    val rcToken: String,
    val sex: Int,
    val source: String
)
