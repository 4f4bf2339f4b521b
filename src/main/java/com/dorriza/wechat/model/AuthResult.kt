/*
 * Holds an auth reply's error code, error text and optional code.
 */
package com.dorriza.wechat.model

data class AuthResult(
    val errCode: Int,
    val errStr: String?,
    val code: String?
)
