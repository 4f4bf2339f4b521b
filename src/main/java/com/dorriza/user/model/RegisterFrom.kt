/*
 * Mutable registration data where only password and phone are required.
 */
package com.dorriza.user.model

data class RegisterFrom(
        var password: String,
        var phone: String,
        var avatar: String? = null,
        var countryCode: String? = null,
        var nickname: String? = null
)
