/*
 * Pairs an optional key with an optional AuthWxUser profile.
 */
package com.dorriza.wechat.model

data class AuthWx(
    val key: String?,
    val user: AuthWxUser?
)
